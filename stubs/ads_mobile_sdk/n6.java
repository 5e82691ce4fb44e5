package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the ad SDK's registry of ad sessions, made when the first session starts. */
public class n6 {
    public static n6 c;
    public final Collection<m6> b = new ArrayList<>();
}
