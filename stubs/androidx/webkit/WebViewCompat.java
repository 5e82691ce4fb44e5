package androidx.webkit;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

/** Stand-in for androidx.webkit's WebViewCompat, holding the one interface used here. */
public final class WebViewCompat {

    /**
     * androidx.webkit's WebViewCompat offers static WebView helpers such as
     * getCurrentWebViewPackage, but this stub has none of them and only declares this interface.
     */
    public interface d {
        InternalNativeAd a();
    }
}
