// Stand-in for Play services' common.server.response.zan (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.HashMap;
import java.util.Map;

/** The field maps of a response's classes (fieldMappingsByClass) and the root class name (rootClassName). */
public final class zan extends AbstractSafeParcelable {
    /** Reads what writeToParcel writes; each field read gets these mappings for its nested types. */
    public static final Parcelable.Creator<zan> CREATOR = new Parcelable.Creator<zan>() {
        public zan createFromParcel(Parcel parcel) {
            zan mappings = new zan();
            mappings.rootClassName = parcel.readString();
            for (int classes = parcel.readInt(); classes > 0; classes--) {
                Map<String, FastJsonResponse.Field<?, ?>> fields = new HashMap<>();
                mappings.fieldMappingsByClass.put(parcel.readString(), fields);
                for (int count = parcel.readInt(); count > 0; count--) {
                    zam entry = (zam) new zak().createFromParcel(parcel);
                    entry.field.fieldMappingDictionary = mappings;
                    fields.put(entry.key, entry.field);
                }
            }
            return mappings;
        }

        public zan[] newArray(int size) {
            return new zan[size];
        }
    };
    public final HashMap<String, Map<String, FastJsonResponse.Field<?, ?>>> fieldMappingsByClass = new HashMap<>();
    public String rootClassName;

    /** The root class name, the number of classes, then per class its name, its count and its fields as zam. */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(rootClassName);
        parcel.writeInt(fieldMappingsByClass.size());
        for (Map.Entry<String, Map<String, FastJsonResponse.Field<?, ?>>> fields : fieldMappingsByClass.entrySet()) {
            parcel.writeString(fields.getKey());
            parcel.writeInt(fields.getValue().size());
            for (Map.Entry<String, FastJsonResponse.Field<?, ?>> field : fields.getValue().entrySet()) {
                new zam(1, field.getKey(), field.getValue()).writeToParcel(parcel, flags);
            }
        }
    }
}
