package ads_mobile_sdk;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

/** Stand-in for the ad SDK's proto input. */
public class su {
    public final CodedInputStream a;

    public su(InputStream stream) {
        a = CodedInputStream.newInstance(stream);
    }

    /** Throws unless the last tag read is this one. */
    public void a(int tag) throws yi1 {
        try {
            a.checkLastTagWas(tag);
        } catch (InvalidProtocolBufferException e) {
            throw new yi1(e.getMessage());
        }
    }
}
