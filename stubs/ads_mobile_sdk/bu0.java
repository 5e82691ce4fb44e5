package ads_mobile_sdk;

import unnamed.ProtoParser;

/** Stand-in for the ad SDK's generated proto parser: {@code a} is the default instance. */
public class bu0 implements ProtoParser {
    public final cu0 a;

    public bu0(cu0 a) {
        this.a = a;
    }
}
