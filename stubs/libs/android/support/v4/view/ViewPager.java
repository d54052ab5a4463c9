// Stand-in for the Android Support Library class of this name. The served SmartRefreshLayout 2.0.5 AARs
// (io.github.scwang90) were published without jetifier and still refer to the support library (SmartUtil
// tests views against it); the app uses the AndroidX class, which this extends; no view of the app is one of these.
package android.support.v4.view;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(android.content.Context context) {
        super(context);
    }
}
