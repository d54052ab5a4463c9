// Stand-in for PermissionsDispatcher (permissions.dispatcher). The served 4.8.0/4.9.2 lack
// PermissionUtils.getTargetSdkVersion, which the tree's generated *PermissionsDispatcher classes call, and the
// older versions that have it are built on the pre-AndroidX support library. A pending request: ask again or give up.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
