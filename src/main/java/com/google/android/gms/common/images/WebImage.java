package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;
import java.util.Locale;

/**
 * Field ids 1 to 4 here must match those written in writeToParcel and read back in zah.
 */
@SafeParcelable.Class
public final class WebImage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WebImage> CREATOR = new zah();
    @SafeParcelable.Field
    public final Uri aaccc;
    @SafeParcelable.VersionField
    public final int aacca;
    @SafeParcelable.Field
    public final int aacdc;
    @SafeParcelable.Field
    public final int aadcc;

    @Override // java.lang.Object
    public final int hashCode() {
        // The version is left out, matching equals, so images that differ only in version hash
        // alike.
        return Arrays.hashCode(new Object[]{this.aaccc, Integer.valueOf(this.aacdc), Integer.valueOf(this.aadcc)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes ids 1 to 4 inside one header block, closed by abbad at the end; zah maps the same
        // ids back.
        int header = SafeParcelWriter.abaee(parcel, 20293);
        SafeParcelWriter.aacca(parcel, 1, this.aacca);
        SafeParcelWriter.aacdc(parcel, 2, this.aaccc, i);
        SafeParcelWriter.aacca(parcel, 3, this.aacdc);
        SafeParcelWriter.aacca(parcel, 4, this.aadcc);
        SafeParcelWriter.abbad(parcel, header);
    }

    @SafeParcelable.Constructor
    public WebImage(@SafeParcelable.Param int version, @SafeParcelable.Param Uri uri, @SafeParcelable.Param int width, @SafeParcelable.Param int height) {
        this.aacca = version;
        this.aaccc = uri;
        this.aacdc = width;
        this.aadcc = height;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof WebImage)) {
            return false;
        }
        WebImage webImage = (WebImage) obj;
        // Only the uri, width and height count; the version field is ignored.
        return Objects.aaaad(this.aaccc, webImage.aaccc) && this.aacdc == webImage.aacdc && this.aadcc == webImage.aadcc;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Locale.US keeps the digits ASCII on any device, e.g. "Image 640x480 " then the uri. A
        // null uri throws NullPointerException here.
        return String.format(Locale.US, "Image %dx%d %s", Integer.valueOf(this.aacdc), Integer.valueOf(this.aadcc), this.aaccc.toString());
    }
}
