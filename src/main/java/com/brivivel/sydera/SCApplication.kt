/*
 * Sets up the application process: it builds the Dagger app component, injects its own fields from
 * it, then runs startup work such as the security provider update, the notification channel,
 * favourites upload, LaunchDarkly and AppsFlyer. It stores itself in a companion singleton so
 * other code can reach the injected services and the activity and fragment component factories.
 * After startup, a foreground observer and a network-state subscription keep favourites, the
 * customer account and the server-time check current, and the check shows or dismisses the
 * device-time dialog. The remaining members read and write values in the device-settings
 * SharedPreferences.
 */
package com.brivivel.sydera

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.messaging.FirebaseMessaging
import com.brivivel.core.Constants
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.preferences.CustomerAccountPrefs
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.dagger.components.ActivityComponents
import com.brivivel.sydera.dagger.components.AppComponents
import com.brivivel.sydera.dagger.components.DaggerAppComponents
import com.brivivel.sydera.dagger.components.FragmentComponents
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.launchdarkly.LDClient
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase
import com.brivivel.sydera.model.corporate.ConversionListener
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.utils.AppLifecycleOwner
import com.brivivel.sydera.utils.OxfordTubeHelper
import com.brivivel.sydera.utils.reactive.RxBus
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.home.mytickets.DeviceTimeIncorrectFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import payment.ContextHolder
import timber.log.Timber

open class SCApplication : MultiDexApplication() {

    @Inject
    lateinit var databaseManager: DatabaseProvider

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    @Inject
    lateinit var uiPrefs: UIPrefs

    @Inject
    lateinit var getServerTimeSingleUseCase: GetServerTimeSingleUseCase

    @Inject
    lateinit var customerAccountPrefs: CustomerAccountPrefs

    @Inject
    lateinit var ldClient: LDClient

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var networkStateRepository: NetworkStateRepository

    @Inject
    lateinit var conversionListener: ConversionListener

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    @Inject
    lateinit var appsFlyerLib: AppsFlyerLib

    @Inject
    lateinit var deviceSettingsSharedPrefs: SharedPreferences

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var bus: RxBus
        private set

    @Inject
    lateinit var activityComponentsBuilder: Provider<ActivityComponents.Builder>

    /**
     * Stays null until onCreate assigns the built component.
     */
    private var components: AppComponents? = null

    /**
     * JvmName keeps this getter from clashing with the explicit getAppComponents() function on the
     * JVM; the getter delegates to that function, which builds a new, unstored component on every
     * read made before onCreate assigns one.
     */
    var appComponents: AppComponents
        @JvmName("appComponents") get() = getAppComponents()
        private set(value) { components = value }

    /**
     * The subscription's disposable is not kept, so it lives as long as the process. skip(1)
     * ignores the first emitted value, so only later emissions can trigger a fetch, and only when
     * they report connected for a logged-in user. Stream errors go to Crashlytics.
     */
    private fun observeNetworkState() {
        networkStateRepository.networkConnectedFlowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .skip(1L)
            .subscribe(
                { if (it && secureUserInfoManager.isLoggedIn) favouritesManager.fetchFavourites() },
                { CrashlyticsLogger.logException(it) }
            )
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance works for anything called during the rest of onCreate.
        INSTANCE = this
        bus = RxBus()
        MultiDex.install(this)
        // Injection must happen here, before any @Inject field is used; every later step in
        // onCreate reads those fields.
        appComponents = createAppComponents()
        appComponents?.inject(this)
        // Errors RxJava cannot deliver to a subscriber reach this global hook, and an empty
        // consumer drops them instead of passing them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())
        appComponents?.let {
            oxfordTubeHelper = OxfordTubeHelper(it)
        }
        try {
            // Posted to the main looper, so the provider update starts after onCreate returns;
            // both listener callbacks are empty, so its outcome is ignored.
            Handler(mainLooper).post {
    ProviderInstaller.installIfNeededAsync(
        applicationContext,
        object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() { }
            override fun onProviderInstallFailed(code: Int, intent: Intent?) { }
        }
    )
}
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
        createServiceDelayNotificationChannel()
        syncFavourites()
        initForegroundObserver()

        // These run on every process start, so "current app session" here means the life of this
        // process; the sessions counter rises by one per start, for example from 4 to 5.
        uiPrefs.edit().pressAndHoldAdvisoryMessageWasShownInCurrentAppSession(false)
        uiPrefs.edit().noServicesAdvisoryMessageWasShownInCurrentAppSession(false)
        uiPrefs.edit().showPromptToRateMyRide(true)
        uiPrefs.edit().setAppSessionsCounter(uiPrefs.appSessionsCounter().get() + 1)
        uiPrefs.edit().setAppReviewsInCurrentSessionCounter(0)
        // Started here and closed in onTerminate.
        ldClient.initClient()
        observeNetworkState()
        initAppsFlyer()
    }

