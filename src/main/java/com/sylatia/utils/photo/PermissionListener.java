/*
 * Callback with no state: onGranted takes nothing, onDenied receives the denied permission names.
 */
package com.sylatia.utils.photo;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
