// Stand-in for PermissionsDispatcher (permissions.dispatcher); see PermissionRequest for why. A pending request
// that can also run the guarded action once Android grants the permissions.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
