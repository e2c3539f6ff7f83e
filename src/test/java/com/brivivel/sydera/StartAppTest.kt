package com.brivivel.sydera

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartAppTest`), also run with the other tests: starts the
 * backend stand-in and puts the device online, then the app as Android would, from the manifest (its application, then its launcher
 * activity), and prints what each screen shows, following the activities each one starts. A dialog is printed
 * and answered with its negative button where it has one (the user declining), else the run stops there.
 * It checks that the splash hands over to TabActivity, which shows the start screen it chose.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val backend = BackendStandIn.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            println("application: ${app.javaClass.name}")
            SignedIn.online(app as SCApplication)
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var screens = 0
            var activity: Activity? = null
            while (intent != null && screens++ < MAX_SCREENS) {
                val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                showWindow(activity)
                println("activity: ${activity.javaClass.name}")
                intent = settle(activity)
                (activity as? FragmentActivity)?.let { shownFragments(it.supportFragmentManager) }
                    ?.forEach { println("  fragment: ${it.javaClass.name}") }
                visibleTexts(activity.window.decorView).forEach { println("  text: $it") }
            }
            assertTrue(activity is TabActivity)
            val navController = (activity as TabActivity).findNavController(R.id.fragmentContainer)
            assertEquals(navController.graph.startDestinationId, navController.currentDestination?.id)
        } finally {
            backend.stop()
        }
    }

    /**
     * A rider who leaves the app (Home) while the splash fetches its remote config, and comes back, is taken on
     * to the start screen: the splash doesn't wait for good.
     */
    @Test
    fun goesOnAfterTheRiderLeavesWhileItLoads() {
        val backend = BackendStandIn.start()
        val app = ApplicationProvider.getApplicationContext<SCApplication>()
        SignedIn.online(app)
        UIPrefs(app).showTutorial().put(false)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        try {
            OnScreen.show(splash.setup().get())
            OnScreen.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            // the rider leaves (Home) and comes back between any two of the app's steps, until the splash goes on
            val looper = shadowOf(Looper.getMainLooper())
            val end = System.currentTimeMillis() + SETTLE.toMillis()
            while (shadowOf(splash.get()).peekNextStartedActivity() == null) {
                check(System.currentTimeMillis() < end) { "the splash still waits" }
                splash.pause().stop().restart().resume()
                if (looper.isIdle) Thread.sleep(STEP.toMillis() / 5) else looper.runOneTask()
            }
            assertEquals(TabActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
        } finally {
            splash.close()
            backend.stop()
        }
    }

    /** Shows the activity's window as Android's window manager does; Robolectric leaves it hidden. */
    private fun showWindow(activity: Activity) {
        ReflectionHelpers.callInstanceMethod<Any>(
            activity.window.decorView.viewRootImpl, "handleAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true),
        )
    }

    /** Runs the main looper until the activity starts another one, or the time is up; answers dialogs. */
    private fun settle(activity: Activity): Intent? {
        val deadline = System.nanoTime() + SETTLE.toNanos()
        var answered: AlertDialog? = null
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP)
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            if (dialog != null && dialog !== answered && dialog.isShowing) {
                answered = dialog
                println("  dialog: ${visibleTexts(dialog.window!!.decorView)}")
                val no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                if (no == null || !no.isShown) return null
                println("  pressed: ${no.text}")
                no.tap()
            }
            Thread.sleep(STEP.toMillis() / 2)
        }
        return null
    }

    private fun shownFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val MAX_SCREENS = 3
        val SETTLE: Duration = Duration.ofSeconds(10)
        val STEP: Duration = Duration.ofMillis(100)
    }
}
