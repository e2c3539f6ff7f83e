/*
 * Counts started activities across the application and tells a single observer when the app moves
 * to the foreground. get registers lifecycle callbacks on one shared instance, and
 * onActivityStarted and onActivityStopped move the counter up and down. The step from zero to one
 * started activity signals foreground.
 */
package com.brivivel.sydera.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppLifecycleOwner private constructor() {
    companion object {
        /**
         * Single shared instance; the first get call for an application registers its callbacks
         * on that application.
         */
        private val newInstance = AppLifecycleOwner()

        private var registeredApplication: Application? = null

        @JvmStatic
        @Synchronized
        fun get(application: Application): AppLifecycleOwner {
            // This is an identity check, so passing a different Application registers a second set
            // of callbacks on the same instance, and both then feed the one counter.
            if (registeredApplication !== application) {
                registeredApplication = application
                newInstance.init(application)
            }
            return newInstance
        }
    }

    private var activityReferences: Int = 0
    private var isActivityChangingConfigurations: Boolean = false

    interface AppLifecycleObserver {
        fun inForeground(activity: Activity) {}
    }

    private var lifecycleObserver: AppLifecycleObserver? = null

    /**
     * Replaces any earlier observer, so only the most recent one is notified.
     */
    fun addObserver(lifecycleObserver: AppLifecycleObserver) {
        this.lifecycleObserver = lifecycleObserver
    }

    internal fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // Example: rotation stops the activity with isChangingConfigurations true and the
                // count drops from 1 to 0. The recreated activity then brings it back to 1, but
                // the flag stored at stop suppresses the foreground call.
                if (++activityReferences == 1 && !isActivityChangingConfigurations) {
                    lifecycleObserver?.inForeground(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                isActivityChangingConfigurations = activity.isChangingConfigurations
                if (--activityReferences == 0 && !isActivityChangingConfigurations) {
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })
    }
}
