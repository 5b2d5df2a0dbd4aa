// Stand-in for the AndroidX library class MenuProvider (only what this app's glue calls); not the real library.
package androidx.core.view;

public class MenuProvider {
}
