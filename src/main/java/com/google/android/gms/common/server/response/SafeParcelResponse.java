/*
 * Renders a safe-parcel payload as JSON without building the Java objects it encodes.
 * appendJsonObject walks the Parcel held in payload one field at a time. It uses a map from JSON
 * names to FastJsonResponse.Field entries, re-keyed by safe-parcel field id, to choose each
 * value's reader and JSON form, and it recurses for nested objects using the mappings in
 * fieldMappingDictionary.fieldMappingsByClass. toString and writeToParcel share payloadState and
 * payloadHeaderStart: each first brings the payload's header to state 2. toString then rewinds the
 * payload and reads it, while writeToParcel copies its bytes into the outgoing parcel.
 * appendJsonValue and appendConvertedValue format values returned by a field converter.
 */
package com.google.android.gms.common.server.response;

import android.os.BaseBundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.SparseArray;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.JsonUtils;
import com.google.android.gms.common.util.MapUtils;
import com.google.android.gms.common.util.VisibleForTesting;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Instances wrap a received payload plus its mappings, and JSON text is produced only when
 * toString is called.
 */
@KeepForSdk
@SafeParcelable.Class
@VisibleForTesting
public class SafeParcelResponse extends FastSafeParcelableJsonResponse {
    /**
     * Parcelable creator for this type, set to a zaq instance in the static block below.
     */
    @KeepForSdk
    public static final Parcelable.Creator<SafeParcelResponse> CREATOR;
    /**
     * Position returned by SafeParcelWriter.beginVariableData on payload. It is read when
     * payloadState is 1, to close that header, and rewritten when state 0 opens and closes a new
     * header.
     */
    public int payloadHeaderStart;
    @SafeParcelable.VersionField
    public final int versionCode;
    @SafeParcelable.Field
    public final Parcel payload;
    /**
     * Set to 2 by the constructor. writeToParcel includes fieldMappingDictionary as field 3 only
     * while this is non-zero.
     */
    public final int creationType;
    @SafeParcelable.Field
    public final zan fieldMappingDictionary;
    public final String className;
    /**
     * Progress of the payload's header, read and advanced by both toString and writeToParcel.
     */
    public int payloadState;

    static {
        CREATOR = new zaq();
    }

    /**
     * fieldMappings may be null. In that case className is also null, getFieldMappings returns
     * null and toString fails its precondition.
     */
    @SafeParcelable.Constructor
    public SafeParcelResponse(@SafeParcelable.Param int versionCode, @SafeParcelable.Param Parcel parcel, @SafeParcelable.Param zan fieldMappings) {
        this.versionCode = versionCode;
        // A null parcel throws here, before payload is assigned.
        Preconditions.checkNotNull(parcel);
        this.payload = parcel;
        this.creationType = 2;
        this.fieldMappingDictionary = fieldMappings;
        // The root class used for JSON output comes from the dictionary, so without a dictionary
        // it stays null.
        this.className = fieldMappings == null ? null : fieldMappings.rootClassName;
        // Starts in state 2, so toString and writeToParcel do not touch the parcel's header until
        // payloadState is changed.
        this.payloadState = 2;
    }

