/*
 * Wraps Firebase Remote Config. fetchRemoteConfig returns a Completable that applies the minimum
 * fetch interval, then fetches and activates the values, and completes once the fetch task
 * finishes. Each stage logs a success or failure analytics event. appKey reads a single string
 * from the active config and logs whether it was empty.
 */
package remoteconfig

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class FirebaseRemoteConfigRepository(
  private val config: FirebaseRemoteConfig,
  private val firebaseAnalytics: FirebaseAnalytics
) {
  // Minimum fetch interval of one day
  private val configSettings =
    remoteConfigSettings {
      // 24 × 60 × 60 = 86400 seconds.
      setMinimumFetchIntervalInSeconds(86400)
    }

  /**
   * Completable.create runs its lambda once per subscriber, so nothing happens until subscription
   * and every subscription repeats the settings and fetch steps.
   */
  fun fetchRemoteConfig(activity: Activity): Completable =
    Completable.create { setSettingsAndFetch(activity, it) }

  /**
   * Returns the same Completable as fetchRemoteConfig under another name.
   */
  fun fetchConfig(activity: Activity): Completable = fetchRemoteConfig(activity)

  private fun setSettingsAndFetch(activity: Activity, completable: CompletableEmitter) =
    config.setConfigSettingsAsync(configSettings)
      .addOnSuccessListener {
        firebaseAnalytics.logEvent("remote_config_settings_success", null)
      }
      .addOnFailureListener {
        firebaseAnalytics.logEvent("remote_config_settings_failure", null)
      }
      .addOnCompleteListener {
        // Chained on completion rather than success, so the fetch still runs when applying the
        // settings failed.
        config.fetchAndActivate()
          .addOnSuccessListener {
            firebaseAnalytics.logEvent("remote_config_fetch_success", null)
          }
          .addOnFailureListener {
            firebaseAnalytics.logEvent("remote_config_fetch_failure", null)
          }
          .addOnCompleteListener {
            // Only onComplete is ever signalled, so a failed fetch still completes the
            // Completable.
            completable.onComplete()
          }
      }

  /**
   * The value is returned as it is; an empty value reaches the caller and differs only in the
   * analytics event.
   */
  fun appKey(): String {
    firebaseAnalytics.logEvent("remote_config_key_start", null)
    val remoteKey = config.getString(KEY_PID_TOKEN)

    if (remoteKey.isNotEmpty()) {
      firebaseAnalytics.logEvent("remote_config_key_not_empty", null)
    } else {
      firebaseAnalytics.logEvent("remote_config_key_empty", null)
    }

    return remoteKey
  }

  companion object {
    /**
     * Remote config key name under which appKey looks up its value.
     */
    private const val KEY_PID_TOKEN = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDuKv8NpHiXM337S8qm"
  }
}
