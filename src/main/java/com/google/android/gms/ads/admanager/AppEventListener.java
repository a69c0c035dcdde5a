/*
 * Callback interface that receives an app event as a name string and a value string.
 */
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String value);
}
