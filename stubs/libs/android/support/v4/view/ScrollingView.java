// Stand-in for the Android Support Library class of this name. The served SmartRefreshLayout 2.0.5 AARs
// (io.github.scwang90) were published without jetifier and still refer to the support library (SmartUtil
// tests views against it); this is the AndroidX interface under its old name, as jetifier would have rewritten it.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
