package ads_mobile_sdk;

/** Stand-in for the ad SDK's video source. */
public class tx0 {
    public final fs3 a;

    public tx0(fs3 a) {
        this.a = a;
    }

    /** The video size. */
    public fs3 e() {
        return a;
    }
}
