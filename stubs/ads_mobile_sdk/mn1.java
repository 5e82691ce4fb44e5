package ads_mobile_sdk;

import java.util.Collections;
import java.util.List;

/** Stand-in for the ad SDK's condition on one JSON value; a condition kind is set when its field is. */
public class mn1 {
    /** Regex condition. */
    public String u;
    /** Boolean condition. */
    public Boolean p;
    /** Number condition, with its comparison flags: inclusive, greater, less, bitmask. */
    public Double s;
    public boolean r;
    public boolean y;
    public boolean z;
    public boolean w;
    /** Array-contains condition. */
    public mn1 o;
    /** The key path to the value. */
    public List<String> t = Collections.emptyList();

    public boolean B() {
        return u != null;
    }

    public String u() {
        return u;
    }

    public boolean x() {
        return p != null;
    }

    public boolean p() {
        return p;
    }

    public boolean A() {
        return s != null;
    }

    public double s() {
        return s == null ? 0 : s;
    }

    public boolean r() {
        return r;
    }

    public boolean y() {
        return y;
    }

    public boolean z() {
        return z;
    }

    public boolean w() {
        return w;
    }

    public boolean v() {
        return o != null;
    }

    public mn1 o() {
        return o;
    }

    public List<String> t() {
        return t;
    }
}
