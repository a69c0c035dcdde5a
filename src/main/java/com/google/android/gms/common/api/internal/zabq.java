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
    @NotOnlyInitialized
    public final Api.Client aaccc;

    public final zact ababc;

    public final zaad aadcc;
    public final HashSet aaedd;
    public final int ababb;
    public final LinkedList aacca;
    public final GoogleApiManager abcbb;
    public final HashMap aaeea;
    public ConnectionResult abbbd;
    public final ApiKey<O> aacdc;
    public boolean abaee;
    public int abbdd;
    public final ArrayList abbad;

    public zabq(GoogleApiManager manager, GoogleApi googleApi) {
        this.abcbb = manager;
        this.aacca = new LinkedList<>();
        this.aaedd = new HashSet<>();
        this.aaeea = new HashMap<>();
        this.abbad = new ArrayList<>();
        this.abbbd = null;
        this.abbdd = 0;
        Looper looper = manager.abcbd.getLooper();
        ClientSettings.Builder settingsBuilder = googleApi.aaace();
        ClientSettings clientSettings = new ClientSettings(settingsBuilder.aaaad, settingsBuilder.aaace, settingsBuilder.aabce, settingsBuilder.aacba, settingsBuilder.aacca);

        Api.AbstractClientBuilder<?, O> abstractClientBuilder = googleApi.aabce.aaaad;
        Preconditions.aacba(abstractClientBuilder);
        Api.Client buildClient = abstractClientBuilder.aaaad(googleApi.aaaad, looper, clientSettings, googleApi.aacba, this, this);
        String endpointPackageName = googleApi.aaace;
        // The endpoint package is applied only to BaseGmsClient instances.
        if ((endpointPackageName != null) && (buildClient instanceof BaseGmsClient))
            ((BaseGmsClient) buildClient).abcbe = endpointPackageName;
        if ((endpointPackageName != null) && (buildClient instanceof NonGmsServiceBrokerClient))
            ((NonGmsServiceBrokerClient) buildClient).getClass();

        this.aaccc = buildClient;
        this.aacdc = googleApi.aacca;
        this.aadcc = new zaad();
        this.ababb = googleApi.aaccc;

        // The sign-in service exists only when abbad() is true; otherwise it stays null.
        if (aaccc.abbad()) {
            Context context = manager.aaedd;
            com.google.android.gms.internal.base.zaq handler = manager.abcbd;
            Object signInDefaults = zact.ababc;
            ClientSettings.Builder settingsBuilder1 = googleApi.aaace();
            ClientSettings clientSettings1 = new ClientSettings(settingsBuilder1.aaaad, settingsBuilder1.aaace, settingsBuilder1.aabce, settingsBuilder1.aacba, settingsBuilder1.aacca);
            this.ababc = new zact(context, handler, clientSettings1);
        } else
            this.ababc = null;
    }

    public final void aaaad(ConnectionResult connectionResult) {
        for (Iterator iterator = aaedd.iterator(); iterator.hasNext();) {
            zal pendingResult2 = (zal) iterator.next();
            if (Objects.aaaad(connectionResult, ConnectionResult.aaedd)) aaccc.aacca();
            pendingResult2.getClass();
            throw  null;
        }
        this.aaedd.clear();
    }

    public final void aaace(Status status) {
        Preconditions.aaaad(abcbb.abcbd);
        aabce(status, null, false);
    }

    public final void aabce(Status status, RuntimeException runtimeException, boolean onlyIfPending) {
        Preconditions.aaaad(abcbb.abcbd);
        // Exactly one of status and exception must be non-null; passing both or neither throws.
        if ((status == null) != (runtimeException != null))
            throw new IllegalArgumentException("Status XOR exception should be null");
        Iterator iterator = aacca.iterator();
        while (iterator.hasNext()) {
            zai apiCall = (zai)iterator.next();
            // With onlyIfPending set, only calls whose aaaad equals 2 are failed; the others stay
            // queued.
            if (!onlyIfPending || apiCall.aaaad == 2) {
                if (status != null) {
                    apiCall.aaaad(status);
                } else apiCall.aaace(runtimeException);
                // Removing through the iterator lets calls leave the queue during the loop without
                // a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    /**
     * Runs once connected: clears the stored failure, cancels the retry (9) and timeout (11)
     * messages left by a suspension, drains the queue, then re-arms the idle check (12).
     */
    public final void aacca() {
        Preconditions.aaaad(abcbb.abcbd);
        abbbd = null;
        aaaad(ConnectionResult.aaedd);
        if (abaee) {
            Handler handler = abcbb.abcbd;
            ApiKey apiKey = this.aacdc;
            handler.removeMessages(11, apiKey);
            abcbb.abcbd.removeMessages(9, apiKey);
            abaee = false;
        }
        Iterator iterator = aaeea.values().iterator();
        while (iterator.hasNext()) {
            zaci listenerRegistration = (zaci)iterator.next();
            listenerRegistration.getClass();
            throw null;
        }
        aacba();
        aacdc();
    }

    /**
     * Runs on suspension. Setting abaee makes a later failure retry instead of failing queued
     * calls. For example, cause 1 gives "The connection to Google Play services was lost due to
     * service disconnection."
     */
    public final void aaccc(int cause) {
        Preconditions.aaaad(abcbb.abcbd);
        this.abbbd = null;
        abaee = true;
        String disconnectReason = this.aaccc.abaee();
        zaad statusTracker = this.aadcc;
        statusTracker.getClass();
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
        statusTracker.aaaad(true, new Status(20, null, stringBuilder.toString()));
        Handler handler = abcbb.abcbd;
        ApiKey apiKey = this.aacdc;
        // Both messages carry the API key so that aacca can cancel them with removeMessages when
        // the connection returns: 9 after 5 s, 11 after 120 s.
        handler.sendMessageDelayed(Message.obtain(handler, 9, apiKey), 5000L);
        Handler handler2 = abcbb.abcbd;
        handler2.sendMessageDelayed(Message.obtain(handler2, 11, apiKey), 120000L);
        abcbb.ababb.aaaad.clear();
        Iterator iterator = aaeea.values().iterator();
        while (iterator.hasNext()) {
            zaci listenerRegistration = (zaci)iterator.next();
            listenerRegistration.getClass();
            throw null;
        }
    }

    /**
     * Removing first keeps at most one message 12 per key pending; each call pushes it back by the
     * manager's aacca delay.
     */
    public final void aacdc() {
        GoogleApiManager googleApiManager = this.abcbb;
        Handler handler = googleApiManager.abcbd;
        ApiKey apiKey = this.aacdc;
        handler.removeMessages(12, apiKey);
        Handler handler2 = googleApiManager.abcbd;
        handler2.sendMessageDelayed(handler2.obtainMessage(12, apiKey), googleApiManager.aacca);
    }

    /**
     * Returns true when the call was run or failed, and false when it must stay queued until a
     * missing feature is resolved.
     */
    public final boolean aadcc(zai apiCall) {
        if (!(apiCall instanceof zac)) {
            Api.Client client = this.aaccc;
            boolean isConnected = client.abbad();
            apiCall.aacba(this.aadcc, isConnected);
            try {
                apiCall.aabce(this);
            } catch (DeadObjectException e) {
                acbac(1);
                client.aabce("DeadObjectException thrown while running ApiCallRunner.");
            }
            return true;
        }
        zac featureCheckedCall = (zac)apiCall;
        Feature[] requiredFeatures = featureCheckedCall.aacdc(this);
        Feature feature = null;
        // No required features means the call runs as is.
        if ((requiredFeatures == null) || (requiredFeatures.length == 0)) {
        } else {
            Feature[] feature2 = this.aaccc.ababc();
            // Maps each offered feature name to its version. For example, offered ("x", 3) against
            // required ("x", 5) marks "x" as unmet.
            LongMap longMap = new LongArrayMap<>(feature2 != null? feature2.length : 0);

            for (Feature buf: feature2 != null ? feature2 : new Feature[0]) {
                String name = buf.aacca;
                long version = buf.abdcb();
                longMap.put(name, version);
            }

            // The first required feature the client lacks or has in an older version
            for (Feature buf: requiredFeatures) {
                Long version = (Long)longMap.getOrDefault(buf.aacca, null);
                if ((version == null) || (version < buf.abdcb())) {
                    feature = buf;
                    break;
                }
            }
        }
        if (feature == null) {
            Api.Client client2 = this.aaccc;
            boolean isConnected2 = client2.abbad();
            apiCall.aacba(this.aadcc, isConnected2);
            try {
                apiCall.aabce(this);
            } catch (DeadObjectException e) {
                acbac(1);
                client2.aabce("DeadObjectException thrown while running ApiCallRunner.");
            }
            return true;
        }

        String name = this.aaccc.getClass().getName();
        String featureName = feature.aacca;
        long featureVersion = feature.abdcb();
        // The builder size is only a hint and it grows if too small; String.valueOf covers a null
        // feature name.
        StringBuilder sb = new StringBuilder(name.length() + 77 + String.valueOf(featureName).length());
        sb.append(name);
        sb.append(" could not execute call because it requires feature (");
        sb.append(featureName);
        sb.append(", ");
        sb.append(featureVersion);
        sb.append(").");
        Log.w("GoogleApiManager", sb.toString());
        // Unless the manager's abcbe flag is set and the call accepts waiting through aaccc, the
        // call fails at once with UnsupportedApiCallException.
        if (!this.abcbb.abcbe || !featureCheckedCall.aaccc(this)) {
            featureCheckedCall.aaace(new UnsupportedApiCallException(feature));
            return true;
        }
        zabs apiFeatureKey = new zabs(this.aacdc, feature);
        int indexOf = this.abbad.indexOf(apiFeatureKey);
        // The stored instance is reused because Handler.removeMessages matches the message object
        // by identity, so a new but equal zabs would not cancel the earlier message 15.
        if (indexOf >= 0) {
            zabs apiFeatureKey2 = (zabs)this.abbad.get(indexOf);
            this.abcbb.abcbd.removeMessages(15, apiFeatureKey2);
            GoogleApiManager dashInstance = this.abcbb;
            Handler handler = dashInstance.abcbd;
            Message obtain = Message.obtain(handler, 15, apiFeatureKey2);
            dashInstance.getClass();
            handler.sendMessageDelayed(obtain, 5000L);
        } else {
            // First wait for this feature: message 15 after 5 s, 16 after 120 s, and a failure
            // with code 2 is reported through aaedd or, failing that, to the manager with this
            // client id.
            this.abbad.add(apiFeatureKey);
            GoogleApiManager dashInstance = this.abcbb;
            Handler handler = dashInstance.abcbd;
            Message obtain = Message.obtain(handler, 15, apiFeatureKey);
            dashInstance.getClass();
            handler.sendMessageDelayed(obtain, 5000L);

            GoogleApiManager googleApiManager = this.abcbb;
            Handler handler2 = googleApiManager.abcbd;
            Message obtain2 = Message.obtain(handler2, 16, apiFeatureKey);
            googleApiManager.getClass();
            handler2.sendMessageDelayed(obtain2, 120000L);
            ConnectionResult connectionResult = new ConnectionResult(2, null);
            if (!this.aaedd(connectionResult))
                this.abcbb.aaace(connectionResult, this.ababb);
        }
        return false;
    }

    /**
     * Checked under the manager's shared lock. It returns false when the manager has no abbbd or
     * this key is not in its abbdd set.
     */
    public final boolean aaedd(ConnectionResult connectionResult) {
        synchronized (GoogleApiManager.abddd) {
            GoogleApiManager dashInstance = this.abcbb;
            if ((dashInstance.abbbd != null) && dashInstance.abbdd.contains(this.aacdc)) {
                zaae failureReporter = this.abcbb.abbbd;
                int clientId = this.ababb;
                failureReporter.getClass();
                new zam(connectionResult, clientId);
                failureReporter.getClass();
                throw  null;
            }
            return false;
        }
    }

    /**
     * Disconnects only when connected, with no listener registrations and both tracker collections
     * empty. Returns true only in that case; with pending work and reschedule set, it re-arms
     * message 12.
     */
    public final boolean aaeea(boolean reschedule) {
        Preconditions.aaaad(abcbb.abcbd);
        Api.Client client = this.aaccc;
        if (client.isConnected() && (aaeea.size() == 0)) {
            zaad pendingRequests = this.aadcc;

            boolean hasPending = !pendingRequests.aaaad.isEmpty() || !pendingRequests.aaace.isEmpty();
            if ((hasPending)) {
                if (reschedule) {
                    aacdc();
                }
                return false;
            }
            client.aabce("Timing out service connection.");
            return true;
        }
        return false;
    }

    /**
     * Does nothing while connected or while aacba() reports true.
     */
    public final void ababb() {
        GoogleApiManager googleApiManager = this.abcbb;
        Preconditions.aaaad(googleApiManager.abcbd);
        Api.Client client = this.aaccc;
        if (client.isConnected() || client.aacba())
            return;

        try {
            int clientAvailability = googleApiManager.ababb.aaaad(googleApiManager.aaedd, client);
            // A non-zero availability code becomes the failure result, and the connection is not
            // attempted.
            if (clientAvailability != 0) {
                ConnectionResult connectionResult = new ConnectionResult(clientAvailability, null);
                String name = client.getClass().getName();
                String valueOf = String.valueOf(connectionResult);
                StringBuilder stringBuilder = new StringBuilder(name.length() + 35 + valueOf.length());
                stringBuilder.append("The service for ");
                stringBuilder.append(name);
                stringBuilder.append(" is not available: ");
                stringBuilder.append(valueOf);
                Log.w("GoogleApiManager", stringBuilder.toString());
                abaee(connectionResult, null);
                return;
            }
        } catch (IllegalStateException e) {
            abaee(new ConnectionResult(10), e);
            return;
        }

        zabu clientConnectionListener = new zabu(googleApiManager, client, this.aacdc);
        // The constructor created the sign-in service only when abbad() is true, so it is present
        // here.
        if (client.abbad()) {
            zact signInService = this.ababc;
            Preconditions.aacba(signInService);
            Api.Client client2 = signInService.aaeea;
            // Any earlier sign-in client is disconnected before a new one replaces it.
            if (client2 != null) client2.disconnect();

            signInService.aaedd.aaedd = Integer.valueOf(System.identityHashCode(signInService));
            Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, SignInOptions> signInClientBuilder = signInService.aacdc;
            Context context = signInService.aacca;
            Looper looper = signInService.aaccc.getLooper();
            ClientSettings clientSettings = signInService.aaedd;
            signInService.aaeea = (com.google.android.gms.signin.zae) signInClientBuilder.aaaad(context, looper, clientSettings, clientSettings.aadcc, signInService, signInService);
            signInService.ababb = clientConnectionListener;
            Set<Scope> set = signInService.aadcc;
            // With requested scopes the new client's abbbd runs directly; otherwise zacq is posted
            // to the sign-in handler.
            if ((set != null) && !set.isEmpty()) signInService.aaeea.abbbd();
            else
                signInService.aaccc.post(new zacq(signInService));
        }
        try {
            client.aaccc(clientConnectionListener);
        } catch (SecurityException e2) {
            abaee(new ConnectionResult(10), e2);
        }
    }

    /**
     * Queues the call unless it can run now. While disconnected, a stored failure for which
     * abdcb() holds fails the queue at once; otherwise a connection is started.
     */
    public final void ababc(zai apiCall) {
        Preconditions.aaaad(abcbb.abcbd);
        Api.Client client = this.aaccc;
        boolean isConnected = client.isConnected();
        LinkedList linkedList = this.aacca;
        if (isConnected) {
            boolean tryExecuteCall = aadcc(apiCall);
            if (tryExecuteCall) {
                aacdc();
                return;
            } else {
                linkedList.add(apiCall);
                return;
            }
        } else {
            linkedList.add(apiCall);
            ConnectionResult connectionResult = this.abbbd;
            if ((connectionResult != null) && connectionResult.abdcb()) {
                abaee(connectionResult, null);
            } else ababb();
        }
    }

    /**
     * Order matters: the sign-in client is dropped and state is cleared before the result is
     * passed to aaaad and the queue is handled.
     */
    public final void abaee(ConnectionResult connectionResult, RuntimeException runtimeException) {
        Preconditions.aaaad(this.abcbb.abcbd);
        zact signInService = this.ababc;
        if (signInService != null) {
            Api.Client client = signInService.aaeea;
            if (client != null) client.disconnect();
        }
        Preconditions.aaaad(this.abcbb.abcbd);
        this.abbbd = null;
        this.abcbb.ababb.aaaad.clear();
        aaaad(connectionResult);
        // Clients of type zap, except for code 24, set the manager's aaccc flag and send message
        // 19 after 300 s.
        if ((this.aaccc instanceof com.google.android.gms.common.internal.service.zap) && (connectionResult.aaccc != 24)) {
            this.abcbb.aaccc = true;
            GoogleApiManager dashInstance = this.abcbb;
            Handler handler = dashInstance.abcbd;
            handler.sendMessageDelayed(handler.obtainMessage(19), 300000L);
        }

        if (connectionResult.aaccc == 4) {
            Status status = GoogleApiManager.abdda;
            aaace(status);
            return;
        }
        // With nothing queued, the result is kept so that the next ababc can fail fast on it.
        if (aacca.isEmpty()) {
            this.abbbd = connectionResult;
            return;
        }

        if (runtimeException != null) {
            Preconditions.aaaad(this.abcbb.abcbd);
            aabce(null, runtimeException, false);
            return;
        }

        // First only calls with aaaad equal to 2 are failed. Calls still queued get a retry
        // through aaedd, the manager's aaace, or message 9 after 5 s, which code 18 or an earlier
        // suspension enables.
        if (this.abcbb.abcbe) {
            Status status2 = GoogleApiManager.aabce(this.aacdc, connectionResult);
            aabce(status2, null, true);
            if (aacca.isEmpty()) return;
            if (aaedd(connectionResult)) return;
            if (!this.abcbb.aaace(connectionResult, this.ababb)) {
                if (connectionResult.aaccc == 18) abaee = true;
                if (abaee) {
                    Handler handler2 = this.abcbb.abcbd;
                    ApiKey apiKey = this.aacdc;
                    Message obtain = Message.obtain(handler2, 9, apiKey);
                    this.abcbb.getClass();
                    handler2.sendMessageDelayed(obtain, 5000L);
                    return;
                }
                Status status3 = GoogleApiManager.aabce(this.aacdc, connectionResult);
                aaace(status3);
            }
        } else {
            Status status2 = GoogleApiManager.aabce(this.aacdc, connectionResult);
            aaace(status2);
            return;
        }
    }

    /**
     * Fails all queued calls, queues a zah for each listener key, reports code 4, and, if
     * connected, runs zabp through the client's aacdc.
     */
    public final void abbad() {
        Preconditions.aaaad(abcbb.abcbd);
        Status status = GoogleApiManager.abdcb;
        aaace(status);

        zaad statusTracker = this.aadcc;
        statusTracker.getClass();
        statusTracker.aaaad(false, status);

        // The keys are copied to an array so the loop does not iterate the map directly.
        ListenerHolder.ListenerKey[] listenerKeyArr = (ListenerHolder.ListenerKey[])this.aaeea.keySet().toArray(new ListenerHolder.ListenerKey[0]);
        for (ListenerHolder.ListenerKey listenerKey: listenerKeyArr)
            ababc(new zah(listenerKey, new TaskCompletionSource<>()));
        aaaad(new ConnectionResult(4));

        Api.Client client = this.aaccc;
        if (client.isConnected()) client.aacdc(new zabp(this));
    }

    @Override
    public final void acbac(int cause) {
        // Work runs on the manager handler's looper. Calls from other threads are posted there.
        boolean sameLooper = Looper.myLooper() == abcbb.abcbd.getLooper();
        if (sameLooper) aaccc(cause);
        else {
            GoogleApiManager dashInstance = this.abcbb;
            dashInstance.abcbd.post(new zabn(this, cause));
        }
    }

    @Override
    public final void onConnected() {
        boolean sameLooper = Looper.myLooper() == abcbb.abcbd.getLooper();
        if (sameLooper) aacca();
        else {
            GoogleApiManager dashInstance = this.abcbb;
            dashInstance.abcbd.post(new zabm(this));
        }
    }

    /**
     * Iterates over a copy so that calls can be removed from the queue. It stops as soon as the
     * client disconnects, leaving the remaining calls queued.
     */
    public final void aacba() {
        LinkedList linkedList = this.aacca;
        ArrayList arrayList = new ArrayList(linkedList);
        for (int i = 0, length = arrayList.size(); i < length; i++) {
            zai apiCall = (zai)arrayList.get(i);
            if (!this.aaccc.isConnected()) return;
            boolean tryExecuteCall = aadcc(apiCall);
            if (tryExecuteCall) {
                linkedList.remove(apiCall);
            }
        }
    }

    @Override
    public final void adacb(ConnectionResult connectionResult) {
        abaee(connectionResult, null);
    }
}
