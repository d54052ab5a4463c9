// Stand-in for the Android Support Library class of this name. The served SmartRefreshLayout 2.0.5 AARs
// (io.github.scwang90) were published without jetifier and still refer to the support library (DesignUtil
// looks for a CoordinatorLayout/AppBarLayout around the refreshed content); the app uses the AndroidX class, which this extends; no view of the app is one of these.
package android.support.design.widget;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
