package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.yn1;

/** Stand-in for the ad SDK's builder of {@link yn1}. */
public final class MessageBuilder extends au0 {

    public MessageBuilder() {
        super(new yn1());
    }
}
