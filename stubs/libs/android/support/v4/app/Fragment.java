/*
 * Stands in for the old support library's Fragment, the base class of Glide 3.7.0's
 * SupportRequestManagerFragment, with the members Glide's RequestManagerRetriever calls. No
 * instance is made: the app's fragments are AndroidX ones (see FragmentActivity here).
 */
package android.support.v4.app;

public abstract class Fragment {

    public abstract FragmentActivity getActivity();

    public abstract FragmentManager getChildFragmentManager();

    public void onAttach(android.app.Activity activity) {
    }

    public void onDetach() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