    override fun onTerminate() {
        super.onTerminate()
        ldClient.close()
    }

    private fun initForegroundObserver() {
      // The server time check is skipped on the first foreground after launch
      var isFirstStart = true
      // isFirstStart is captured by this observer object, so clearing it once affects every later
      // foreground event.
      AppLifecycleOwner.get(this).addObserver(object : AppLifecycleOwner.AppLifecycleObserver {
        override fun inForeground(activity: Activity) {
          if (!isFirstStart) {
            checkServerTime(activity)
          }
          isFirstStart = false
          // Favourites and the customer account are refreshed on every foreground event, including
          // the first.
          refreshFavouritesList()
          refreshCustomerAccount()
        }
      })
    }

    /**
     * Open so a subclass can supply a different component; the module gets a ContextHolder
     * wrapping this application.
     */
    protected open fun createAppComponents(): AppComponents =
        DaggerAppComponents.builder().application(this).bpsModule(ContextHolder(this)).build()

    val lastDynamicSettingsRunTime: Long
        get() = deviceSettingsSharedPrefs.getLong(LAST_DYNAMIC_SETTINGS_RUN_TIME, 0)

    fun saveDynamicSettingsRunTime() {
        deviceSettingsSharedPrefs.edit().putLong(LAST_DYNAMIC_SETTINGS_RUN_TIME, System.currentTimeMillis()).apply()
    }

    /**
     * Stale when no cached response exists, when no run time was ever saved (the getter defaults
     * to 0), or when at least the refresh interval has passed since the saved run; if the clock
     * moved backwards the difference is negative and the settings count as fresh.
     */
    fun isDynamicSettingsStale() =
        databaseManager.dynamicSettingsResponse == null ||
                lastDynamicSettingsRunTime == 0L ||
                (System.currentTimeMillis() - lastDynamicSettingsRunTime) >= Constants.dynamicSettingsRefreshInterval()


    /**
     * Defaults to 0 when never saved, which isBtTokenExpired treats as expired. Example: saved at
     * t, a check at t + 1,799,999 ms is not expired and at t + 1,800,000 ms is.
     */
    val lastTimeValidBTTokenReceived: Long
        get() = deviceSettingsSharedPrefs.getLong(LAST_VALID_BT_TOKEN_RECEIVED, 0)

    // The token is treated as expired after 30 minutes
    fun isBtTokenExpired() =
        lastTimeValidBTTokenReceived == 0L ||
                (System.currentTimeMillis() - lastTimeValidBTTokenReceived) >= 1800000L

    /**
     * The value must be in System.currentTimeMillis units, because isBtTokenExpired subtracts it
     * from that clock.
     */
    fun setLastValidBtTokenTime(lastValidBtToken: Long) {
        deviceSettingsSharedPrefs.edit().putLong(LAST_VALID_BT_TOKEN_RECEIVED, lastValidBtToken)
            .apply()
    }

