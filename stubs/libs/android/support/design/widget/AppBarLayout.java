// Stand-in for the Android Support Library class of this name. The served SmartRefreshLayout 2.0.5 AARs
// (io.github.scwang90) were published without jetifier and still refer to the support library (DesignUtil
// looks for a CoordinatorLayout/AppBarLayout around the refreshed content); the app uses the Material class, which this extends; no view of the app is one of these.
package android.support.design.widget;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    /** The listener under its old name; SmartRefreshLayout's DesignUtil implements it. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(
                (com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                        (bar, offset) -> listener.onOffsetChanged(this, offset));
    }
}
