/*
 * Declares a contract for attaching an activity result callback to an ActivityResultCaller and
 * later detaching it, with static helpers in Defaults.
 */
package activityresult

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller

interface ActivityResultRegistrar {
  fun register(
    activityResultCaller: ActivityResultCaller,
    activityResultCallback: ActivityResultCallback<*>
  )
  fun unregister()

  abstract class Defaults {
    companion object {
      @JvmStatic
      fun registerDefault(
        registrar: ActivityResultRegistrar,
        activityResultCaller: ActivityResultCaller,
        activityResultCallback: ActivityResultCallback<*>
      ) {

      }

      @JvmStatic
      fun init(registrar: ActivityResultRegistrar) {

      }
    }
  }
}
