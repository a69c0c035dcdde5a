// Stand-in for Play services' IAccountAccessor (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAccountAccessor extends IInterface {
    Account getAccount();

    abstract class Stub extends Binder implements IAccountAccessor {
        public IBinder asBinder() {
            return this;
        }
    }
}
