/*
 * Stands in for the old support library's FragmentTransaction, with the members Glide 3.7.0's
 * RequestManagerRetriever calls (see FragmentActivity here).
 */
package android.support.v4.app;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract int commitAllowingStateLoss();
}
