/*
 * Receives whether the location permission is granted, from PermissionHelper.
 */
package com.zennora.base.permission;

public interface PermissionCallback {
    void onResult(boolean granted);
}
