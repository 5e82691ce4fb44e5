/*
 * Relays messages that a page in the WebView posts to a w62 listener. a$1 must run first: it turns
 * on JavaScript and registers this object under the name from the listener's a(). Each postMessage
 * the page then makes reaches the listener's two-argument a, with the text parsed into a
 * JSONObject.
 */
package androidx.room;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.w62;

/** Hands the messages that a page posts to a JavaScript interface on to its listener. */
public final class InvalidationLiveDataContainer {

    public final WebView webView;
    public final w62 listener;

    public InvalidationLiveDataContainer(WebView webView, w62 listener) {
        this.webView = webView;
        this.listener = listener;
    }

    /** Enables JavaScript and registers this object under the listener's name. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void a$1() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, listener.a());
    }

    @JavascriptInterface
    public final void postMessage(String name, String json) {
        try {
            listener.a(name, new JSONObject(json));
        } catch (JSONException e) {
            // Text that is not a JSON object is dropped.
        }
    }
}
