package ads_mobile_sdk;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.util.Collections;

import unnamed.ProtoList;
import unnamed.ProtoParser;

/**
 * Stand-in for an ad SDK message with two repeated fields and a map field, all empty and frozen at
 * first. It is only built in memory here: it writes and reads no field.
 */
public final class yn1 extends cu0 {
    private static final bu0 PARSER = new bu0(new yn1());

    public ProtoList a = new j(Collections.emptyList(), false);
    public ProtoList b = new j(Collections.emptyList(), false);
    public gn1 c = gn1.b;

    public static ProtoList b(yn1 message) {
        return message.a;
    }

    public static void h(yn1 message, ProtoList list) {
        message.a = list;
    }

    public static ProtoList g(yn1 message) {
        return message.b;
    }

    public static void o(yn1 message, ProtoList list) {
        message.b = list;
    }

    public static gn1 f(yn1 message) {
        return message.c;
    }

    public static void m(yn1 message, gn1 map) {
        message.c = map;
    }

    @Override
    public ProtoParser i() {
        return PARSER;
    }

    @Override
    protected void a(CodedOutputStream output) {
    }

    @Override
    protected boolean a(int tag, CodedInputStream input) {
        return false;
    }
}
