package unnamed;

import android.content.Context;
import android.util.Log;

import ads_mobile_sdk.en1;

/** Stand-in for the ad SDK's attestation service: it logs what it is asked for and returns. */
public final class d1 {

    public static void n0(Context context, String mechanism, en1 args) {
        Log.i("d1", "attest " + mechanism + " " + args);
    }
}
