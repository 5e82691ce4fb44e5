package ads_mobile_sdk;

import com.google.protobuf.CodedOutputStream;

/** Stand-in for the ad SDK's proto size helpers. */
public final class yu {

    /** The size of a field's tag. */
    public static int h(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    /** The size of a varint. */
    public static int i(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
