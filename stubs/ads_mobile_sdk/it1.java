package ads_mobile_sdk;

/** Stand-in for the ad SDK's native ad data. */
public class it1 {
    /** The declared aspect ratio, 0 when none is declared. */
    public float s;
    public sy0 l;
    /** The video source. */
    public tx0 j;
    public wf1 f;
}