    /**
     * Stored in the device-settings preferences, so it survives process restarts; each set is
     * written asynchronously with apply.
     */
    var BTToken: String?
        get() = deviceSettingsSharedPrefs.getString(BT_TOKEN, "")
        set(value) {
            deviceSettingsSharedPrefs.edit().putString(BT_TOKEN, value).apply()
        }

    /**
     * Falls back without caching: while components is null, each call builds a separate component.
     */
    fun getAppComponents(): AppComponents = components ?: createAppComponents()

    fun refreshFavouritesList() {
        favouritesManager.fetchFavourites()
    }

    fun checkServerTime(activity: Activity) {
        // Disposing first cancels any request still running, so overlapping foreground events
        // leave only the latest one.
        getServerTimeSingleUseCase.dispose()
        getServerTimeSingleUseCase.executeSingle(
            onSuccess = { response ->
                if (response != null && response != -1L) {
                    // A valid response is stored alongside the elapsed-realtime reading taken at
                    // the same moment; null, -1 and errors leave the stored time unchanged, but
                    // every outcome still updates the dialog.
                    customerAccountPrefs.serverTime().put(response)
                    customerAccountPrefs.elapsedRealtimeTimestamp()
                        .put(SystemClock.elapsedRealtime())
                    updateDeviceTimeFragment(activity)
                } else {
                    updateDeviceTimeFragment(activity)
                }
                Timber.d("Server time is $response")
            },
            onError = {
                updateDeviceTimeFragment(activity)
            },
            params = Unit
        )
    }

    fun updateDeviceTimeFragment(activity: Activity) {
        // The dialog is shown only to a logged-in user whose device time is wrong. The tag lookup
        // stops a second copy from being added. In every other case an existing dialog is
        // dismissed, and activities that are not AppCompatActivity are left untouched.
        if (secureUserInfoManager.isLoggedIn && !secureUserInfoManager.isDeviceTimeCorrect() && activity is AppCompatActivity) {
            if (activity.supportFragmentManager.findFragmentByTag("DeviceTimeIncorrectFragment") == null) {
                DeviceTimeIncorrectFragment.newInstance()
                    .show(activity.supportFragmentManager, "DeviceTimeIncorrectFragment")
            }
        } else if (activity is AppCompatActivity) {
            (activity.supportFragmentManager.findFragmentByTag("DeviceTimeIncorrectFragment") as? BaseDialogFragment)?.dismiss()
        }
    }

    fun refreshCustomerAccount() {
        // No handlers are attached, so both the result and any error are ignored; errors reach the
        // global RxJava hook, which onCreate set to drop them.
        customerAccountManager.refreshSessionKeysRx()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun createServiceDelayNotificationChannel() {
        val name = getString(R.string.service_delay_notification_channel_name)
        // Channel id and name both come from string resources.
        val channel: NotificationChannel = NotificationChannel(
            getString(R.string.service_delay_notification_channel_id),
            name,
            NotificationManager.IMPORTANCE_HIGH
        )

        val manager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)

        // The FCM topic is the same string as the channel's display name.
        FirebaseMessaging.getInstance().subscribeToTopic(name)
    }

    /**
     * A fresh builder is taken from the provider for each call, so each activity gets its own
     * component.
     */
    fun createActivityComponents(activity: SCActivity): ActivityComponents =
        activityComponentsBuilder.get().activity(activity).build()

    fun createFragmentComponents(
        activityComponents: ActivityComponents,
        fragment: Fragment
    ): FragmentComponents {
        // The fragment component is built from the given activity's component, so it belongs to
        // that activity's graph.
        return activityComponents
            .fragmentsComponentsBuilder()
            .get()
            .fragment(fragment)
            .build()
    }

    /**
     * Defaults to false when the key was never written.
     */
    fun isUserCustomLocation(): Boolean = deviceSettingsSharedPrefs.getBoolean(
        USER_CUSTOM_LOCATION, false)

