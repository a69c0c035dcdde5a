// Stand-in for Play services' SafeParcelable (outside code): only what this project's files call.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    @interface Class {
    }

    /**
     * Declares no elements here, unlike Play services' Field, which takes an id.
     */
    @interface Field {
    }

    @interface VersionField {
    }

    @interface Constructor {
    }

    @interface Param {
    }
}
