package ads_mobile_sdk;

import java.io.IOException;

/** Stand-in for the ad SDK's network failure of a kind. */
public class qu0 extends pu0 {
    public final IOException a;
    public final wd1 b;
    public final Object c;
    public final int d;

    public qu0(IOException a, wd1 b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
