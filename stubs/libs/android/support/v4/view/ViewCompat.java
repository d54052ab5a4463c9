// Stand-in for the Android Support Library class of this name. The served SmartRefreshLayout 2.0.5 AARs
// (io.github.scwang90) were published without jetifier and still refer to the support library; this is the
// AndroidX class under its old name, as jetifier would have rewritten it.
// Its static methods are AndroidX ViewCompat's, inherited.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
