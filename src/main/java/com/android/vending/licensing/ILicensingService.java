/*
 * Declares a binder interface whose abstract Binder subclass holds only a zero constant, and whose
 * nested proxy implements the interface by storing an IBinder and handing that same object back
 * from asBinder.
 */
package com.android.vending.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ILicensingService extends IInterface {
   abstract class aaaad_2 extends Binder implements ILicensingService
   {
      public static final int aacca;

      static
      {
         aacca = 0;
      }

      public final static class aaaad_3 implements ILicensingService
      {
         public final IBinder aacca;

         public aaaad_3(IBinder binder) {
            this.aacca = binder;
         }

         @Override
         public final IBinder asBinder() {
            return this.aacca;
         }
      }
   }
}
