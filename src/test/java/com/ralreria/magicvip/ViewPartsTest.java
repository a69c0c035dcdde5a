/*
 * Robolectric tests of smaller pieces: CircleProgressBar's attributes, sizing and drawing,
 * BottomSheetListView's touch handling with its parent, ConnectionCounts over a shadowed
 * ConnectivityManager, and BaseVpnActivity's deleteRecursive and readStream helpers. The ring
 * tests get the ring from the main layout, so its XML attributes apply, or build it from an
 * attribute set. The touch test records a parent's disallow requests through an overridden
 * FrameLayout. The connection test edits the counters' public fields to check differsFrom.
 */
package com.ralreria.magicvip;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import badce.NetworkStatus.ConnectionCounts;
import com.ralreria.magicvip.activities.BaseVpnActivity;
import com.ralreria.magicvip.view.BottomSheetListView;
import com.ralreria.magicvip.view.CircleProgressBar;

import java.io.*;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ViewPartsTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Measured exactly at side wide and twice that high, so a square result shows that the ring
     * doesn't follow the taller height.
     */
    CircleProgressBar ring(int side) {
        CircleProgressBar ring = LayoutInflater.from(app).inflate(R.layout.main, null).findViewById(R.id.progress_ring);
        ring.measure(makeMeasureSpec(side, EXACTLY), makeMeasureSpec(2 * side, EXACTLY));
        return ring;
    }

    @Test
    public void progressRingFromTheLayoutReadsItsAttributesAndMeasuresSquare() {
        CircleProgressBar ring = ring(100);
        // The rect is inset by half the stroke on every side. The setter test shows this with a
        // 10px stroke and a 5px inset, which means the layout's ring has a 6dp stroke.
        float half = 3 * app.getResources().getDisplayMetrics().density;
        assertEquals(0xFF1976D2, ring.progressPaint.getColor());
        assertEquals(100, ring.getMeasuredWidth());
        assertEquals(100, ring.getMeasuredHeight());
        assertEquals(new RectF(half, half, 100 - half, 100 - half), ring.rect);
    }

    @Test
    public void progressRingReadsEachAttributeFromItsOwnIndex() {
        // Each attribute gets a distinct value, so reading one attribute from another's index
        // would fail an assert.
        CircleProgressBar ring = new CircleProgressBar(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.max, "50").addAttribute(R.attr.min, "5").addAttribute(R.attr.progress, "12.5")
                .addAttribute(R.attr.progressBarThickness, "7px").addAttribute(R.attr.progressbarColor, "#80112233").build());
        assertEquals(50, ring.max);
        assertEquals(5, ring.min);
        assertEquals(12.5f, ring.progress, 0);
        assertEquals(7f, ring.backPaint.getStrokeWidth(), 0);
        assertEquals(0x80112233, ring.color);
        // The back ring keeps the color's RGB at about 30% of its alpha: 0x80 (128) gives 38 here,
        // and Color.RED's 255 gives 0x4D (77) in the setter test.
        assertEquals(Color.argb(38, 0x11, 0x22, 0x33), ring.backPaint.getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressRingSettersShapeAFaintRingAndAnArcClockwiseFromTheTop() {
        CircleProgressBar ring = ring(100);
        ring.setColor(Color.RED);
        ring.setStrokeWidth(10);
        assertEquals(0x4DFF0000, ring.backPaint.getColor());
        assertEquals(10f, ring.backPaint.getStrokeWidth(), 0);
        ring.setMax(200);
        ring.setProgress(50);
        // Measuring again after setStrokeWidth makes rect use the new 10px stroke: a 5px inset
        // gives 5..95.
        ring.measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(100, EXACTLY));
        assertEquals(new RectF(5, 5, 95, 95), ring.rect);
        ring.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(52, 5));
        assertEquals(Color.RED, bitmap.getPixel(82, 18));
        for (int[] faint : new int[][] {{5, 50}, {50, 95}, {18, 18}}) {
            assertEquals(0x4DFF0000, bitmap.getPixel(faint[0], faint[1]));
        }
        assertEquals(0, bitmap.getPixel(50, 50));
    }

    @Test
    public void logListTakesEveryTouchAndHoldsItsParentOnlyWhenScrolledFromTheTop() {
        // Holds whether any call in the current step asked to disallow. It is reset before each
        // touch, so each step is checked alone.
        boolean[] disallowed = {false};
        FrameLayout parent = new FrameLayout(app) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] |= disallow;
            }
        };
        BottomSheetListView list = new BottomSheetListView(app, null);
        parent.addView(list);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertTrue(list.onInterceptTouchEvent(down));
        for (int step = 0; step < 4; step++) {
            if (step == 1) {
                list.setAdapter(new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, Collections.nCopies(50, "line")));
            } else if (step > 1) {
                list.setSelectionFromTop(step == 2 ? 0 : 10, -10);
            }
            // Measure and layout after each change give the list laid-out children and a real
            // scroll position to judge.
            parent.measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(200, EXACTLY));
            parent.layout(0, 0, 100, 200);
            disallowed[0] = false;
            list.onTouchEvent(down);
            assertEquals(step > 1, disallowed[0]);
        }
    }

    @Test
    public void connectionCountsCountConnectedWifiAndMobileAndTellAChange() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).clearAllNetworks();
        ConnectionCounts none = new ConnectionCounts(cm);
        assertTrue(none.noConnection() && !none.hasConnection());
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
        NetworkInfo.State[] states = {NetworkInfo.State.CONNECTED, NetworkInfo.State.CONNECTING, NetworkInfo.State.DISCONNECTED};
        // Types cycle wifi, mobile, ethernet by i % 3, and states go by i / 3: i 0-2 connected,
        // 3-5 connecting, 6-7 disconnected. Connected and connecting both count, but ethernet and
        // disconnected don't, so wifi (i 0, 3) and mobile (i 1, 4) come to 2 each.
        for (int i = 0; i < 8; i++) {
            shadowOf(cm).addNetwork(ShadowNetwork.newInstance(100 + i), ShadowNetworkInfo.newInstance(null, types[i % 3], 0, true, states[i / 3]));
        }
        ConnectionCounts counts = new ConnectionCounts(cm);
        assertEquals(2, counts.wifiCount);
        assertEquals(2, counts.mobileCount);
        assertTrue(counts.hasConnection() && !counts.noConnection());
        assertTrue(counts.differsFrom(none) && none.differsFrom(counts));
        // Wifi 2 with mobile 2 against wifi 1 with mobile 0 counts as no change. With no wifi on
        // either side, mobile 2 against 2 is no change and 2 against 1 is a change.
        none.wifiCount = 1;
        assertFalse(counts.differsFrom(none));
        none.wifiCount = counts.wifiCount = 0;
        none.mobileCount = 2;
        assertFalse(counts.differsFrom(none));
        none.mobileCount = 1;
        assertTrue(counts.differsFrom(none));
    }

    @Test
    public void deleteRecursiveDeletesNestedFoldersAndReadStreamReadsItAll() throws IOException {
        File root = new File(app.getCacheDir(), "tree"), deep = new File(root, "a/b");
        assertTrue(deep.mkdirs() && new File(deep, "f").createNewFile() && new File(root, "g").createNewFile());
        assertTrue(BaseVpnActivity.deleteRecursive(root));
        // A second call on the root that is already gone returns false.
        assertFalse(root.exists() || BaseVpnActivity.deleteRecursive(root));

        String text = "0123456789".repeat(300);
        assertEquals(text, BaseVpnActivity.readStream(new ByteArrayInputStream(text.getBytes())));
        // A stream whose read throws gives an empty string, and the IOException doesn't reach the
        // caller.
        assertEquals("", BaseVpnActivity.readStream(new InputStream() {
            public int read() throws IOException {
                throw new IOException();
            }
        }));
    }
}
