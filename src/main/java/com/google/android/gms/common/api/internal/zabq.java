/*
 * Builds one API client for the manager, connects it, runs or queues calls for it, and reacts when
 * it connects, is suspended or fails. Most methods check that they run on the manager's handler
 * thread, and onConnected and onConnectionSuspended post to that thread when called from
 * elsewhere. A call enters through executeOrQueue. If the client is connected, tryExecuteCall runs
 * it; otherwise it is queued and connect starts, and handleConnected later drains the queue
 * through executeQueuedCalls. Failures go through handleConnectionFailure, which stores the
 * result, fails queued calls or schedules a retry. Delayed handler messages carry apiKey, or a
 * zabs for a missing feature, and are scheduled and cancelled here.
 */
package com.google.android.gms.common.api.internal;

import collection.LongArrayMap;
import collection.LongMap;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Handles the connection lifecycle for a client.
 */
public final class zabq<O extends Api.ApiOptions> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, zau {
    /**
     * The client is built in the constructor with this object as both its connection and its
     * failure callback, so its events arrive at onConnected, onConnectionSuspended and
     * onConnectionFailed.
     */
    @NotOnlyInitialized
    public final Api.Client client;

    /**
     * Holds its own sign-in client. connect() rebuilds that client on each attempt, and
     * handleConnectionFailure disconnects it.
     */
    public final zact signInCoordinator;

    /**
     * handleConnectionSuspended and signOut fail its pending results. disconnectIfIdle keeps the
     * connection open while its pendingResults or pendingTasks are non-empty.
     */
    public final zaad pendingResultTracker;
    public final HashSet<zal> connectionResultListeners;
    /**
     * The GoogleApi instanceId, which is passed to the manager's tryResolveConnectionFailure when
     * a failure is reported.
     */
    public final int clientId;
    /**
     * Calls that wait for a connection or a missing feature, kept in arrival order.
     * executeQueuedCalls runs them and failQueuedCalls removes them.
     */
    public final LinkedList<zai> queuedCalls;
    public final GoogleApiManager manager;
    /**
     * While this map is non-empty, disconnectIfIdle does not disconnect; signOut queues a zah for
     * each key.
     */
    public final HashMap<ListenerHolder.ListenerKey<?>, zaci> registeredListeners;
    /**
     * Kept only when a failure arrives with nothing queued. It is cleared on connection, on
     * suspension and at the start of each failure.
     */
    public ConnectionResult lastConnectionFailure;
    public final ApiKey<O> apiKey;
    /**
     * Set by a suspension or by a failure with code 18, and cleared in handleConnected. While set,
     * handleConnectionFailure schedules message 9 instead of failing the remaining queue.
     */
    public boolean resuming;
    public int retryCount;
    /**
     * Features already being waited for; tryExecuteCall uses this list to tell a first miss from a
     * repeat for the same key and feature.
     */
    public final ArrayList<zabs> missingFeatures;

    /**
     * Builds the client on the manager handler's looper with settings taken from googleApi. The
     * settings builder is called a second time for the sign-in service, so that service gets its
     * own ClientSettings, which connect() later changes by setting clientSessionId.
     */
    public zabq(GoogleApiManager manager, GoogleApi googleApi) {
        this.manager = manager;
        this.queuedCalls = new LinkedList<>();
        this.connectionResultListeners = new HashSet<>();
        this.registeredListeners = new HashMap<>();
        this.missingFeatures = new ArrayList<>();
        this.lastConnectionFailure = null;
        this.retryCount = 0;
        Looper looper = manager.handler.getLooper();
        ClientSettings.Builder settingsBuilder = googleApi.createClientSettingsBuilder();
        ClientSettings clientSettings = new ClientSettings(settingsBuilder.account, settingsBuilder.requiredScopes, settingsBuilder.realClientPackageName, settingsBuilder.realClientClassName, settingsBuilder.signInOptions);

        Api.AbstractClientBuilder<?, O> abstractClientBuilder = googleApi.api.clientBuilder;
        Preconditions.checkNotNull(abstractClientBuilder);
        Api.Client buildClient = abstractClientBuilder.buildClient(googleApi.context, looper, clientSettings, googleApi.apiOptions, this, this);
        String attributionTag = googleApi.contextAttributionTag;
        // The attribution tag is applied only to BaseGmsClient instances.
        if (attributionTag != null && buildClient instanceof BaseGmsClient)
            ((BaseGmsClient) buildClient).mAttributionTag = attributionTag;

        this.client = buildClient;
        this.apiKey = googleApi.apiKey;
        this.pendingResultTracker = new zaad();
        this.clientId = googleApi.instanceId;

        // The sign-in service exists only when requiresSignIn() is true; otherwise it stays null.
        if (client.requiresSignIn()) {
            Context context = manager.context;
            com.google.android.gms.internal.base.zaq handler = manager.handler;
            ClientSettings.Builder settingsBuilder1 = googleApi.createClientSettingsBuilder();
            ClientSettings clientSettings1 = new ClientSettings(settingsBuilder1.account, settingsBuilder1.requiredScopes, settingsBuilder1.realClientPackageName, settingsBuilder1.realClientClassName, settingsBuilder1.signInOptions);
            this.signInCoordinator = new zact(context, handler, clientSettings1);
        } else
            this.signInCoordinator = null;
    }

