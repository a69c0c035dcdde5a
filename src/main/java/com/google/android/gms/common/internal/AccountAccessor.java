/*
 * An IAccountAccessor stub that carries a marker constant, which its static block sets to 0.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;

public class AccountAccessor extends IAccountAccessor.Stub {
    public static final int CLINIT_MARKER;

    static {
        CLINIT_MARKER = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final Account getAccount() {
        throw null;
    }
}
