/*
 * Gates the app on runtime permissions. Each resume recomputes the missing set with
 * getMissingPermissions. When the set is empty it launches the splash screen and closes; otherwise
 * it sends a denial tag. goToSettings opens the system app-details page so the user can grant
 * permissions there, and coming back from it runs onResume again. getMissingPermissions is static
 * and is also used by the splash screen to decide whether to request permissions.
 */
package com.sydera.views.start;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.google.a.a.a.a.a.a_2;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.views.common.SCBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionsRequiredActivity extends SCBaseActivity {

    @Override
    protected void onResume() {
        super.onResume();
        appSeeUtils.logScreen("permissionsAlert");
        // Rechecked on every resume, so newly granted permissions are picked up after returning
        // from the settings page without any result callback.
        final List<String> permissions = getMissingPermissions(this);
        if (permissions.size() == 0) {
            // An empty list means every counted permission is granted. The flow hands off to the
            // splash screen, and finish removes this screen from the back stack.
            SplashScreenActivity_.createIntentBuilder(this).a();
            finish();
        } else {
            BrivivelTagManager_.getInstance(this).sendTag("permissionsDeniedEvent", null);
        }
    }

    void goToSettings() {
        BrivivelTagManager_.getInstance(this).sendTag("goToPermissionSettingsClickEvent", null);
        Intent in = new Intent();
        in.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI scopes the settings page to this app's own details.
        in.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(in);
    }

    /**
     * Walks the manifest-requested permissions in declared order and collects the ones not
     * granted, skipping the install-referrer entry and CAMERA, and conditionally
     * SYSTEM_ALERT_WINDOW. Example: requested [SYSTEM_ALERT_WINDOW, ACCESS_FINE_LOCATION], both
     * denied, gives [ACCESS_FINE_LOCATION], because the overlay entry came first while the list
     * was still empty; in the reverse order both would be returned.
     */
    public static List<String> getMissingPermissions(final Context context) {
        List<String> missingPermissions = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = info.requestedPermissions;
            for (String perm : permissions) {
                if (!perm.equals("com.google.android.finsky.permission.BIND_GET_INSTALL_REFERRER_SERVICE") && ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                    // the overlay permission only counts when another permission is already missing
                    if (perm.equals(Manifest.permission.SYSTEM_ALERT_WINDOW) && missingPermissions.size() == 0) {
                        continue;
                    } else if (perm.equals(android.Manifest.permission.CAMERA)) {
                        // CAMERA is never reported as missing, even when denied.
                        continue;
                    }
                    missingPermissions.add(perm);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup happens before the loop, so an empty list is returned, which
            // callers treat as everything granted.
            a_2.a(e);
        }
        return missingPermissions;
    }
}
