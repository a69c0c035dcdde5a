/*
 * Checks pieces of the bundled services and ads libraries under Robolectric. It covers Parcel
 * round trips of Status and SafeParcelResponse, a client whose service bind fails, resolution
 * handling in ResolvingResultCallbacks, and ad runnables that run without throwing. The helpers
 * build an immutable PendingIntent aimed at a plain Activity and write a Parcelable to a Parcel
 * before reading it back through its creator.
 */
package com.ralreria.magicvip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResolvingResultCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    final Application app = RuntimeEnvironment.getApplication();

    PendingIntent resolution() {
        // The target is the plain Activity class, so a started resolution can be recognised by its
        // class name.
        return PendingIntent.getActivity(app, 0, new Intent(app, Activity.class), PendingIntent.FLAG_IMMUTABLE);
    }

    static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be rewound to 0 before the creator
        // reads.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void statusWithAConnectionResultSurvivesAParcelRoundTrip() {
        Status status = new Status(new ConnectionResult(4, resolution()), "sign in", 4);
        // assertEquals uses Status.equals, so the status read back must match on every field that
        // method compares.
        assertEquals(status, roundTrip(status, Status.CREATOR));
    }

    @Test
    public void safeParcelResponseSurvivesAParcelRoundTripWithItsFields() {
        Parcel payload = Parcel.obtain();
        // Builds the payload by hand in the safe-parcel layout. The outer block holds field 1 as
        // int 7, field 2 as "x", field 9, which no mapping names, and field 3 as a nested block
        // holding a string array.
        int start = SafeParcelWriter.beginVariableData(payload, 20293);
        SafeParcelWriter.writeInt(payload, 1, 7);
        SafeParcelWriter.writeString(payload, 2, "x");
        SafeParcelWriter.writeString(payload, 9, "not mapped");
        int list = SafeParcelWriter.beginVariableData(payload, 3);
        payload.writeStringArray(new String[]{"a\"b"});
        SafeParcelWriter.finishVariableData(payload, list);
        SafeParcelWriter.finishVariableData(payload, start);
        // Maps the root class to three fields by safe-parcel id: n to 1, s to 2 and l to 3, with l
        // marked as a list.
        zan mappings = new zan();
        mappings.rootClassName = "Root";
        Map<String, FastJsonResponse.Field<?, ?>> fields = new HashMap<>();
        fields.put("n", new FastJsonResponse.Field<>(1, 0, false, 0, false, "n", 1, null, null));
        fields.put("s", new FastJsonResponse.Field<>(1, 7, false, 7, false, "s", 2, null, null));
        fields.put("l", new FastJsonResponse.Field<>(1, 7, true, 7, true, "l", 3, null, null));
        mappings.fieldMappingsByClass.put("Root", fields);

        SafeParcelResponse copy = roundTrip(new SafeParcelResponse(1, payload, mappings), SafeParcelResponse.CREATOR);
        // The expected JSON leaves out the unmapped field 9 and escapes the quote inside the list
        // item.
        assertEquals("{\"n\":7,\"s\":\"x\",\"l\":[\"a\\\"b\"]}", copy.toString());
        assertEquals(1, copy.versionCode);
    }

    @Test
    public void aConnectWhoseBindFailsReportsToTheFailedListener() {
        List<ConnectionResult> failures = new ArrayList<>();
        // No service answers "action", so the bind fails. The failure reaches the failed listener
        // only after the main looper is idled, which is why isConnecting is still true at first.
        BaseGmsClient<IInterface> client = new BaseGmsClient<IInterface>(app, getMainLooper(), 1, new BaseGmsClient.BaseConnectionCallbacks() {
            public void onConnectionSuspended(int i) {
            }

            public void onConnected() {
            }
        }, failures::add) {
            public String getServiceDescriptor() {
                return "descriptor";
            }

            public String getStartServiceAction() {
                return "action";
            }

            public IInterface createServiceInterface(IBinder binder) {
                return null;
            }
        };
        client.checkAvailabilityAndConnect();
        assertTrue(client.isConnecting());
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(new ConnectionResult(16)), failures);
        assertFalse(client.isConnecting());
    }

    @Test
    public void resolvingCallbacksStartTheResolutionAndReportACancelledOne() {
        int[] unresolvable = new int[1];
        ResolvingResultCallbacks<Status> callbacks = new ResolvingResultCallbacks<Status>() {
            public void onUnresolvableFailure() {
                unresolvable[0]++;
            }

            public void onSuccess() {
            }
        };
        PendingIntent resolution = resolution();
        // A status carrying a resolution makes onResult send its PendingIntent, so the Activity
        // shows up as started and onUnresolvableFailure is not called. After the PendingIntent is
        // cancelled, sending it fails and the callbacks report it as unresolvable.
        callbacks.onResult(new Status(6, resolution, null));
        assertEquals(Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, unresolvable[0]);
        resolution.cancel();
        callbacks.onResult(new Status(6, resolution, null));
        assertEquals(1, unresolvable[0]);
    }

    @Test
    public void adViewRunnablesRunAndAppOpenLoadAnswers() {
        BaseAdView view = new BaseAdView(app) {
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // Each runnable runs once against the same view; the test passes as long as none throws.
        for (Runnable runnable : new Runnable[]{new com.google.android.gms.ads.zzc(view, request),
                new com.google.android.gms.ads.zzd(view), new com.google.android.gms.ads.zze(view), new com.google.android.gms.ads.zzf(view)}) {
            runnable.run();
        }
        List<AppOpenAd> loaded = new ArrayList<>();
        new com.google.android.gms.ads.appopen.zzc(app, "unit", request, new AppOpenAd.AppOpenAdLoadCallback() {
            public void onAdLoaded(AppOpenAd ad) {
                loaded.add(ad);
            }
        }).run();
        // Idling before the check also counts a load callback that was posted to the main looper;
        // exactly one is expected.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, loaded.size());
    }
}
