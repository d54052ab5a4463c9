/*
 * Stands in for the old support library's FragmentManager, with the members Glide 3.7.0's
 * RequestManagerRetriever calls (see FragmentActivity here).
 */
package android.support.v4.app;

public abstract class FragmentManager {

    public abstract FragmentTransaction beginTransaction();

    public abstract Fragment findFragmentByTag(String tag);
}
