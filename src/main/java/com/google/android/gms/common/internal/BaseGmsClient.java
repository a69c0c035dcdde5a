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
     * A shared empty array that abcbe returns by default.
     */
    public static final Feature[] abeac = new Feature[0];
    @VisibleForTesting
    public zzu aaace;
    @GuardedBy("mServiceBrokerLock")
    public IGmsServiceBroker aaedd;
    @VisibleForTesting
    public ConnectionProgressReportCallbacks aaeea;
    @GuardedBy("mLock")
    public T ababb;
    @GuardedBy("mLock")
    public zze abaee;
    public volatile String abcbe;
    public volatile String aaaad;
    public final Object aacdc;
    public final Object aadcc;
    public final ArrayList<zzc<?>> ababc;
    @GuardedBy("mLock")
    public int abbad;
    public ConnectionResult abdcb;
    public boolean abdda;
    public volatile zzj abddd;
    /**
     * Generation counter. It is bumped by disconnect and when a live connection is replaced;
     * posted messages and each new zze carry its value.
     */
    @VisibleForTesting
    public final AtomicInteger abdee;
    public final Context aabce;
    public final GmsClientSupervisor aacba;
    public final GoogleApiAvailabilityLight aacca;
    public final Handler aaccc;
    public final int abcbb;
    public final BaseConnectionCallbacks abbbd;
    public final BaseOnConnectionFailedListener abbdd;
    public final String abcbd;

    /**
     * Reads the state under the lock but posts outside it. State 3 sets abdda and posts what 5,
     * any other state posts what 4. Both carry the generation and 16.
     */
    public static void abeed(BaseGmsClient baseGmsClient) {
        int state;
        int what;
        synchronized (baseGmsClient.aacdc) {
            state = baseGmsClient.abbad;
        }
        if (state == 3) {
            baseGmsClient.abdda = true;
            what = 5;
        } else {
            what = 4;
        }
        Handler handler = baseGmsClient.aaccc;
        handler.sendMessage(handler.obtainMessage(what, baseGmsClient.abdee.get(), 16));
    }

    /**
     * Compare-and-set on the state: the check and the change happen under one lock, so of two
     * racing transitions from the same state only one succeeds.
     */
    public static boolean acaac(BaseGmsClient baseGmsClient, int expectedState, int newState, IInterface iInterface) {
        synchronized (baseGmsClient.aacdc) {
            if (baseGmsClient.abbad != expectedState) {
                return false;
            }
            baseGmsClient.acabb(newState, iInterface);
            return true;
        }
    }

    @KeepForSdk
    @VisibleForTesting
    public BaseGmsClient(Context context, Looper looper, GmsClientSupervisor gmsClientSupervisor, GoogleApiAvailabilityLight googleApiAvailabilityLight, int i, BaseConnectionCallbacks baseConnectionCallbacks, BaseOnConnectionFailedListener baseOnConnectionFailedListener, String className) {
        this.aaaad = null;
        this.aacdc = new Object();
        this.aadcc = new Object();
        this.ababc = new ArrayList<>();
        // Starts disconnected (1) with generation 0; aacdc guards the state and service, aadcc
        // guards the broker.
        this.abbad = 1;
        this.abdcb = null;
        this.abdda = false;
        this.abddd = null;
        this.abdee = new AtomicInteger(0);
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        this.aabce = context;
        if (looper == null) {
            throw new NullPointerException("Looper must not be null");
        }
        Preconditions.aacca(gmsClientSupervisor, "Supervisor must not be null");
        this.aacba = gmsClientSupervisor;
        Preconditions.aacca(googleApiAvailabilityLight, "API availability must not be null");
        this.aacca = googleApiAvailabilityLight;
        this.aaccc = new zzb(this, looper);
        this.abcbb = i;
        this.abbbd = baseConnectionCallbacks;
        this.abbdd = baseOnConnectionFailedListener;
        this.abcbd = className;
    }

    /**
     * The only place the state changes. The service must be non-null exactly when state is 4, else
     * IllegalArgumentException before anything changes.
     */
    public final void acabb(int state, T service) {
        boolean valid = true;
        // Only the connected state (4) carries a service instance.
        if ((state == 4) != (service != null)) {
            valid = false;
        }
        if (valid) {
            synchronized (this.aacdc) {
                this.abbad = state;
                this.ababb = service;
                if (state != 1) {
                    if (state == 2 || state == 3) {
                        // Entering 2 or 3 while a connection is still held: log it, release the
                        // old binding through the supervisor and bump the generation before the
                        // new zze is made.
                        zze oldConnection = this.abaee;
                        if (oldConnection != null && this.aaace != null) {
                            String action = this.aaace.aaaad;
                            String packageName = this.aaace.aaace;
                            // 70 is the fixed text length (66 + 4); String.valueOf turns a null
                            // into "null".
                            StringBuilder sb = new StringBuilder(String.valueOf(action).length() + 70 + String.valueOf(packageName).length());
                            sb.append("Calling connect() while still connected, missing disconnect() for ");
                            sb.append(action);
                            sb.append(" on ");
                            sb.append(packageName);
                            Log.e("GmsClient", sb.toString());
                            GmsClientSupervisor supervisor = this.aacba;
                            String oldAction = this.aaace.aaaad;
                            Preconditions.aacba(oldAction);
                            String oldPackage = this.aaace.aaace;
                            int oldVersion = this.aaace.aabce;
                            if (this.abcbd == null) {
                                this.aabce.getClass();
                            }
                            boolean oldFlag = this.aaace.aacba;
                            supervisor.getClass();
                            supervisor.aabce(new zzn(oldAction, oldVersion, oldPackage, oldFlag), oldConnection);
                            this.abdee.incrementAndGet();
                        }
                        int generation = this.abdee.get();
                        // The new connection keeps the generation it was created under.
                        zze newConnection = new zze(this, generation);
                        this.abaee = newConnection;
                        String startAction = abecc();
                        Object lock = GmsClientSupervisor.aaaad;
                        boolean dynamicLookup = abece();
                        this.aaace = new zzu(startAction, dynamicLookup);
                        // With the default abece, dynamic lookup means ababb() >= 211700000, which
                        // is above 17895000, so only an overriding subclass can reach the throw.
                        if (dynamicLookup && ababb() < 17895000) {
                            String valueOf = String.valueOf(this.aaace.aaaad);
                            throw new IllegalStateException(valueOf.length() != 0 ? "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ".concat(valueOf) : new String("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "));
                        }
                        GmsClientSupervisor supervisor = this.aacba;
                        String newAction = this.aaace.aaaad;
                        Preconditions.aacba(newAction);
                        String newPackage = this.aaace.aaace;
                        int newVersion = this.aaace.aabce;
                        String tag = this.abcbd;
                        if (tag == null) {
                            tag = this.aabce.getClass().getName();
                        }
                        boolean newFlag = this.aaace.aacba;
                        // Subclass hook that runs just before binding starts.
                        abdcb();
                        // On bind failure, message 7 is posted with a zzg carrying 16; the state
                        // stays as just set.
                        if (!supervisor.aacba(new zzn(newAction, newVersion, newPackage, newFlag), newConnection, tag, null)) {
                            String failedAction = this.aaace.aaaad;
                            String failedPackage = this.aaace.aaace;
                            StringBuilder sb = new StringBuilder(String.valueOf(failedAction).length() + 34 + String.valueOf(failedPackage).length());
                            sb.append("unable to connect to service: ");
                            sb.append(failedAction);
                            sb.append(" on ");
                            sb.append(failedPackage);
                            Log.w("GmsClient", sb.toString());
                            int currentGeneration = this.abdee.get();
                            Handler handler = this.aaccc;
                            handler.sendMessage(handler.obtainMessage(7, currentGeneration, -1, new zzg(this, 16)));
                        }
                    } else if (state == 4) {
                        Preconditions.aacba(service);
                        System.currentTimeMillis();
                    }
                } else {
                    // State 1 releases any held binding and clears abaee, so a repeated disconnect
                    // releases nothing twice.
                    zze connection = this.abaee;
                    if (connection != null) {
                        GmsClientSupervisor supervisor = this.aacba;
                        String action = this.aaace.aaaad;
                        Preconditions.aacba(action);
                        String packageName = this.aaace.aaace;
                        int version = this.aaace.aabce;
                        if (this.abcbd == null) {
                            this.aabce.getClass();
                        }
                        boolean flag = this.aaace.aacba;
                        supervisor.getClass();
                        supervisor.aabce(new zzn(action, version, packageName, flag), connection);
                        this.abaee = null;
                    }
                }
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    @KeepForSdk
    public Account abcbd() {
        return null;
    }

    @KeepForSdk
    public final Feature[] ababc() {
        // Null until connection info has been set.
        zzj connectionInfo = this.abddd;
        if (connectionInfo == null) {
            return null;
        }
        return connectionInfo.aaccc;
    }

    @KeepForSdk
    public Bundle abdda() {
        return new Bundle();
    }

    @KeepForSdk
    public Feature[] abcbe() {
        return abeac;
    }

    @KeepForSdk
    public abstract String abeac();

    @KeepForSdk
    public abstract String abecc();

    @KeepForSdk
    public int ababb() {
        return GoogleApiAvailabilityLight.aaaad;
    }

    @KeepForSdk
    public Set<Scope> abddd() {
        return Collections.emptySet();
    }

    @KeepForSdk
    public void abdcb() {
    }

    @KeepForSdk
    public boolean abece() {
        return ababb() >= 211700000;
    }

    @KeepForSdk
    public final void aabce(String str) {
        this.aaaad = str;
        disconnect();
    }

    @KeepForSdk
    public final String abaee() {
        return this.aaaad;
    }

    @KeepForSdk
    public final void disconnect() {
        // The generation is bumped first, so messages tagged before this no longer carry the
        // current value.
        this.abdee.incrementAndGet();
        // Locks are taken one after another and never nested: callbacks first, then the broker,
        // then the state in acabb.
        synchronized (this.ababc) {
            int size = this.ababc.size();
            for (int i = 0; i < size; i++) {
                this.ababc.get(i).aabce();
            }
            this.ababc.clear();
        }
        synchronized (this.aadcc) {
            this.aaedd = null;
        }
        acabb(1, null);
    }

    @KeepForSdk
    public final String aacca() {
        if (isConnected() && this.aaace != null) {
            return this.aaace.aaace;
        }
        throw new RuntimeException("Failed to connect when checking package");
    }

    @KeepForSdk
    public final void aaace(IAccountAccessor iAccountAccessor, Set<Scope> set) {
        Bundle extras = abdda();
        GetServiceRequest request = new GetServiceRequest(this.abcbb, this.abcbe);
        request.aadcc = this.aabce.getPackageName();
        request.ababb = extras;
        // A null set leaves the request's scopes unset.
        if (set != null) {
            request.aaeea = set.toArray(new Scope[set.size()]);
        }
        // An account is attached only when abbad() is true, which it is not by default; with none
        // given, the placeholder account is used.
        if (abbad()) {
            Account account = abcbd();
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            request.ababc = account;
            if (iAccountAccessor != null) {
                request.aaedd = iAccountAccessor.asBinder();
            }
        }
        request.abaee = abeac;
        request.abbad = abcbe();
        if (this instanceof com.google.android.gms.internal.appset.zzd) {
            request.abcbb = true;
        }
        try {
            // Lets the compiler accept the checked catch clauses below.
            if (false) {
                throw (DeadObjectException) null;
            }
            // The broker is read and used under aadcc, so disconnect cannot clear it mid-call.
            // When it is null the request is dropped with a warning.
            synchronized (this.aadcc) {
                IGmsServiceBroker broker = this.aaedd;
                if (broker != null) {
                    broker.bcbbb(new zzd(this, this.abdee.get()), request);
                } else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        } catch (DeadObjectException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            Handler handler = this.aaccc;
            handler.sendMessage(handler.obtainMessage(6, this.abdee.get(), 3));
        } catch (SecurityException e) {
            throw e;
        } catch (RemoteException | RuntimeException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            int generation = this.abdee.get();
            Handler handler = this.aaccc;
            // Any other failure posts message 1 with a zzf carrying 8.
            handler.sendMessage(handler.obtainMessage(1, generation, -1, new zzf(this, 8, null, null)));
        }
    }

    @KeepForSdk
    public final boolean isConnected() {
        boolean connected;
        synchronized (this.aacdc) {
            connected = this.abbad == 4;
        }
        return connected;
    }

    @KeepForSdk
    public final boolean aacba() {
        boolean connecting;
        synchronized (this.aacdc) {
            connecting = this.abbad == 2 || this.abbad == 3;
        }
        return connecting;
    }

    public class LegacyClientCallbackAdapter implements ConnectionProgressReportCallbacks {
        @Override // com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks
        public final void aaaad(ConnectionResult connectionResult) {
            if (connectionResult.abdda()) {
                BaseGmsClient<T> baseGmsClient = BaseGmsClient.this;
                baseGmsClient.aaace(null, baseGmsClient.abddd());
            } else if (BaseGmsClient.this.abbdd != null) {
                BaseGmsClient.this.abbdd.adacb(connectionResult);
            }
        }

        @KeepForSdk
        public LegacyClientCallbackAdapter() {
        }
    }

    @KeepForSdk
    public abstract T abcbb(IBinder binder);

    @KeepForSdk
    public final void abbdd() {
        int minApkVersion = ababb();
        int availability = this.aacca.aabce(this.aabce, minApkVersion);
        if (availability != 0) {
            acabb(1, null);
            this.aaeea = new LegacyClientCallbackAdapter();
            Handler handler = this.aaccc;
            handler.sendMessage(handler.obtainMessage(3, this.abdee.get(), availability, null));
            return;
        }
        aaccc(new LegacyClientCallbackAdapter());
    }

    @KeepForSdk
    public boolean abbad() {
        return false;
    }

    @KeepForSdk
    public final boolean aadcc() {
        return true;
    }

    @KeepForSdk
    public final void aaccc(ConnectionProgressReportCallbacks connectionProgressReportCallbacks) {
        // The callbacks are stored before the move to 2 that starts binding.
        if (connectionProgressReportCallbacks != null) {
            this.aaeea = connectionProgressReportCallbacks;
            acabb(2, null);
            return;
        }
        throw new NullPointerException("Connection progress callbacks cannot be null.");
    }

    @KeepForSdk
    public final T abdee() throws DeadObjectException {
        T t;
        synchronized (this.aacdc) {
            if (this.abbad != 5) {
                if (isConnected()) {
                    t = this.ababb;
                    Preconditions.aacca(t, "Client is connected but service is null");
                } else {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
            } else {
                throw new DeadObjectException();
            }
        }
        return t;
    }

    @KeepForSdk
    public final void aacdc(SignOutCallbacks signOutCallbacks) {
        signOutCallbacks.aaaad();
    }

    @KeepForSdk
    public BaseGmsClient(Context context, Looper looper, int i, BaseConnectionCallbacks baseConnectionCallbacks, BaseOnConnectionFailedListener baseOnConnectionFailedListener) {
        // The callbacks and listener must be non-null. A null className makes acabb tag the
        // binding with the context's class name.
        this(context, looper, GmsClientSupervisor.aaaad(context), GoogleApiAvailabilityLight.aaace, i, checkedNotNull(baseConnectionCallbacks), checkedNotNull(baseOnConnectionFailedListener), null);
    }

    // Runs the precondition check while the arguments of the delegating constructor call are evaluated.
    private static <C> C checkedNotNull(C value) {
        Preconditions.aacba(value);
        return value;
    }

    @KeepForSdk
    public interface SignOutCallbacks {
        @KeepForSdk
        void aaaad();
    }

    @KeepForSdk
    public interface ConnectionProgressReportCallbacks {
        @KeepForSdk
        void aaaad(ConnectionResult result);
    }

    @KeepForSdk
    public interface BaseOnConnectionFailedListener {
        @KeepForSdk
        void adacb(ConnectionResult result);
    }

    @KeepForSdk
    public interface BaseConnectionCallbacks {
        @KeepForSdk
        void acbac(int i);

        @KeepForSdk
        void onConnected();
    }
}
