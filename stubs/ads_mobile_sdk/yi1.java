package ads_mobile_sdk;

import java.io.IOException;

/** Stand-in for the ad SDK's proto read failure. */
public class yi1 extends IOException {

    public yi1(String message) {
        super(message);
    }
}
