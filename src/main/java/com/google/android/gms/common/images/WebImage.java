/*
 * Describes a web image by URL and pixel size, and writes it as a safe parcelable whose fields zah
 * reads back into a new instance. Equality and hashing use the URL, width and height but not the
 * version code. So two instances that differ only in version compare equal and share a hash.
 */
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

@SafeParcelable.Class
public final class WebImage extends AbstractSafeParcelable {
    /**
     * Rebuilds instances by field id, so its ids must match the ones writeToParcel writes.
     */
    public static final Parcelable.Creator<WebImage> CREATOR = new zah();
    @SafeParcelable.Field
    public final Uri url;
    @SafeParcelable.VersionField
    public final int versionCode;
    @SafeParcelable.Field
    public final int width;
    @SafeParcelable.Field
    public final int height;

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes; a
        // null url counts as 0 inside Arrays.hashCode.
        return Arrays.hashCode(new Object[]{this.url, this.width, this.height});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes ids 1 to 4 inside one header block, closed by finishVariableData at the end; zah maps the same
        // ids back.
        int header = SafeParcelWriter.beginVariableData(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.url, i);
        SafeParcelWriter.writeInt(parcel, 3, this.width);
        SafeParcelWriter.writeInt(parcel, 4, this.height);
        SafeParcelWriter.finishVariableData(parcel, header);
    }

    @SafeParcelable.Constructor
    public WebImage(@SafeParcelable.Param int version, @SafeParcelable.Param Uri uri, @SafeParcelable.Param int width, @SafeParcelable.Param int height) {
        this.versionCode = version;
        this.url = uri;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebImage)) {
            return false;
        }
        WebImage webImage = (WebImage) obj;
        return Objects.equal(this.url, webImage.url) && this.width == webImage.width && this.height == webImage.height;
    }

    @Override
    public final String toString() {
        // Locale.US keeps the digits in ASCII whatever the device locale is; for example a 640 by
        // 480 image prints as "Image 640x480 " followed by the URL.
        return String.format(Locale.US, "Image %dx%d %s", this.width, this.height, this.url.toString());
    }
}
