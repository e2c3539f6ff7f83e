/*
 * Entry screen. onCreate initializes the third-party SDKs and registers the BouncyCastle provider.
 * Each resume checks for root and then, unless blocked, checks permissions. With every permission
 * granted, prepareAndNavigate refreshes data and either opens the tutorial or runs initializeApp.
 * initializeApp runs four setup tasks in parallel and, on success, error or timeout, opens the
 * tabbed home screen and finishes. Denied permissions send the user to
 * PermissionsRequiredActivity. rootDialog and initSubscription are shared across these steps and
 * released in onDestroy.
 */
package com.sydera.views.start;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.appsee.Appsee;
import com.appsflyer.h;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sydera.R;
import com.sydera.logic.DatabaseManager;
import com.sydera.logic.DynamicsSettingsService_;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.RootDetectionUtil;
import com.sydera.logic.UnregisteredUserInfoManager;
import com.sydera.logic.location.MyLocationManager_;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.CLog;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.utils.mock.MockManager_;
import com.sydera.views.base.TabActivity_;
import com.sydera.views.buy.CacheTicketManager;
import com.sydera.views.common.SCBaseActivity;
import com.sydera.views.tutorial.TutorialActivity_;

import io.fabric.sdk.android.c;
import io.reactivex.a_2;
import io.reactivex.disposables.b;
import io.reactivex.t;
import io.realm.Realm;

