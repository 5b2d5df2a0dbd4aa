// Stand-in for AndroidX WebKit's WebViewStartUpConfig (androidx.webkit); not the real library.
package androidx.webkit;

public class WebViewStartUpConfig {
}
