package ads_mobile_sdk;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import unnamed.ProtoParser;

/** Stand-in for the ad SDK's version message: three optional int64 fields with presence bits 1, 2 and 4. */
public final class bq extends cu0 {
    private static final bu0 PARSER = new bu0(new bq());

    /** Presence bits. */
    public int a;
    public long b;
    public long c;
    public long d;

    public static au0 o() {
        return new au0(new bq());
    }

    public static int f(bq message) {
        return message.a;
    }

    public static void g(bq message, int bits) {
        message.a = bits;
    }

    public static void h(bq message, long value) {
        message.b = value;
    }

    public static void o(bq message, long value) {
        message.c = value;
    }

    public static void m(bq message, long value) {
        message.d = value;
    }

    @Override
    public ProtoParser i() {
        return PARSER;
    }

    @Override
    protected void a(CodedOutputStream output) throws IOException {
        if ((a & 1) != 0) {
            output.writeInt64(1, b);
        }
        if ((a & 2) != 0) {
            output.writeInt64(2, c);
        }
        if ((a & 4) != 0) {
            output.writeInt64(3, d);
        }
    }

    @Override
    protected boolean a(int tag, CodedInputStream input) throws IOException {
        switch (tag) {
            case 8:
                b = input.readInt64();
                a |= 1;
                return true;
            case 16:
                c = input.readInt64();
                a |= 2;
                return true;
            case 24:
                d = input.readInt64();
                a |= 4;
                return true;
            default:
                return false;
        }
    }
}