    /**
     * Called with RESULT_SUCCESS from handleConnected, with the failure from
     * handleConnectionFailure, and with code 4 from signOut.
     */
    public final void notifyConnectionResultListeners(ConnectionResult connectionResult) {
        for (Iterator<zal> iterator = connectionResultListeners.iterator(); iterator.hasNext();) {
            zal listener = iterator.next();
            if (Objects.equal(connectionResult, ConnectionResult.RESULT_SUCCESS)) client.getEndpointPackageName();
            listener.getClass();
            throw  null;
        }
        this.connectionResultListeners.clear();
    }

    /**
     * Fails every queued call with one status, because onlyIfPending is false.
     */
    public final void failQueuedCalls(Status status) {
        Preconditions.checkHandlerThread(manager.handler);
        failQueuedCalls(status, null, false);
    }

    /**
     * Exactly one of status and runtimeException must be non-null; passing both or neither throws
     * IllegalArgumentException.
     */
    public final void failQueuedCalls(Status status, RuntimeException runtimeException, boolean onlyIfPending) {
        Preconditions.checkHandlerThread(manager.handler);
        if ((status == null) != (runtimeException != null))
            throw new IllegalArgumentException("Status XOR exception should be null");
        Iterator<zai> iterator = queuedCalls.iterator();
        while (iterator.hasNext()) {
            zai apiCall = iterator.next();
            // With onlyIfPending set, only calls whose callType equals 2 are failed; the others stay
            // queued.
            if (!onlyIfPending || apiCall.callType == 2) {
                if (status != null) {
                    apiCall.failWithStatus(status);
                } else apiCall.failWithException(runtimeException);
                // Removing through the iterator lets the list shrink during the walk without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    /**
     * Clears the stored failure so that executeOrQueue no longer fails fast on it, then runs the
     * queued calls and restarts the idle check.
     */
    public final void handleConnected() {
        Preconditions.checkHandlerThread(manager.handler);
        lastConnectionFailure = null;
        notifyConnectionResultListeners(ConnectionResult.RESULT_SUCCESS);
        if (resuming) {
            // Removes only the messages whose obj is apiKey, so other clients' messages on the
            // shared handler stay.
            manager.handler.removeMessages(11, apiKey);
            manager.handler.removeMessages(9, apiKey);
            resuming = false;
        }
        Iterator<zaci> iterator = registeredListeners.values().iterator();
        while (iterator.hasNext()) {
            zaci listenerRegistration = iterator.next();
            listenerRegistration.getClass();
            throw null;
        }
        // The idle check is moved back only after the queue has run.
        executeQueuedCalls();
        rescheduleIdleCheck();
    }

    /**
     * Runs on suspension. Setting resuming makes a later failure retry instead of failing queued
     * calls. For example, cause 1 gives "The connection to Google Play services was lost due to
     * service disconnection."
     */
    public final void handleConnectionSuspended(int cause) {
        Preconditions.checkHandlerThread(manager.handler);
        this.lastConnectionFailure = null;
        // resuming stays set until handleConnected clears it.
        resuming = true;
        // May be null; the reason is appended only when one is present.
        String disconnectReason = this.client.getLastDisconnectMessage();
        zaad statusTracker = this.pendingResultTracker;
        StringBuilder stringBuilder = new StringBuilder("The connection to Google Play services was lost");
        if (cause == 1) {
            stringBuilder.append(" due to service disconnection.");
        } else if (cause == 3) {
            stringBuilder.append(" due to dead object exception.");
        }
        if (disconnectReason != null) {
            stringBuilder.append(" Last reason for disconnect: ");
            stringBuilder.append(disconnectReason);
        }
        // Pending results fail with status code 20 and the built message before the retry messages
        // are scheduled.
        statusTracker.failPendingResults(true, new Status(20, null, stringBuilder.toString()));
        Handler handler = manager.handler;
        // Both messages carry the API key so that handleConnected can cancel them with removeMessages when
        // the connection returns: 9 after 5 s, 11 after 120 s.
        handler.sendMessageDelayed(Message.obtain(handler, 9, apiKey), 5000L);
        Handler handler2 = manager.handler;
        handler2.sendMessageDelayed(Message.obtain(handler2, 11, apiKey), 120000L);
        // Empties the manager's availability cache map, as handleConnectionFailure also does,
        // before the next connect() reads it.
        manager.availabilityCache.cachedAvailability.clear();
        Iterator<zaci> iterator = registeredListeners.values().iterator();
        while (iterator.hasNext()) {
            zaci listenerRegistration = iterator.next();
            listenerRegistration.getClass();
            throw null;
        }
    }

    /**
     * Removing first keeps at most one message 12 per key pending; each call pushes it back by the
     * manager's idleTimeoutMillis delay.
     */
    public final void rescheduleIdleCheck() {
        GoogleApiManager googleApiManager = this.manager;
        googleApiManager.handler.removeMessages(12, apiKey);
        Handler handler2 = googleApiManager.handler;
        // obtainMessage(12, apiKey) sets obj to apiKey, which is what the removeMessages call
        // above matches.
        handler2.sendMessageDelayed(handler2.obtainMessage(12, apiKey), googleApiManager.idleTimeoutMillis);
    }

    /**
     * Returns true when the call ran or was failed. It returns false only when a required feature
     * is missing and the call is left to wait. Calls that are not zac skip the feature check.
     */
    public final boolean tryExecuteCall(zai apiCall) {
        if (!(apiCall instanceof zac)) {
            Api.Client client = this.client;
            boolean requiresSignIn = client.requiresSignIn();
            apiCall.registerWithTracker(this.pendingResultTracker, requiresSignIn);
            try {
                apiCall.run(this);
            } catch (DeadObjectException e) {
                // A DeadObjectException is handled as a suspension with cause 1 and the client is
                // disconnected, yet true is still returned, so the call leaves the queue.
                onConnectionSuspended(1);
                client.disconnect("DeadObjectException thrown while running ApiCallRunner.");
            }
            return true;
        }
        zac featureCheckedCall = (zac)apiCall;
        Feature[] requiredFeatures = featureCheckedCall.getRequiredFeatures(this);
        Feature feature = null;
        // A null or empty requirement array leaves feature null, so the call runs at once.
        if (requiredFeatures == null || requiredFeatures.length == 0) {
        } else {
            Feature[] availableFeatures = this.client.getAvailableFeatures();
            // Maps available features by name to version. A null array counts as no features, so
            // every requirement is then missing.
            LongMap<String> longMap = new LongArrayMap<>(availableFeatures != null? availableFeatures.length : 0);

            for (Feature offered: availableFeatures != null ? availableFeatures : new Feature[0]) {
                longMap.put(offered.name, offered.getVersion());
            }

            // The first required feature the client lacks or has in an older version
            for (Feature required: requiredFeatures) {
                Long version = longMap.get(required.name);
                // Example: a requirement of version 5 against an offered version 3 gives 3 < 5, so
                // the feature counts as missing; an offered version of 5 or higher passes.
                if (version == null || version < required.getVersion()) {
                    feature = required;
                    break;
                }
            }
        }
        if (feature == null) {
            Api.Client client2 = this.client;
            boolean requiresSignIn = client2.requiresSignIn();
            apiCall.registerWithTracker(this.pendingResultTracker, requiresSignIn);
            try {
                apiCall.run(this);
            } catch (DeadObjectException e) {
                onConnectionSuspended(1);
                client2.disconnect("DeadObjectException thrown while running ApiCallRunner.");
            }
            return true;
        }

        String name = this.client.getClass().getName();
        String featureName = feature.name;
        long featureVersion = feature.getVersion();
        Log.w("GoogleApiManager", name + " could not execute call because it requires feature (" + featureName + ", " + featureVersion + ").");
        // Unless the manager's failureRecoveryEnabled flag is set and the call accepts waiting through shouldAutoResolveMissingFeatures, the
        // call fails at once with UnsupportedApiCallException.
        if (!this.manager.failureRecoveryEnabled || !featureCheckedCall.shouldAutoResolveMissingFeatures(this)) {
            featureCheckedCall.failWithException(new UnsupportedApiCallException(feature));
            return true;
        }
        zabs apiFeatureKey = new zabs(this.apiKey, feature);
        // zabs compares key and feature by value, so an earlier wait for the same pair is found
        // here.
        int indexOf = this.missingFeatures.indexOf(apiFeatureKey);
        if (indexOf >= 0) {
            // The stored instance is used instead of the new one because Handler.removeMessages
            // matches obj by identity, not by equals.
            zabs apiFeatureKey2 = this.missingFeatures.get(indexOf);
            this.manager.handler.removeMessages(15, apiFeatureKey2);
            Handler handler = this.manager.handler;
            // A repeated miss only pushes message 15 back by 5 s. Message 16 and the failure
            // report from the first miss stay as they were.
            handler.sendMessageDelayed(Message.obtain(handler, 15, apiFeatureKey2), 5000L);
        } else {
            // First wait for this feature: message 15 after 5 s, 16 after 120 s, and a failure
            // with code 2 is reported through reportToFailureReporter or, failing that, to the manager with this
            // client id.
            this.missingFeatures.add(apiFeatureKey);
            Handler handler = this.manager.handler;
            handler.sendMessageDelayed(Message.obtain(handler, 15, apiFeatureKey), 5000L);

            Handler handler2 = this.manager.handler;
            handler2.sendMessageDelayed(Message.obtain(handler2, 16, apiFeatureKey), 120000L);
            ConnectionResult connectionResult = new ConnectionResult(2, null);
            if (!this.reportToFailureReporter(connectionResult))
                this.manager.tryResolveConnectionFailure(connectionResult, this.clientId);
        }
        // false makes executeOrQueue queue the call and makes executeQueuedCalls leave it in the
        // queue.
        return false;
    }

    /**
     * Checked under the manager's shared lock. It returns false when the manager has no failureReporter or
     * this key is not in its failureReporterKeys set.
     */
    public final boolean reportToFailureReporter(ConnectionResult connectionResult) {
        synchronized (GoogleApiManager.LOCK) {
            GoogleApiManager apiManager = this.manager;
            if (apiManager.failureReporter != null && apiManager.failureReporterKeys.contains(this.apiKey)) {
                zaae failureReporter = this.manager.failureReporter;
                failureReporter.getClass();
                new zam(connectionResult, this.clientId);
                failureReporter.getClass();
                throw  null;
            }
            return false;
        }
    }

    /**
     * Disconnects only a connected client that has no registered listeners and no pending results
     * or tasks, and returns true only then. With work pending it returns false and, if reschedule
     * is set, pushes the idle check back by one timeout.
     */
    public final boolean disconnectIfIdle(boolean reschedule) {
        Preconditions.checkHandlerThread(manager.handler);
        Api.Client client = this.client;
        if (client.isConnected() && registeredListeners.size() == 0) {
            zaad pendingRequests = this.pendingResultTracker;

            boolean hasPending = !pendingRequests.pendingResults.isEmpty() || !pendingRequests.pendingTasks.isEmpty();
            if (hasPending) {
                if (reschedule) {
                    rescheduleIdleCheck();
                }
                return false;
            }
            client.disconnect("Timing out service connection.");
            return true;
        }
        // A client that is disconnected or has listeners returns false without rescheduling.
        return false;
    }

    /**
     * Does nothing while connected or while isConnecting() reports true.
     */
    public final void connect() {
        GoogleApiManager googleApiManager = this.manager;
        Preconditions.checkHandlerThread(googleApiManager.handler);
        Api.Client client = this.client;
        if (client.isConnected() || client.isConnecting())
            return;

        try {
            // A non-zero availability code becomes the ConnectionResult given to
            // handleConnectionFailure, and no connect is tried.
            int clientAvailability = googleApiManager.availabilityCache.getClientAvailability(googleApiManager.context, client);
            if (clientAvailability != 0) {
                ConnectionResult connectionResult = new ConnectionResult(clientAvailability, null);
                Log.w("GoogleApiManager", "The service for " + client.getClass().getName() + " is not available: " + connectionResult);
                handleConnectionFailure(connectionResult, null);
                return;
            }
        } catch (IllegalStateException e) {
            // Reported as code 10 with the exception. If calls are queued, handleConnectionFailure
            // then fails them all with that exception.
            handleConnectionFailure(new ConnectionResult(10), e);
            return;
        }

        // The same listener is given to the main client and to the sign-in service.
        zabu clientConnectionListener = new zabu(googleApiManager, client, this.apiKey);
        // The constructor created the sign-in service only when requiresSignIn() is true, so it is present
        // here.
        if (client.requiresSignIn()) {
            zact signInService = this.signInCoordinator;
            Preconditions.checkNotNull(signInService);
            Api.Client client2 = signInService.signInClient;
            // Any sign-in client left from an earlier attempt is disconnected before a new one
            // replaces it.
            if (client2 != null) client2.disconnect();

            // The session id is the sign-in service's identity hash, set before the new sign-in
            // client is built from these settings.
            signInService.clientSettings.clientSessionId = Integer.valueOf(System.identityHashCode(signInService));
            Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, SignInOptions> signInClientBuilder = signInService.signInClientBuilder;
            Context context = signInService.context;
            Looper looper = signInService.handler.getLooper();
            ClientSettings clientSettings = signInService.clientSettings;
            signInService.signInClient = (com.google.android.gms.signin.zae) signInClientBuilder.buildClient(context, looper, clientSettings, clientSettings.signInOptions, signInService, signInService);
            signInService.connectionListener = clientConnectionListener;
            Set<Scope> set = signInService.scopes;
            // With requested scopes the new client's connect runs directly; otherwise zacq is posted
            // to the sign-in handler.
            if (set != null && !set.isEmpty()) signInService.signInClient.connect();
            else
                signInService.handler.post(new zacq(signInService));
        }
        try {
            client.connect(clientConnectionListener);
        } catch (SecurityException e2) {
            // A SecurityException is reported the same way as the IllegalStateException above:
            // code 10 with the exception.
            handleConnectionFailure(new ConnectionResult(10), e2);
        }
    }

    /**
     * Queues the call unless it can run now. While disconnected, a stored failure for which
     * hasResolution() holds fails the queue at once; otherwise a connection is started.
     */
    public final void executeOrQueue(zai apiCall) {
        Preconditions.checkHandlerThread(manager.handler);
        Api.Client client = this.client;
        boolean isConnected = client.isConnected();
        LinkedList<zai> linkedList = this.queuedCalls;
        if (isConnected) {
            // When connected, a call that is waiting for a missing feature is queued without
            // starting a connection.
            if (tryExecuteCall(apiCall)) {
                rescheduleIdleCheck();
                return;
            } else {
                linkedList.add(apiCall);
                return;
            }
        } else {
            linkedList.add(apiCall);
            ConnectionResult connectionResult = this.lastConnectionFailure;
            // Example: a stored result that has a resolution is passed back to
            // handleConnectionFailure. Because this call is now queued, the result is not stored
            // again but leads to failing or retrying the queue.
            if (connectionResult != null && connectionResult.hasResolution()) {
                handleConnectionFailure(connectionResult, null);
            } else connect();
        }
    }

    /**
     * Order matters: the sign-in client is dropped and state is cleared before the result is
     * passed to notifyConnectionResultListeners and the queue is handled.
     */
    public final void handleConnectionFailure(ConnectionResult connectionResult, RuntimeException runtimeException) {
        Preconditions.checkHandlerThread(this.manager.handler);
        zact signInService = this.signInCoordinator;
        if (signInService != null) {
            Api.Client client = signInService.signInClient;
            if (client != null) client.disconnect();
        }
        Preconditions.checkHandlerThread(this.manager.handler);
        // Cleared on every failure, so a stored result serves for at most one fail-fast.
        this.lastConnectionFailure = null;
        this.manager.availabilityCache.cachedAvailability.clear();
        notifyConnectionResultListeners(connectionResult);
        // Clients of type zap, except for code 24, set the manager's telemetryDisabled flag and send message
        // 19 after 300 s.
        if (this.client instanceof com.google.android.gms.common.internal.service.zap && connectionResult.statusCode != 24) {
            this.manager.telemetryDisabled = true;
            Handler handler = this.manager.handler;
            handler.sendMessageDelayed(handler.obtainMessage(19), 300000L);
        }

        // Code 4 fails every queued call with SIGN_IN_REQUIRED_STATUS and stores nothing, even
        // when the queue is empty.
        if (connectionResult.statusCode == 4) {
            failQueuedCalls(GoogleApiManager.SIGN_IN_REQUIRED_STATUS);
            return;
        }
        // With nothing queued, the result is kept so that the next executeOrQueue can fail fast on it.
        if (queuedCalls.isEmpty()) {
            this.lastConnectionFailure = connectionResult;
            return;
        }

        // An exception, as passed in by connect(), fails every queued call with that exception
        // instead of a status.
        if (runtimeException != null) {
            Preconditions.checkHandlerThread(this.manager.handler);
            failQueuedCalls(null, runtimeException, false);
            return;
        }

        // First only calls with callType equal to 2 are failed. Calls still queued get a retry
        // through reportToFailureReporter, the manager's tryResolveConnectionFailure, or message 9 after 5 s, which code 18 or an earlier
        // suspension enables.
        if (this.manager.failureRecoveryEnabled) {
            failQueuedCalls(GoogleApiManager.statusForConnectionFailure(this.apiKey, connectionResult), null, true);
            if (queuedCalls.isEmpty()) return;
            if (reportToFailureReporter(connectionResult)) return;
            // If tryResolveConnectionFailure returns true, the remaining calls stay queued.
            if (!this.manager.tryResolveConnectionFailure(connectionResult, this.clientId)) {
                if (connectionResult.statusCode == 18) resuming = true;
                if (resuming) {
                    Handler handler2 = this.manager.handler;
                    handler2.sendMessageDelayed(Message.obtain(handler2, 9, this.apiKey), 5000L);
                    return;
                }
                // With no resolution and no retry, the remaining calls fail with the status from
                // statusForConnectionFailure.
                failQueuedCalls(GoogleApiManager.statusForConnectionFailure(this.apiKey, connectionResult));
            }
        } else {
            // Without failureRecoveryEnabled, every queued call fails at once, whatever its
            // callType.
            failQueuedCalls(GoogleApiManager.statusForConnectionFailure(this.apiKey, connectionResult));
            return;
        }
    }

    /**
     * Fails all queued calls, queues a zah for each listener key, reports code 4, and, if
     * connected, runs zabp through the client's onUserSignOut.
     */
    public final void signOut() {
        Preconditions.checkHandlerThread(manager.handler);
        Status status = GoogleApiManager.SIGNED_OUT_STATUS;
        failQueuedCalls(status);

        // Pending results fail with the same SIGNED_OUT_STATUS.
        this.pendingResultTracker.failPendingResults(false, status);

        // The keys are copied to an array first, so the loop does not walk the live key set while
        // executeOrQueue runs.
        ListenerHolder.ListenerKey<?>[] listenerKeyArr = this.registeredListeners.keySet().toArray(new ListenerHolder.ListenerKey<?>[0]);
        for (ListenerHolder.ListenerKey<?> listenerKey: listenerKeyArr)
            executeOrQueue(new zah(listenerKey, new TaskCompletionSource<>()));
        notifyConnectionResultListeners(new ConnectionResult(4));

        Api.Client client = this.client;
        // onUserSignOut is called only when the client is connected.
        if (client.isConnected()) client.onUserSignOut(new zabp(this));
    }

    /**
     * On the handler's looper the suspension is handled at once. On any other thread, a zabn
     * carrying this object and the cause is posted to the handler.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        boolean sameLooper = Looper.myLooper() == manager.handler.getLooper();
        if (sameLooper) handleConnectionSuspended(cause);
        else {
            manager.handler.post(new zabn(this, cause));
        }
    }

    /**
     * Does the same thread switch for a successful connection, posting a zabm when called off the
     * handler's looper.
     */
    @Override
    public final void onConnected() {
        boolean sameLooper = Looper.myLooper() == manager.handler.getLooper();
        if (sameLooper) handleConnected();
        else {
            manager.handler.post(new zabm(this));
        }
    }

    /**
     * Iterates over a snapshot copy, so calls can be removed from queuedCalls during the loop. The
     * connection is checked before each call, so if it drops midway the remaining calls stay
     * queued.
     */
    public final void executeQueuedCalls() {
        LinkedList<zai> linkedList = this.queuedCalls;
        ArrayList<zai> arrayList = new ArrayList<>(linkedList);
        for (int i = 0, length = arrayList.size(); i < length; i++) {
            zai apiCall = arrayList.get(i);
            if (!this.client.isConnected()) return;
            if (tryExecuteCall(apiCall)) {
                linkedList.remove(apiCall);
            }
        }
    }

    /**
     * Unlike the other two callbacks, this one does not switch threads, so
     * handleConnectionFailure's checkHandlerThread requires the client to report on the handler
     * thread.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        handleConnectionFailure(connectionResult, null);
    }
}
