package ads_mobile_sdk;

/** Stand-in for the ad SDK's field value. */
public class u93 {
    public final byte[] a;

    public u93(byte[] a) {
        this.a = a;
    }
}
