// Stand-in for AndroidX WebKit's WebViewStartUpResult (androidx.webkit); not the real library.
package androidx.webkit;

public class WebViewStartUpResult {
}
