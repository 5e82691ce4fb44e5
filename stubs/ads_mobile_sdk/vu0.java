package ads_mobile_sdk;

import java.io.IOException;

/** Stand-in for the ad SDK's non-retryable network failure. */
public class vu0 extends pu0 {
    public final String a;
    public final IOException b;

    public vu0(String a, IOException b) {
        this.a = a;
        this.b = b;
    }
}
