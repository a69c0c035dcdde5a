/*
 * Manages one client's connection to a remote service through a small state machine. connect and
 * checkAvailabilityAndConnect move to a connecting state, setConnectState then binds through the
 * supervisor, and disconnect returns to state 1, which unbinds. Each handler message posted here,
 * each connection and each broker callback records the current value of mDisconnectCount when it
 * is created, and disconnect bumps that counter first. Once a binding reports success, the legacy
 * adapter calls getRemoteService, which sends a request through the broker while holding the
 * broker's own lock.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

@KeepForSdk
public abstract class BaseGmsClient<T extends IInterface> {
    /**
     * A shared empty array that getApiFeatures returns by default.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];
    /**
     * Endpoint of the current or last binding. It is kept so that a later disconnect or reconnect
     * can unbind with the same action, package, flags and lookup mode it bound with.
     */
    @VisibleForTesting
    public zzu mServiceEndpoint;
    @GuardedBy("mServiceBrokerLock")
    public IGmsServiceBroker mServiceBroker;
    /**
     * Set by connect, or by checkAvailabilityAndConnect on its failure path, where a fresh legacy
     * adapter is installed without any binding.
     */
    @VisibleForTesting
    public ConnectionProgressReportCallbacks mConnectionProgressReportCallbacks;
    @GuardedBy("mLock")
    public T mService;
    /**
     * Connection of the live binding, created with the counter value at bind time; it is null
     * before the first bind and after state 1 unbinds it.
     */
    @GuardedBy("mLock")
    public zze mServiceConnection;
    /**
     * Copied into each GetServiceRequest; it is volatile because it is read without any lock.
     */
    public volatile String mAttributionTag;
    /**
     * Written by disconnect(String) and read by getLastDisconnectMessage; plain disconnect()
     * leaves it unchanged.
     */
    public volatile String mLastDisconnectMessage;
    public final Object mLock;
    public final Object mServiceBrokerLock;
    /**
     * Pending callback proxies, guarded by synchronizing on the list itself rather than on mLock.
     */
    public final ArrayList<zzc<?>> mCallbackProxyList;
    @GuardedBy("mLock")
    public int mConnectState;
    public ConnectionResult mLastConnectionResult;
    public boolean mFallbackConnectFailed;
    /**
     * Source of getAvailableFeatures; while it is null, that method returns null.
     */
    public volatile zzj mConnectionInfo;
    @VisibleForTesting
    public final AtomicInteger mDisconnectCount;
    public final Context mContext;
    public final GmsClientSupervisor mGmsClientSupervisor;
    public final GoogleApiAvailabilityLight mApiAvailability;
    public final Handler mHandler;
    public final int mServiceId;
    public final BaseConnectionCallbacks mConnectionCallbacks;
    public final BaseOnConnectionFailedListener mOnConnectionFailedListener;
    public final String mRealClientClassName;

    /**
     * Reads the state under the lock but posts outside it. State 3 sets mFallbackConnectFailed and posts what 5,
     * any other state posts what 4. Both carry the generation and 16.
     */
    public static void postServiceUnavailable(BaseGmsClient baseGmsClient) {
        int state;
        int what;
        synchronized (baseGmsClient.mLock) {
            state = baseGmsClient.mConnectState;
        }
        if (state == 3) {
            baseGmsClient.mFallbackConnectFailed = true;
            what = 5;
        } else {
            what = 4;
        }
        Handler handler = baseGmsClient.mHandler;
        handler.sendMessage(handler.obtainMessage(what, baseGmsClient.mDisconnectCount.get(), 16));
    }

    /**
     * Moves from expectedState to newState only if the state still equals expectedState, with the
     * check and the write under one hold of mLock. If another thread changed the state first, it
     * returns false and changes nothing. The nested lock in setConnectState is allowed because
     * Java monitors are reentrant. A newState and service pair that breaks setConnectState's rule
     * still throws.
     */
    public static boolean compareAndSetConnectState(BaseGmsClient baseGmsClient, int expectedState, int newState, IInterface service) {
        synchronized (baseGmsClient.mLock) {
            if (baseGmsClient.mConnectState != expectedState) {
                return false;
            }
            baseGmsClient.setConnectState(newState, service);
            return true;
        }
    }

    /**
     * Context and looper are null-checked by hand, and supervisor and availability through
     * Preconditions; callbacks, listener and class name may be null here. The zzb handler is bound
     * to the given looper, so every message posted to it runs on that looper's thread.
     */
    @KeepForSdk
    @VisibleForTesting
    public BaseGmsClient(Context context, Looper looper, GmsClientSupervisor gmsClientSupervisor, GoogleApiAvailabilityLight googleApiAvailabilityLight, int serviceId, BaseConnectionCallbacks baseConnectionCallbacks, BaseOnConnectionFailedListener baseOnConnectionFailedListener, String className) {
        this.mLastDisconnectMessage = null;
        this.mLock = new Object();
        this.mServiceBrokerLock = new Object();
        this.mCallbackProxyList = new ArrayList<>();
        // Starts disconnected (1) with generation 0; mLock guards the state and service, mServiceBrokerLock
        // guards the broker.
        this.mConnectState = 1;
        this.mLastConnectionResult = null;
        this.mFallbackConnectFailed = false;
        this.mConnectionInfo = null;
        this.mDisconnectCount = new AtomicInteger(0);
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        this.mContext = context;
        if (looper == null) {
            throw new NullPointerException("Looper must not be null");
        }
        Preconditions.checkNotNull(gmsClientSupervisor, "Supervisor must not be null");
        this.mGmsClientSupervisor = gmsClientSupervisor;
        Preconditions.checkNotNull(googleApiAvailabilityLight, "API availability must not be null");
        this.mApiAvailability = googleApiAvailabilityLight;
        this.mHandler = new zzb(this, looper);
        this.mServiceId = serviceId;
        this.mConnectionCallbacks = baseConnectionCallbacks;
        this.mOnConnectionFailedListener = baseOnConnectionFailedListener;
        this.mRealClientClassName = className;
    }

    /**
     * Stores the state and service under mLock, then does the binding work for that state. States
     * 2 and 3 start a fresh binding, state 1 releases the current one, and 4 and 5 only record the
     * values. A non-null service with any state but 4, or a null service with 4, throws
     * IllegalArgumentException before anything changes; for example setConnectState(4, null)
     * compares true with false, so valid becomes false.
     */
    public final void setConnectState(int state, T service) {
        boolean valid = true;
        // Only the connected state (4) carries a service instance.
        if ((state == 4) != (service != null)) {
            valid = false;
        }
        if (valid) {
            synchronized (this.mLock) {
                this.mConnectState = state;
                this.mService = service;
                if (state != 1) {
                    if (state == 2 || state == 3) {
                        zze oldConnection = this.mServiceConnection;
                        // A connection left over from an earlier bind is unbound first, so the
                        // supervisor never holds two bindings for this client. The counter is then
                        // bumped, so the new connection built below records a different value from
                        // the old one.
                        if (oldConnection != null && this.mServiceEndpoint != null) {
                            Log.e("GmsClient", "Calling connect() while still connected, missing disconnect() for " + this.mServiceEndpoint.action + " on " + this.mServiceEndpoint.packageName);
                            GmsClientSupervisor supervisor = this.mGmsClientSupervisor;
                            String oldAction = this.mServiceEndpoint.action;
                            Preconditions.checkNotNull(oldAction);
                            String oldPackage = this.mServiceEndpoint.packageName;
                            int oldBindFlags = this.mServiceEndpoint.bindFlags;
                            boolean oldUseDynamicLookup = this.mServiceEndpoint.useDynamicLookup;
                            supervisor.unbindService(new zzn(oldAction, oldBindFlags, oldPackage, oldUseDynamicLookup), oldConnection);
                            this.mDisconnectCount.incrementAndGet();
                        }
                        zze newConnection = new zze(this, this.mDisconnectCount.get());
                        this.mServiceConnection = newConnection;
                        // The endpoint is rebuilt from the subclass's start action and lookup mode
                        // on every connect, so changes to those overrides take effect at the next
                        // connect.
                        String startAction = getStartServiceAction();
                        boolean dynamicLookup = getUseDynamicLookup();
                        this.mServiceEndpoint = new zzu(startAction, dynamicLookup);
                        // With the default getUseDynamicLookup, dynamic lookup means getMinApkVersion() >= 211700000, which
                        // is above 17895000, so only an overriding subclass can reach the throw.
                        if (dynamicLookup && getMinApkVersion() < 17895000) {
                            throw new IllegalStateException("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: " + this.mServiceEndpoint.action);
                        }
                        GmsClientSupervisor supervisor = this.mGmsClientSupervisor;
                        String newAction = this.mServiceEndpoint.action;
                        Preconditions.checkNotNull(newAction);
                        String newPackage = this.mServiceEndpoint.packageName;
                        int newBindFlags = this.mServiceEndpoint.bindFlags;
                        String realClientName = this.mRealClientClassName;
                        if (realClientName == null) {
                            realClientName = this.mContext.getClass().getName();
                        }
                        boolean newUseDynamicLookup = this.mServiceEndpoint.useDynamicLookup;
                        // This subclass hook runs while mLock is held, just before bindService;
                        // the default does nothing.
                        beforeBindService();
                        // A refused bind is reported only through the handler: message 7 carries
                        // the current counter, -1 and a zzg holding 16. The state stays at 2 or 3
                        // and mServiceConnection stays set, so a later disconnect still unbinds
                        // it.
                        if (!supervisor.bindService(new zzn(newAction, newBindFlags, newPackage, newUseDynamicLookup), newConnection, realClientName, null)) {
                            Log.w("GmsClient", "unable to connect to service: " + this.mServiceEndpoint.action + " on " + this.mServiceEndpoint.packageName);
                            Handler handler = this.mHandler;
                            handler.sendMessage(handler.obtainMessage(7, this.mDisconnectCount.get(), -1, new zzg(this, 16)));
                        }
                    } else if (state == 4) {
                        Preconditions.checkNotNull(service);
                    }
                } else {
                    // State 1 releases any held binding and clears mServiceConnection, so a repeated disconnect
                    // releases nothing twice.
                    zze connection = this.mServiceConnection;
                    if (connection != null) {
                        GmsClientSupervisor supervisor = this.mGmsClientSupervisor;
                        String action = this.mServiceEndpoint.action;
                        Preconditions.checkNotNull(action);
                        String packageName = this.mServiceEndpoint.packageName;
                        int bindFlags = this.mServiceEndpoint.bindFlags;
                        boolean useDynamicLookup = this.mServiceEndpoint.useDynamicLookup;
                        supervisor.unbindService(new zzn(action, bindFlags, packageName, useDynamicLookup), connection);
                        this.mServiceConnection = null;
                    }
                }
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    @KeepForSdk
    public Account getAccount() {
        return null;
    }

    /**
     * The volatile field is read once into a local, so the null check and the return use the same
     * snapshot.
     */
    @KeepForSdk
    public final Feature[] getAvailableFeatures() {
        zzj connectionInfo = this.mConnectionInfo;
        if (connectionInfo == null) {
            return null;
        }
        return connectionInfo.availableFeatures;
    }

    /**
     * A new Bundle is created on each call, so each request gets its own extras object.
     */
    @KeepForSdk
    public Bundle getGetServiceRequestExtraArgs() {
        return new Bundle();
    }

    /**
     * Subclasses override this to list the features they need; the result is placed in
     * request.apiFeatures.
     */
    @KeepForSdk
    public Feature[] getApiFeatures() {
        return EMPTY_FEATURES;
    }

    @KeepForSdk
    public abstract String getServiceDescriptor();

    @KeepForSdk
    public abstract String getStartServiceAction();

    /**
     * Minimum Play services version used by checkAvailabilityAndConnect and by the default
     * getUseDynamicLookup; by default it is the library's own version code.
     */
    @KeepForSdk
    public int getMinApkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /**
     * Scopes the legacy adapter passes to getRemoteService; Collections.emptySet is immutable, so
     * callers must not add to it.
     */
    @KeepForSdk
    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    @KeepForSdk
    public void beforeBindService() {
    }

    /**
     * True when the minimum version is at least 211700000; the result decides the lookup mode of
     * the endpoint built in setConnectState.
     */
    @KeepForSdk
    public boolean getUseDynamicLookup() {
        return getMinApkVersion() >= 211700000;
    }

    /**
     * The message is stored before the state changes, so getLastDisconnectMessage returns it once
     * disconnect has finished.
     */
    @KeepForSdk
    public final void disconnect(String message) {
        this.mLastDisconnectMessage = message;
        disconnect();
    }

    @KeepForSdk
    public final String getLastDisconnectMessage() {
        return this.mLastDisconnectMessage;
    }

    /**
     * The counter is incremented before anything else. Messages and callbacks made before this
     * call therefore hold a smaller value than any made after it. Then every proxy is detached,
     * the broker is cleared, and state 1 unbinds.
     */
    @KeepForSdk
    public final void disconnect() {
        this.mDisconnectCount.incrementAndGet();
        // Locks are taken one after another and never nested: callbacks first, then the broker,
        // then the state in setConnectState.
        synchronized (this.mCallbackProxyList) {
            int size = this.mCallbackProxyList.size();
            for (int i = 0; i < size; i++) {
                this.mCallbackProxyList.get(i).removeListener();
            }
            this.mCallbackProxyList.clear();
        }
        synchronized (this.mServiceBrokerLock) {
            this.mServiceBroker = null;
        }
        setConnectState(1, null);
    }

    /**
     * Valid only in state 4. For example, in state 2 an endpoint already exists, yet isConnected
     * is false and a RuntimeException is thrown.
     */
    @KeepForSdk
    public final String getEndpointPackageName() {
        if (isConnected() && this.mServiceEndpoint != null) {
            return this.mServiceEndpoint.packageName;
        }
        throw new RuntimeException("Failed to connect when checking package");
    }

    /**
     * Builds a request from the service id and attribution tag, adds the package, extras, scopes,
     * account and features, and sends it with a zzd callback that holds the current counter.
     */
    @KeepForSdk
    public final void getRemoteService(IAccountAccessor iAccountAccessor, Set<Scope> scopes) {
        Bundle extras = getGetServiceRequestExtraArgs();
        GetServiceRequest request = new GetServiceRequest(this.mServiceId, this.mAttributionTag);
        request.callingPackage = this.mContext.getPackageName();
        request.extraArgs = extras;
        // A null scope set leaves request.scopes as it was, while an empty set gives an empty
        // array.
        if (scopes != null) {
            request.scopes = scopes.toArray(new Scope[scopes.size()]);
        }
        // An account is attached only when requiresSignIn() is true, which it is not by default; with none
        // given, the placeholder account is used.
        if (requiresSignIn()) {
            Account account = getAccount();
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            request.account = account;
            if (iAccountAccessor != null) {
                request.accountAccessorBinder = iAccountAccessor.asBinder();
            }
        }
        request.defaultFeatures = EMPTY_FEATURES;
        request.apiFeatures = getApiFeatures();
        // Client telemetry is turned on for instances of this one class and no other.
        if (this instanceof com.google.android.gms.internal.appset.zzd) {
            request.usesClientTelemetry = true;
        }
        try {
            // The broker is read and used under mServiceBrokerLock, so disconnect cannot clear it mid-call.
            // When it is null the request is dropped with a warning.
            synchronized (this.mServiceBrokerLock) {
                IGmsServiceBroker broker = this.mServiceBroker;
                if (broker != null) {
                    broker.getService(new zzd(this, this.mDisconnectCount.get()), request);
                } else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        } catch (DeadObjectException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            Handler handler = this.mHandler;
            handler.sendMessage(handler.obtainMessage(6, this.mDisconnectCount.get(), 3));
        } catch (SecurityException e) {
            throw e;
        } catch (RemoteException | RuntimeException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            Handler handler = this.mHandler;
            handler.sendMessage(handler.obtainMessage(1, this.mDisconnectCount.get(), -1, new zzf(this, 8, null, null)));
        }
    }

    /**
     * The state is read under mLock, so a write made by setConnectState on another thread is
     * visible here.
     */
    @KeepForSdk
    public final boolean isConnected() {
        boolean connected;
        synchronized (this.mLock) {
            connected = this.mConnectState == 4;
        }
        return connected;
    }

    /**
     * Both 2 and 3 count as connecting, so this is false in states 1, 4 and 5.
     */
    @KeepForSdk
    public final boolean isConnecting() {
        boolean connecting;
        synchronized (this.mLock) {
            connecting = this.mConnectState == 2 || this.mConnectState == 3;
        }
        return connecting;
    }

    /**
     * Adapter that checkAvailabilityAndConnect installs. On a successful binding report it
     * requests the remote service with no account accessor and the default scopes. On failure it
     * forwards the result to the failure listener, if one was given, and otherwise drops it.
     */
    public class LegacyClientCallbackAdapter implements ConnectionProgressReportCallbacks {
        @Override
        public final void onReportServiceBinding(ConnectionResult connectionResult) {
            if (connectionResult.isSuccess()) {
                BaseGmsClient<T> baseGmsClient = BaseGmsClient.this;
                baseGmsClient.getRemoteService(null, baseGmsClient.getScopes());
            } else if (BaseGmsClient.this.mOnConnectionFailedListener != null) {
                BaseGmsClient.this.mOnConnectionFailedListener.onConnectionFailed(connectionResult);
            }
        }

        @KeepForSdk
        public LegacyClientCallbackAdapter() {
        }
    }

    /**
     * Subclasses turn a bound IBinder into their typed service interface here.
     */
    @KeepForSdk
    public abstract T createServiceInterface(IBinder binder);

    /**
     * A result of 0 means Play services are available and leads to connect. Any other code resets
     * to state 1, installs a legacy adapter without binding, and posts message 3. That message
     * carries the current counter as arg1 and the availability code as arg2.
     */
    @KeepForSdk
    public final void checkAvailabilityAndConnect() {
        int availability = this.mApiAvailability.isGooglePlayServicesAvailable(this.mContext, getMinApkVersion());
        if (availability != 0) {
            setConnectState(1, null);
            this.mConnectionProgressReportCallbacks = new LegacyClientCallbackAdapter();
            Handler handler = this.mHandler;
            handler.sendMessage(handler.obtainMessage(3, this.mDisconnectCount.get(), availability, null));
            return;
        }
        connect(new LegacyClientCallbackAdapter());
    }

    @KeepForSdk
    public boolean requiresSignIn() {
        return false;
    }

    @KeepForSdk
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    /**
     * The callbacks are stored before setConnectState(2) starts binding. A null argument throws
     * before any state changes.
     */
    @KeepForSdk
    public final void connect(ConnectionProgressReportCallbacks connectionProgressReportCallbacks) {
        if (connectionProgressReportCallbacks != null) {
            this.mConnectionProgressReportCallbacks = connectionProgressReportCallbacks;
            setConnectState(2, null);
            return;
        }
        throw new NullPointerException("Connection progress callbacks cannot be null.");
    }

    /**
     * State 5 throws DeadObjectException, any state other than 4 throws IllegalStateException, and
     * state 4 returns the stored service. The nested isConnected call takes mLock again, which
     * works because the monitor is already held by this thread.
     */
    @KeepForSdk
    public final T getService() throws DeadObjectException {
        T service;
        synchronized (this.mLock) {
            if (this.mConnectState != 5) {
                if (isConnected()) {
                    service = this.mService;
                    Preconditions.checkNotNull(service, "Client is connected but service is null");
                } else {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
            } else {
                throw new DeadObjectException();
            }
        }
        return service;
    }

    /**
     * Sign-out completes at once, on the caller's thread; a null callback throws
     * NullPointerException.
     */
    @KeepForSdk
    public final void onUserSignOut(SignOutCallbacks signOutCallbacks) {
        signOutCallbacks.onSignOutComplete();
    }

    /**
     * Convenience constructor that uses the shared supervisor for the context and the default
     * availability instance.
     */
    @KeepForSdk
    public BaseGmsClient(Context context, Looper looper, int serviceId, BaseConnectionCallbacks baseConnectionCallbacks, BaseOnConnectionFailedListener baseOnConnectionFailedListener) {
        // The callbacks and listener must be non-null. A null className makes setConnectState tag the
        // binding with the context's class name.
        this(context, looper, GmsClientSupervisor.getInstance(context), GoogleApiAvailabilityLight.INSTANCE, serviceId, checkedNotNull(baseConnectionCallbacks), checkedNotNull(baseOnConnectionFailedListener), null);
    }

    // Runs the precondition check while the arguments of the delegating constructor call are evaluated.
    private static <C> C checkedNotNull(C value) {
        Preconditions.checkNotNull(value);
        return value;
    }

    @KeepForSdk
    public interface SignOutCallbacks {
        @KeepForSdk
        void onSignOutComplete();
    }

    @KeepForSdk
    public interface ConnectionProgressReportCallbacks {
        @KeepForSdk
        void onReportServiceBinding(ConnectionResult result);
    }

    @KeepForSdk
    public interface BaseOnConnectionFailedListener {
        @KeepForSdk
        void onConnectionFailed(ConnectionResult result);
    }

    @KeepForSdk
    public interface BaseConnectionCallbacks {
        @KeepForSdk
        void onConnectionSuspended(int cause);

        @KeepForSdk
        void onConnected();
    }
}
