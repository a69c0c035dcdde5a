/*
 * Rebuilds a Status from a safe parcel, mirroring Status.writeToParcel: fields 1 to 4 hold the
 * code, message, resolution and connection result, and field 1000 holds the version. A field that
 * is absent keeps its default, so a parcel with only field 1 gives version 0 and a null message,
 * resolution and connection result.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzb implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String statusMessage = null;
    PendingIntent resolution = null;
    ConnectionResult connectionResult = null;
    int version = 0;
    int statusCode = 0;
    while (parcel.dataPosition() < end) {
      int c = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id, and case 1000 matches
      // on that id.
      switch ((char) c) {
        case 1:
          statusCode = SafeParcelReader.readInt(parcel, c);
          break;
        case 2:
          statusMessage = SafeParcelReader.createString(parcel, c);
          break;
        case 3:
          resolution = SafeParcelReader.createParcelable(parcel, c, PendingIntent.CREATOR);
          break;
        case 4:
          connectionResult =
              SafeParcelReader.createParcelable(parcel, c, ConnectionResult.CREATOR);
          break;
        case 1000:
          version = SafeParcelReader.readInt(parcel, c);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, c);
          break;
      }
    }
    // Checks that reading stopped exactly at the end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Status(version, statusCode, statusMessage, resolution, connectionResult);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Status[size];
  }
}
