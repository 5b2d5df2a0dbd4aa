// Stand-in for the AndroidX library class WebViewStartUpResult (only what this app's glue calls); not the real library.
package androidx.webkit;

public class WebViewStartUpResult {
}