    fun setLocationChanged(value: Boolean) = deviceSettingsSharedPrefs.edit()
        .putBoolean(USER_CUSTOM_LOCATION, value).apply()

    fun setLastActivity(value: String) = deviceSettingsSharedPrefs.edit().putString(LAST_ACTIVITY, value)
        .apply()

    fun setLastPasswordGrantTime(t: Long) =
        deviceSettingsSharedPrefs.edit().putLong(LAST_SUCCESSFUL_PASSWORD_GRANT, t)
            .apply()

    fun setLastClientCredentialsTime(t: Long) =
        deviceSettingsSharedPrefs.edit().putLong(LAST_SUCCESSFUL_CLIENT_CREDENTIALS, t)
            .apply()

    fun setPWGFailureCount(count: Int) = deviceSettingsSharedPrefs.edit()
        .putInt(PWG_FAILURE_COUNT, count).apply()

    /**
     * Read from string resources on every access.
     */
    val launchDarklyKey: String
        get() {
            return getString(R.string.launchdarkly)
        }

    /**
     * Both counters default to 0 and are written asynchronously with apply.
     */
    var tokenRefreshFailureCount: Int
        get() = deviceSettingsSharedPrefs.getInt(TOKEN_REFRESH_FAILURE_COUNT, 0)
        set(value) = deviceSettingsSharedPrefs.edit()
            .putInt(TOKEN_REFRESH_FAILURE_COUNT, value).apply()

    var currentBasketCount: Int
        get() = deviceSettingsSharedPrefs.getInt(CURRENT_BASKET_COUNT, 0)
        set(value) = deviceSettingsSharedPrefs.edit()
            .putInt(CURRENT_BASKET_COUNT, value).apply()

    private fun syncFavourites() {
        // Runs once per process start with no handlers; errors are dropped by the global RxJava
        // hook.
        favouritesManager.uploadLocalFavourites().subscribe()
    }

    /**
     * init must run before start; both use the application context.
     */
    fun initAppsFlyer() {
        appsFlyerLib.init(
            getString(R.string.appsflyer_dev_key),
            conversionListener,
            applicationContext
        )
        appsFlyerLib.start(applicationContext)
    }

    companion object {
        /**
         * Assigned in onCreate; getInstance throws UninitializedPropertyAccessException if called
         * before then.
         */
        lateinit var INSTANCE: SCApplication

        @JvmStatic
        fun getInstance(): SCApplication = INSTANCE

        /**
         * These strings are the stored preference keys, so each value must stay exactly as written
         * to keep reading data saved earlier.
         */
        private const val LAST_DYNAMIC_SETTINGS_RUN_TIME = "last_ds_setting_run_time"
        private const val LAST_VALID_BT_TOKEN_RECEIVED = "last_valid_bt_token_received"
        private const val BT_TOKEN = "valid_bt_token"
        private const val CURRENT_BASKET_COUNT = "current_basket_count"
        private const val USER_CUSTOM_LOCATION = "user_custome_location"
        private const val LAST_ACTIVITY = "last_activity"
        private const val PWG_FAILURE_COUNT = "pwg_failure_count"
        private const val LAST_SUCCESSFUL_PASSWORD_GRANT = "last_successful_password_grant"
        private const val LAST_SUCCESSFUL_CLIENT_CREDENTIALS = "last_successful_client_credentials"
        private const val TOKEN_REFRESH_FAILURE_COUNT = "token_refresh_failure_count"
        /**
         * Process-wide value that nothing in this class assigns; the custom setter only stores it.
         */
        var oxfordKml: Kml? = null
            set(value) {field = value}
        /**
         * Assigned in onCreate from the app component.
         */
        var oxfordTubeHelper: OxfordTubeHelper? = null
            set(value) {field = value}
    }
}
