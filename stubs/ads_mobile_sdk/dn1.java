package ads_mobile_sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

/** Stand-in for the ad SDK's map entry metadata: {@code a} holds the key and value field types. */
public class dn1 {
    public final WireFormat.FieldType[] a;

    public dn1(WireFormat.FieldType keyType, WireFormat.FieldType valueType) {
        a = new WireFormat.FieldType[] {keyType, valueType};
    }

    /** The size of one entry: the key as field 1 and the value as field 2. */
    public static int a(WireFormat.FieldType[] types, Object key, Object value) {
        return size(types[0], 1, key) + size(types[1], 2, value);
    }

    private static int size(WireFormat.FieldType type, int field, Object value) {
        switch (type) {
            case BOOL:
                return CodedOutputStream.computeBoolSize(field, (Boolean) value);
            case INT32:
                return CodedOutputStream.computeInt32Size(field, (Integer) value);
            case INT64:
                return CodedOutputStream.computeInt64Size(field, (Long) value);
            case STRING:
                return CodedOutputStream.computeStringSize(field, (String) value);
            case BYTES:
                return CodedOutputStream.computeBytesSize(field, (ByteString) value);
            default:
                throw new IllegalArgumentException("Unsupported map field type " + type);
        }
    }
}
