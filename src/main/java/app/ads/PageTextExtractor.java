/*
 * When JavaScript is enabled on the web view, evaluates a script that returns the page body's
 * innerText inside an object and hands the result to a PageTextCallback built from this extractor.
 */
package app.ads;

import android.webkit.WebView;

public final class PageTextExtractor implements Runnable {
    public final ContentBridge bridge;
    public final PageTextCallback callback;
    public final boolean enableLogging;
    public final ContentHost host;
    public final WebView webView;

    public PageTextExtractor(ContentHost host, ContentBridge bridge, WebView webView, boolean enableLogging) {
        this.host = host;
        this.bridge = bridge;
        this.webView = webView;
        this.enableLogging = enableLogging;
        this.callback = new PageTextCallback(this);
    }

    @Override
    public final void run() {
        // With JavaScript disabled nothing is evaluated and the callback is never invoked.
        if (this.webView.getSettings().getJavaScriptEnabled()) {
            try {
                this.webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", this.callback);
            } catch (Throwable unused) {
                // Any failure while starting the evaluation reaches the callback as an empty
                // string.
                this.callback.onReceiveValue("");
            }
        }
    }
}