import java.io.IOException;
import java.security.Security;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.BadPaddingException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SplashScreenActivity extends SCBaseActivity {

    private static final String TAG = SplashScreenActivity.class.getCanonicalName();

    DatabaseManager databaseManager;
    UnregisteredUserInfoManager unregisteredUserInfoManager;
    CacheTicketManager cacheTicketManager;
    UIPrefs_ uiPrefs;
    FavouritesManager favouritesManager;

    protected AlertDialog rootDialog;

    private b initSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crash reporting is gated by a resource flag, so it can differ per build configuration.
        if (getResources().getBoolean(R.bool.send_crashlytics_log)) {
            c.a(this, new Crashlytics());
        }

        final AppSeeUtils_ appSeeUtils = AppSeeUtils_.getInstance(this);
        appSeeUtils.startAppSee();

        if(getResources().getBoolean(R.bool.appsflyer_send_allowed)) {
            h.c().a(getApplication());

            fetchAdvertisingId();
        }

        // Runs on every onCreate; Security.addProvider adds nothing and returns -1 when a provider
        // of the same name is already installed.
        Security.addProvider(new BouncyCastleProvider());
    }

    private void fetchAdvertisingId() {
        // getAdvertisingIdInfo blocks and may not be called on the main thread, so the lookup runs
        // on its own thread.
        new Thread(() -> {
            try {
                final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                if(adInfo != null) {
                    Appsee.set3rdPartyId("AppsFlyer", adInfo.getId(),  true);
                }
            } catch (Exception e) {
                // Any failure is only logged, and the third-party id is then not set.
                CLog.a(TAG, "error with appsflyer and appsee integration", e);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A rooted device that may not run the app gets a blocking dialog and the flow stops here;
        // otherwise permissions are checked.
        final boolean isRooted = checkRootedDevice();
        if(!isRooted) {
            checkPermissions();
        }
        // Started on every resume, whatever the root and permission outcome.
        DynamicsSettingsService_.intentBuilder(getApplicationContext()).a();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(rootDialog != null) {
            rootDialog.dismiss();
        }

        // Disposing drops a pending result so no navigation happens after the activity is gone.
        if(initSubscription != null && !initSubscription.isDisposed()) {
            initSubscription.dispose();
        }
    }

    void navigateFirstScreen() {
        // On the tutorial path initializeApp is not called and this activity is not finished here.
        boolean showTutorial = uiPrefs.isShowTutorial().b();

        if(showTutorial) {
            TutorialActivity_.intentBuilder(this).a();

            // always_show_tutorials keeps the flag set so the tutorial appears on every launch.
            if(!getResources().getBoolean(R.bool.always_show_tutorials)) {
                uiPrefs.isShowTutorial().b(false);
            }
        } else {
            initializeApp();
        }
    }

    private void initializeApp() {
        // Keeps a second resume from starting another initialization while one is pending; a
        // finished or disposed one allows a new run.
        if(initSubscription != null && !initSubscription.isDisposed()) {
            return;
        }

        a_2 mockPartRequest = a_2.a(() -> {
            MockManager_.getInstance(SplashScreenActivity.this).initialize();
        }).b(io.reactivex.f.a_2.d());

        a_2 databasePartRequest = a_2
                .a(() -> {
                    // try-with-resources closes the Realm instance on every path, and word data is
                    // loaded only when missing, so later launches skip the load.
                    try (final Realm realm = Realm.getDefaultInstance()){
                        if (databaseManager.isWordDataMissing(realm)) {
                            databaseManager.populateWordOfTheDay(realm);
                        }
                    } catch (IOException e) {
                        CLog.a(TAG, "unable to load JSON file with words", e);
                    } catch (BadPaddingException e) {
                        CLog.a(TAG, "Error with decryption method", e);
                    }
                })
                .b(io.reactivex.f.a_2.d());

        a_2 basketCachingPartRequest = a_2
                .a(() -> {
                    cacheTicketManager.refreshBasket();
                })
                .b(io.reactivex.f.a_2.d());

        t<Boolean> registrationPartRequest = t
                .c(() -> {
                    // The token is fetched only for its side effect; this task always yields
                    // false.
                    unregisteredUserInfoManager.getUnregistredUserToken();
                    return false;
                })
                .b(io.reactivex.f.a_2.d());

        // The combining function keeps only the registration value d and discards the other three
        // results.
        initSubscription = t.a(
                mockPartRequest.a(false),
                databasePartRequest.a(false),
                basketCachingPartRequest.a(false),
                registrationPartRequest,
                (a, b, c, d) -> d)
                .a(10, TimeUnit.SECONDS)
                .a(io.reactivex.a.b.a_2.a())
                .a((v, t) ->
                {
                    // A TimeoutException is logged separately from other errors. Either way
                    // navigation still proceeds.
                    if (t != null && t instanceof TimeoutException) {
                        Log.d(TAG, "timeout on initialization");
                    } else if (t != null) {
                        CLog.a(TAG, "Error during initialization on splashScreen", t);
                    }
                    // Navigation is held back while the rooted-device dialog is showing, leaving
                    // the user on this screen.
                    if (rootDialog == null || !rootDialog.isShowing()) {
                        TabActivity_.IntentBuilder_ builder = TabActivity_.intentBuilder(SplashScreenActivity.this);
                        // noLocationSet is true when no saved location exists.
                        builder.noLocationSet(MyLocationManager_.getInstance(this).getMyLocation().get() == null);
                        // v is null when an error or timeout occurred, and false is passed in that
                        // case.
                        builder.initializationResult(v != null ? v : false);
                        builder.a();
                        finish();
                    }
                });
    }

    protected void checkPermissions() {
        List<String> missingPermissions = PermissionsRequiredActivity.getMissingPermissions(this);
        // Uses request code 125; the outcome arrives in onRequestPermissionsResult.
        if (missingPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    125);
        } else {
            prepareAndNavigate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isFinishing()) {
            CLog.b(TAG, "onConnectionTimeoutBroadcastReceived: cant display popup");
        } else {
            int grantedPermissions = 0;
            // An empty result array changes nothing here; the next onResume repeats the check.
            if (grantResults != null && grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        ++grantedPermissions;
                    }
                }

                // Example: three results with two granted gives 2 < 3, so the permissions screen
                // opens and this one finishes. When all are granted nothing happens here, and the
                // checkPermissions in the following onResume navigates.
                if (grantedPermissions < grantResults.length) {
                    PermissionsRequiredActivity_.intentBuilder(this).a();
                    finish();
                }
            }
        }
    }

    private void prepareAndNavigate() {
        // Runs before navigateFirstScreen, so it happens on both the tutorial and the
        // initialization paths.
        databaseManager.refreshOpcoItems(false, null);
        favouritesManager.resetFavouritesTimestamp();
        navigateFirstScreen();
    }

    protected void logConnectionTimeout() {
        CLog.b(TAG, "onConnectionTimeoutBroadcastReceived");
    }

    private boolean checkRootedDevice() {
        // check if the device is rooted
        if (RootDetectionUtil.isRooted()) {
            // A rooted device that is allowed to run only gets a toast, and returning false lets
            // the permission check proceed.
            if (RootDetectionUtil.canRunOnRootedDevice(getApplicationContext())) {
                if (!"release".equalsIgnoreCase("qa")) {
                    Toast.makeText(SplashScreenActivity.this,
                            R.string.error_rooted_device,
                            Toast.LENGTH_LONG).show();
                }
                return false;
            }
            else {

                // Any earlier dialog is dismissed before being replaced, so repeated resumes do
                // not stack dialogs.
                if(rootDialog != null) {
                    rootDialog.dismiss();
                }

                rootDialog = RootDetectionUtil.createRootedDeviceDialog(this);
                rootDialog.show();
                return true;
            }
        } else {
            return false;
        }
    }

    void afterViews() {
    }
}
