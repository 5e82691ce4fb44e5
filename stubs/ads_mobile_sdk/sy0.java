package ads_mobile_sdk;

/** Stand-in for the ad SDK's video player state; its fields are read under the lock {@code f}. */
public class sy0 {
    public final Object f = new Object();
    /** Aspect ratio. */
    public float h;
    /** Current time. */
    public float g;
    /** Duration. */
    public float c_3;
}
