/*
 * Stands in for the old support library's FragmentActivity (com.android.support:support-fragment),
 * which Glide 3.7.0 names in RequestManagerRetriever (an instanceof check in get(Context) before it
 * takes the Activity path, and get(FragmentActivity)). The app's activities are AndroidX ones, so
 * none is an instance of this class and Glide binds its requests to the plain Activity, as it does
 * in an app without the support library.
 */
package android.support.v4.app;

public abstract class FragmentActivity extends android.app.Activity {

    public abstract FragmentManager getSupportFragmentManager();
}