    /**
     * Formats a value that a converter has already produced, chosen by type code; code 11 and any
     * code outside 0 to 11 throw IllegalArgumentException.
     */
    public static final void appendJsonValue(StringBuilder stringBuilder, int type, Object value) {
        switch (type) {
            default:
                throw new IllegalArgumentException("Unknown type = " + type);
            case 8: {
                stringBuilder.append("\"");
                byte[] bytes = (byte[]) value;
                // Example: bytes 0xFB 0xFF encode as +/8= with DEFAULT here, and as -_8= with the
                // URL-safe alphabet used by case 9.
                stringBuilder.append(bytes != null ? Base64.encodeToString(bytes, Base64.DEFAULT) : null);
                stringBuilder.append("\"");
                return;
            }
            case 9: {
                stringBuilder.append("\"");
                byte[] bytes = (byte[]) value;
                stringBuilder.append(bytes != null ? Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP) : null);
                stringBuilder.append("\"");
                return;
            }
            // A null value fails checkNotNull, and a Map that is not a HashMap throws
            // ClassCastException at the cast.
            case 10:
                Preconditions.checkNotNull(value);
                MapUtils.writeStringMapToJson(stringBuilder, (HashMap) value);
                return;
            case 11:
                // Concrete types are rejected here. Nested objects are written only by the
                // non-converter path of appendJsonObject.
                throw new IllegalArgumentException("Method does not accept concrete type.");
            // Any object is accepted through toString(), then escaped and quoted. A null value
            // fails checkNotNull.
            case 7:
                stringBuilder.append("\"");
                Preconditions.checkNotNull(value);
                stringBuilder.append(JsonUtils.escapeString(value.toString()));
                stringBuilder.append("\"");
                return;
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                // Numbers and booleans are written bare through StringBuilder.append(Object). For
                // example, a Double 1.5 becomes 1.5, and a null value becomes the text null.
                stringBuilder.append(value);
        }
    }

    /**
     * When field.typeInArray is set, value must be an ArrayList. Each element is written with element
     * type field.typeIn, and an empty list gives []. Otherwise the single value is written with
     * that same type code.
     */
    public static final void appendConvertedValue(StringBuilder stringBuilder, FastJsonResponse.Field<?, ?> field, Object value) {
        if (field.typeInArray) {
            // A value that is not an ArrayList throws ClassCastException.
            ArrayList list = (ArrayList) value;
            stringBuilder.append("[");
            int size = list.size();
            int index = 0;
            // Example: a list holding Integer 1 and 2 with typeIn 0 gives [1,2]. The comma goes
            // before every element except the first.
            while (index < size) {
                if (index != 0) {
                    stringBuilder.append(",");
                }
                appendJsonValue(stringBuilder, field.typeIn, list.get(index));
                ++index;
            }
            stringBuilder.append("]");
            return;
        }
        appendJsonValue(stringBuilder, field.typeIn, value);
    }

    /**
     * Writes one safe-parcel object from parcel as a JSON object and calls itself for nested
     * types. Map keys become the JSON names, and each Field's safeParcelableFieldId is its field id. Output
     * follows the order of the fields in the parcel, not the map order.
     */
    public static void appendJsonObject(StringBuilder stringBuilder, Map map, Parcel parcel) {
        // fields keyed by their safe-parcel field id
        SparseArray sparseArray = new SparseArray();
        // If two entries share a field id, put keeps the one iterated last, so the other JSON name
        // does not appear in the output.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            sparseArray.put(((FastJsonResponse.Field) entry.getValue()).safeParcelableFieldId, entry);
        }
        stringBuilder.append('{');
        // Reads the object header and returns the absolute position where this object's fields
        // end; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean needsComma = false;
        while (parcel.dataPosition() < end) {
            // The header is passed to every SafeParcelReader call below, which derives the field's
            // size from it.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            Map.Entry entry = (Map.Entry) sparseArray.get((char) header);
            // Field ids with no mapping are skipped. needsComma is left unchanged, so they add no
            // comma either.
            if (entry == null) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            if (needsComma) {
                stringBuilder.append(",");
            }
            String key = (String) entry.getKey();
            FastJsonResponse.Field field = (FastJsonResponse.Field) entry.getValue();
            stringBuilder.append("\"");
            stringBuilder.append(key);
            stringBuilder.append("\":");
            // typeOut selects how the raw value is read from the parcel. converter and
            // typeOutArray then choose which of the three branches formats it.
            int typeOut = field.typeOut;
            // With field.converter set, the raw value is read, passed through FastJsonResponse.applyConverter,
            // and the result is written by appendConvertedValue. That means a list or a single value, typed by
            // field.typeIn.
            if (field.converter != null) {
                Object converted;
                switch (typeOut) {
                    case 0:
                        converted = FastJsonResponse.applyConverter(field, SafeParcelReader.readInt(parcel, header));
                        break;
                    case 1: {
                        // A BigInteger is stored as a length-prefixed, two's-complement,
                        // big-endian byte array, and size 0 means null. Example: bytes 0x01 0x00
                        // read as 256.
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        BigInteger bigInteger = null;
                        if (size != 0) {
                            byte[] bytes = parcel.createByteArray();
                            // Jumps to the field's declared end instead of relying on where
                            // createByteArray stopped, so any trailing bytes are skipped.
                            parcel.setDataPosition(position + size);
                            bigInteger = new BigInteger(bytes);
                        }
                        converted = FastJsonResponse.applyConverter(field, bigInteger);
                        break;
                    }
                    case 2:
                        converted = FastJsonResponse.applyConverter(field, SafeParcelReader.readLong(parcel, header));
                        break;
                    case 3:
                        converted = FastJsonResponse.applyConverter(field, SafeParcelReader.readFloat(parcel, header));
                        break;
                    case 4:
                        // Checks that the declared field length is 8 before reading, since
                        // Parcel.readDouble itself ignores the header.
                        SafeParcelReader.checkFieldSize(parcel, header, 8);
                        converted = FastJsonResponse.applyConverter(field, parcel.readDouble());
                        break;
                    case 5:
                        converted = FastJsonResponse.applyConverter(field, SafeParcelReader.createBigDecimal(parcel, header));
                        break;
                    case 6:
                        converted = FastJsonResponse.applyConverter(field, SafeParcelReader.readBoolean(parcel, header));
                        break;
                    case 7:
                        converted = FastJsonResponse.applyConverter(field, SafeParcelReader.createString(parcel, header));
                        break;
                    case 8:
                    case 9:
                        converted = FastJsonResponse.applyConverter(field, SafeParcelReader.createByteArray(parcel, header));
                        break;
                    case 10: {
                        BaseBundle bundle = SafeParcelReader.createBundle(parcel, header);
                        // The converter input is a HashMap of strings. A bundle value that is not
                        // a string makes getString return null, which then fails checkNotNull.
                        HashMap stringMap = new HashMap();
                        for (String bundleKey : bundle.keySet()) {
                            String string = bundle.getString(bundleKey);
                            Preconditions.checkNotNull(string);
                            stringMap.put(bundleKey, string);
                        }
                        converted = FastJsonResponse.applyConverter(field, stringMap);
                        break;
                    }
                    // Nested objects cannot pass through a converter.
                    case 11:
                        throw new IllegalArgumentException("Method does not accept concrete type.");
                    default:
                        throw new IllegalArgumentException("Unknown field out type = " + typeOut);
                }
                // The converted result is formatted by typeIn and typeInArray, not by typeOut.
                appendConvertedValue(stringBuilder, field, converted);
            } else if (!field.typeOutArray) {
                switch (typeOut) {
                    case 0:
                        stringBuilder.append(SafeParcelReader.readInt(parcel, header));
                        break;
                    case 1: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        BigInteger bigInteger = null;
                        if (size != 0) {
                            byte[] bytes = parcel.createByteArray();
                            parcel.setDataPosition(position + size);
                            bigInteger = new BigInteger(bytes);
                        }
                        // A zero-size field leaves bigInteger null, and appending a null Object
                        // writes the text null.
                        stringBuilder.append(bigInteger);
                        break;
                    }
                    case 2:
                        stringBuilder.append(SafeParcelReader.readLong(parcel, header));
                        break;
                    case 3:
                        stringBuilder.append(SafeParcelReader.readFloat(parcel, header));
                        break;
                    case 4:
                        SafeParcelReader.checkFieldSize(parcel, header, 8);
                        stringBuilder.append(parcel.readDouble());
                        break;
                    case 5:
                        stringBuilder.append(SafeParcelReader.createBigDecimal(parcel, header));
                        break;
                    case 6:
                        stringBuilder.append(SafeParcelReader.readBoolean(parcel, header));
                        break;
                    case 7: {
                        // Escaping keeps the string valid inside the quotes written around it.
                        String string = SafeParcelReader.createString(parcel, header);
                        stringBuilder.append("\"");
                        stringBuilder.append(JsonUtils.escapeString(string));
                        stringBuilder.append("\"");
                        break;
                    }
                    case 8: {
                        byte[] bytes = SafeParcelReader.createByteArray(parcel, header);
                        stringBuilder.append("\"");
                        stringBuilder.append(bytes != null ? Base64.encodeToString(bytes, Base64.DEFAULT) : null);
                        stringBuilder.append("\"");
                        break;
                    }
                    case 9: {
                        byte[] bytes = SafeParcelReader.createByteArray(parcel, header);
                        stringBuilder.append("\"");
                        stringBuilder.append(bytes != null ? Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP) : null);
                        stringBuilder.append("\"");
                        break;
                    }
                    case 10: {
                        // Each bundle value is read with getString and written quoted. Example:
                        // key a with value x gives {"a":"x"}, and an empty bundle gives {}.
                        BaseBundle bundle = SafeParcelReader.createBundle(parcel, header);
                        Set<String> keys = bundle.keySet();
                        stringBuilder.append("{");
                        boolean firstKey = true;
                        for (String bundleKey : keys) {
                            if (!firstKey) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append("\"");
                            stringBuilder.append(bundleKey);
                            stringBuilder.append("\":\"");
                            stringBuilder.append(JsonUtils.escapeString(bundle.getString(bundleKey)));
                            stringBuilder.append("\"");
                            firstKey = false;
                        }
                        stringBuilder.append("}");
                        break;
                    }
                    // The payload bytes are copied into a new Parcel, and the outer parcel skips
                    // past them. The nested object is then written with the mapping looked up
                    // under field.concreteTypeName in field.fieldMappingDictionary.fieldMappingsByClass.
                    case 11: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        Parcel nested = null;
                        if (size != 0) {
                            nested = Parcel.obtain();
                            // Copies exactly size bytes, starting at the field's data, into a
                            // separate Parcel, so the nested walk has its own positions and end.
                            nested.appendFrom(parcel, position, size);
                            parcel.setDataPosition(position + size);
                        }
                        // A size of 0 is a null object.
                        if (nested == null) {
                            stringBuilder.append("null");
                            break;
                        }
                        // Rewinds the copy so appendJsonObject reads its header from the first
                        // byte.
                        nested.setDataPosition(0);
                        String concreteTypeName = field.concreteTypeName;
                        Preconditions.checkNotNull(concreteTypeName);
                        Preconditions.checkNotNull(field.fieldMappingDictionary);
                        // The nested mapping comes from the Field's own dictionary, not from the
                        // caller's map. A concrete type with no entry fails checkNotNull.
                        Map nestedMap = field.fieldMappingDictionary.fieldMappingsByClass.get(concreteTypeName);
                        Preconditions.checkNotNull(nestedMap);
                        appendJsonObject(stringBuilder, nestedMap, nested);
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unknown field type out");
                }
            } else {
                // Elements are separated by commas inside brackets, so a zero-length array prints
                // as [].
                stringBuilder.append("[");
                switch (typeOut) {
                    case 0: {
                        int[] ints = SafeParcelReader.createIntArray(parcel, header);
                        int length = ints.length;
                        for (int index = 0; index < length; index++) {
                            if (index != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(Integer.toString(ints[index]));
                        }
                        break;
                    }
                    case 1: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        BigInteger[] bigIntegers = null;
                        if (size != 0) {
                            // The layout is an element count, followed by each BigInteger as its
                            // own length-prefixed byte array.
                            int count = parcel.readInt();
                            bigIntegers = new BigInteger[count];
                            for (int index = 0; index < count; index++) {
                                bigIntegers[index] = new BigInteger(parcel.createByteArray());
                            }
                            parcel.setDataPosition(position + size);
                        }
                        int length = bigIntegers.length;
                        for (int index = 0; index < length; index++) {
                            if (index != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(bigIntegers[index]);
                        }
                        break;
                    }
                    case 2: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        long[] longs = null;
                        if (size != 0) {
                            // Parcel.createLongArray reads a count and then that many longs. The
                            // jump to position + size then skips any trailing bytes in the field.
                            longs = parcel.createLongArray();
                            parcel.setDataPosition(position + size);
                        }
                        int length = longs.length;
                        for (int index = 0; index < length; index++) {
                            if (index != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(Long.toString(longs[index]));
                        }
                        break;
                    }
                    case 3: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        float[] floats = null;
                        if (size != 0) {
                            floats = parcel.createFloatArray();
                            parcel.setDataPosition(position + size);
                        }
                        int length = floats.length;
                        for (int index = 0; index < length; index++) {
                            if (index != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(Float.toString(floats[index]));
                        }
                        break;
                    }
                    case 4: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        double[] doubles = null;
                        if (size != 0) {
                            doubles = parcel.createDoubleArray();
                            parcel.setDataPosition(position + size);
                        }
                        int length = doubles.length;
                        for (int index = 0; index < length; index++) {
                            if (index != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(Double.toString(doubles[index]));
                        }
                        break;
                    }
                    case 5: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        BigDecimal[] bigDecimals = null;
                        if (size != 0) {
                            // Each element is an unscaled byte array followed by an int scale.
                            // Example: bytes 0x04 0xD2 (1234) with scale 2 give 12.34.
                            int count = parcel.readInt();
                            bigDecimals = new BigDecimal[count];
                            for (int index = 0; index < count; index++) {
                                byte[] unscaled = parcel.createByteArray();
                                int scale = parcel.readInt();
                                bigDecimals[index] = new BigDecimal(new BigInteger(unscaled), scale);
                            }
                            parcel.setDataPosition(position + size);
                        }
                        int length = bigDecimals.length;
                        for (int index = 0; index < length; index++) {
                            if (index != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(bigDecimals[index]);
                        }
                        break;
                    }
                    case 6: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        boolean[] booleans = null;
                        if (size != 0) {
                            booleans = parcel.createBooleanArray();
                            parcel.setDataPosition(position + size);
                        }
                        int length = booleans.length;
                        for (int index = 0; index < length; index++) {
                            if (index != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(Boolean.toString(booleans[index]));
                        }
                        break;
                    }
                    case 7: {
                        String[] strings = SafeParcelReader.createStringArray(parcel, header);
                        int length = strings.length;
                        for (int index = 0; index < length; index++) {
                            if (index != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append("\"");
                            stringBuilder.append(JsonUtils.escapeString(strings[index]));
                            stringBuilder.append("\"");
                        }
                        break;
                    }
                    case 8:
                    case 9:
                    case 10:
                        throw new UnsupportedOperationException("List of type BASE64, BASE64_URL_SAFE, or STRING_MAP is not supported");
                    case 11: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        Parcel[] parcels = null;
                        if (size != 0) {
                            // The layout is a count, then for each element an int length followed
                            // by that many bytes; a length of 0 marks a null element.
                            int count = parcel.readInt();
                            parcels = new Parcel[count];
                            for (int index = 0; index < count; index++) {
                                int elementSize = parcel.readInt();
                                if (elementSize != 0) {
                                    int elementPosition = parcel.dataPosition();
                                    Parcel element = Parcel.obtain();
                                    // Each element gets its own Parcel copy, so the nested walk
                                    // below has its own positions and end.
                                    element.appendFrom(parcel, elementPosition, elementSize);
                                    parcels[index] = element;
                                    parcel.setDataPosition(elementPosition + elementSize);
                                } else {
                                    parcels[index] = null;
                                }
                            }
                            parcel.setDataPosition(position + size);
                        }
                        int length = parcels.length;
                        for (int index = 0; index < length; index++) {
                            if (index > 0) {
                                stringBuilder.append(",");
                            }
                            // Example: a count of 2 with lengths 0 and 24 prints [null,{...}],
                            // where the second element is written by the recursive call.
                            if (parcels[index] == null) {
                                stringBuilder.append("null");
                                continue;
                            }
                            parcels[index].setDataPosition(0);
                            String concreteTypeName = field.concreteTypeName;
                            Preconditions.checkNotNull(concreteTypeName);
                            Preconditions.checkNotNull(field.fieldMappingDictionary);
                            Map nestedMap = field.fieldMappingDictionary.fieldMappingsByClass.get(concreteTypeName);
                            Preconditions.checkNotNull(nestedMap);
                            appendJsonObject(stringBuilder, nestedMap, parcels[index]);
                        }
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unknown field type out.");
                }
                stringBuilder.append("]");
            }
            // Set only after a mapped field is written, so the first written field gets no leading
            // comma.
            needsComma = true;
        }
        // If a field read past its declared size, the position ends beyond end. That is reported
        // as a ParseException instead of returning output.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        stringBuilder.append('}');
    }

    @Override
    public final Map<String, FastJsonResponse.Field<?, ?>> getFieldMappings() {
        // Returns the mapping for the root class named by className, or null when no dictionary
        // was given.
        zan fieldMappings = this.fieldMappingDictionary;
        if (fieldMappings == null) {
            return null;
        }
        String rootClassName = this.className;
        Preconditions.checkNotNull(rootClassName);
        return fieldMappings.fieldMappingsByClass.get(rootClassName);
    }

    @Override
    public final Object getValueObject() {
        // JSON conversion reads the parcel directly, so these per-field accessors are not
        // supported and always throw.
        throw new UnsupportedOperationException("Converting to JSON does not require this method.");
    }

    @Override
    public final boolean isPrimitiveFieldSet() {
        throw new UnsupportedOperationException("Converting to JSON does not require this method.");
    }

    @Override
    public final String toString() {
        zan fieldMappings = this.fieldMappingDictionary;
        // Without the mappings, field names and types are unknown, so conversion fails here with
        // this message.
        Preconditions.checkNotNull(fieldMappings, "Cannot convert to JSON on client side.");
        Parcel parcel = this.payload;
        // 0: header not written yet, 1: header open, 2: header closed
        if (this.payloadState != 0) {
            if (this.payloadState == 1) {
                // Moves state 1 to 2 using the position saved in payloadHeaderStart, so the step runs at most
                // once per state change.
                SafeParcelWriter.finishVariableData(parcel, this.payloadHeaderStart);
                this.payloadState = 2;
            }
        } else {
            // State 0 runs both SafeParcelWriter calls on the parcel in turn, saving the first
            // result in payloadHeaderStart, then records state 2.
            this.payloadHeaderStart = SafeParcelWriter.beginVariableData(parcel, 20293);
            SafeParcelWriter.finishVariableData(parcel, this.payloadHeaderStart);
            this.payloadState = 2;
        }
        // Rewinds the payload, so every call re-reads it from the start and leaves its position at
        // the end of the object.
        parcel.setDataPosition(0);
        StringBuilder stringBuilder = new StringBuilder(100);
        String rootClassName = this.className;
        Preconditions.checkNotNull(rootClassName);
        // Example: a root mapping with one int field named n at field id 2, holding 7 in the
        // payload, produces {"n":7}.
        Map map = fieldMappings.fieldMappingsByClass.get(rootClassName);
        Preconditions.checkNotNull(map);
        appendJsonObject(stringBuilder, map, parcel);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Layout is version as field 1, the raw parcel bytes as field 2, and the mappings as field
        // 3. All three sit between this call and the closing finishVariableData.
        int start = SafeParcelWriter.beginVariableData(parcel, 20293);
        // The version is field id 1 of the outer object.
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // Brings payload to state 2 the same way toString does before its bytes are copied, and
        // shares the payloadState state with it.
        if (this.payloadState != 0) {
            if (this.payloadState == 1) {
                SafeParcelWriter.finishVariableData(this.payload, this.payloadHeaderStart);
                this.payloadState = 2;
            }
        } else {
            this.payloadHeaderStart = SafeParcelWriter.beginVariableData(this.payload, 20293);
            SafeParcelWriter.finishVariableData(this.payload, this.payloadHeaderStart);
            this.payloadState = 2;
        }
        if (this.payload != null) {
            int dataStart = SafeParcelWriter.beginVariableData(parcel, 2);
            // Copies all of payload from offset 0 to dataSize, regardless of its current position.
            parcel.appendFrom(this.payload, 0, this.payload.dataSize());
            // Closes field 2, so its recorded length covers exactly the copied payload bytes.
            SafeParcelWriter.finishVariableData(parcel, dataStart);
        }
        // The mappings are written only while creationType is non-zero. Otherwise null is passed.
        SafeParcelWriter.writeParcelable(parcel, 3, this.creationType != 0 ? this.fieldMappingDictionary : null, flags);
        // Closes the outer header, so its length spans fields 1 to 3.
        SafeParcelWriter.finishVariableData(parcel, start);
    }
}
