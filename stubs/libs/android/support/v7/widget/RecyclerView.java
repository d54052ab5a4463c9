// Stand-in for the Android Support Library class of this name. The served SmartRefreshLayout 2.0.5 AARs
// (io.github.scwang90) were published without jetifier and still refer to the support library (SmartUtil
// tests views against it); the app uses the AndroidX class, which this extends; no view of the app is one of these.
package android.support.v7.widget;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
