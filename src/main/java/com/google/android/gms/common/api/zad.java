/*
 * A no-op Runnable; its static initializer builds one instance at class load.
 */
package com.google.android.gms.common.api;

public final class zad implements Runnable {
    static {
        new zad();
    }

    private zad() {
    }

    @Override
    public final void run() {
    }
}
