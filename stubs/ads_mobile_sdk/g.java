package ads_mobile_sdk;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the ad SDK's proto message base: writes a message in the proto wire format. */
public abstract class g {

    public final void a(OutputStream stream) throws IOException {
        CodedOutputStream output = CodedOutputStream.newInstance(stream);
        a(output);
        output.flush();
    }

    /** Writes the message's fields. */
    protected abstract void a(CodedOutputStream output) throws IOException;
}
