// Stand-in for XXPermissions (com.hjq.permissions), not served by Maven Central: told which permissions Android granted or denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** @param allGranted whether every permission asked for was granted */
    void onGranted(List<String> permissions, boolean allGranted);

    /** @param doNotAskAgain whether Android will no longer ask the user for one of them */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
