package ads_mobile_sdk;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Stand-in for the ad SDK's device type check. */
public final class bd3 {

    /** 1 when the device is a television, else 2. */
    public static int a() {
        int type = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return type == Configuration.UI_MODE_TYPE_TELEVISION ? 1 : 2;
    }
}
