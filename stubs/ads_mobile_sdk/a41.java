package ads_mobile_sdk;

/** Stand-in for the ad SDK's flattening mode. */
public class a41 {
    /** The longest value kept; 0 or less keeps every value. */
    public int r;
    /** Key/value separator. */
    public String v;
    /** Entry separator. */
    public String u;
    /** List separator. */
    public String o;
    /** The most entries kept, null for no limit. */
    public Integer x;

    public int r() {
        return r;
    }

    public String v() {
        return v;
    }

    public String u() {
        return u;
    }

    public boolean G() {
        return x != null;
    }

    public int x() {
        return x;
    }

    public String o() {
        return o;
    }
}
