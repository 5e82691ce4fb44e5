package ads_mobile_sdk;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import unnamed.ProtoMessage;
import unnamed.ProtoParser;

/** Stand-in for the ad SDK's generated proto message base. */
public abstract class cu0 extends g implements ProtoMessage, Cloneable {

    /** The parser of this message type. */
    public abstract ProtoParser i();

    /** Reads the field of this tag; false when the message has no such field. */
    protected abstract boolean a(int tag, CodedInputStream input) throws IOException;

    @Override
    protected cu0 clone() {
        try {
            return (cu0) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads a new message of the default instance's type; unknown fields are skipped. */
    public static cu0 a(cu0 defaultInstance, su input, nl0 registry) throws yi1 {
        cu0 message = defaultInstance.clone();
        try {
            for (int tag = input.a.readTag(); tag != 0; tag = input.a.readTag()) {
                if (!message.a(tag, input.a) && !input.a.skipField(tag)) {
                    break;
                }
            }
        } catch (IOException e) {
            throw new yi1(e.getMessage());
        }
        return message;
    }

    /** True when no required field is missing: the messages here declare none. */
    public static boolean a_4(cu0 message) {
        return true;
    }
}
