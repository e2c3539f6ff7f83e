package com.brivivel.sydera

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The screen tests' common start and reading: the app from its launcher, as a rider opens it, the looper idled
 * until what a test waits for shows, and the views' visible texts.
 */
object OnScreen {

    val app: SCApplication get() = ApplicationProvider.getApplicationContext()

    /** The activities [launch] built in this test, ended by [end]. */
    private val built = ArrayList<ActivityController<out Activity>>()

    /**
     * Starts the app from the launcher with the device online (the backend stand-in must be running), past the
     * splash and its permissions dialog (declined), into TabActivity; the tutorial only when [tutorial]; then,
     * when [signedIn], signs the stand-in's test rider in through the login screen ([signIn]).
     */
    fun start(signedIn: Boolean = false, tutorial: Boolean = false): TabActivity {
        SignedIn.online(app)
        UIPrefs(app).showTutorial().put(tutorial)
        // a rider's finger: the device is in touch mode, where no view takes the focus a field gives up
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return (follow(launch(launch)) as TabActivity).also { tab ->
            // its start screen, which it chooses once it has read its navigation flag (on another thread)
            await { (tab.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination != null }
            if (signedIn) signIn(tab)
        }
    }

    /**
     * Signs in as a rider does: the drawer's Login, the email and password typed, the sign-in button; the login
     * screen shows its success for two seconds, then closes and [tab] comes back to the front ([over]).
     */
    fun signIn(tab: TabActivity, email: String = "rider@example.test", password: String = "Rider-Pass-1") {
        drawer(tab, R.id.login_button)
        over(tab) {
            view<EditText>(R.id.email_input).setText(email)
            view<EditText>(R.id.passwordInput).setText(password)
            tap(view<View>(R.id.registerButton))
        }
    }

    /**
     * Opens the activity [from] starts ([follow]) and runs [use] on it, with [from] stopped meanwhile, as Android stops
     * an activity another one covers; once the opened one has finished (time passing, for one that closes after a
     * delay), it goes and [from] comes back to the front.
     */
    fun over(from: Activity, use: (Activity) -> Unit) {
        val opened = follow(from)
        val back = built.first { it.get() === from }.pause().stop()
        use(opened)
        close(opened)
        back.restart().resume()
        idle()
    }

    /**
     * Waits until the app finishes [activity] (time passing, for one that closes after a delay), then removes its window
     * and ends it, as Android does; its result goes to [caller], the activity that started it for one.
     */
    fun close(activity: Activity, caller: Activity? = null) {
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.isFinishing }
        val controller = built.first { it.get() === activity }.also { built.remove(it) }
        removeWindow(activity)
        controller.close()
        idle()
        caller?.let { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
    }

    private fun removeWindow(activity: Activity) {
        activity.windowManager.removeViewImmediate(activity.window.decorView)
        ReflectionHelpers.setField(activity, "mWindowAdded", false)
    }

    /**
     * Creates, starts and shows the activity of [intent], as Android does for an activity started by the app; one
     * started for a result knows its [caller] (Activity.getCallingActivity).
     */
    fun launch(intent: Intent, caller: Activity? = null): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).also { built.add(it) }
            .also { c -> caller?.let { shadowOf(c.get()).setCallingActivity(it.componentName) } }.setup().get().also { show(it) }
    }

    /** Runs [from] until it starts another activity (answering dialogs with their negative button), and opens that. */
    fun follow(from: Activity): Activity {
        var answered: AlertDialog? = null
        await {
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            if (dialog != null && dialog !== answered && dialog.isShowing) {
                answered = dialog
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.let { tap(it) }
            }
            shadowOf(from).peekNextStartedActivity() != null
        }
        val next = shadowOf(from).nextStartedActivity
        return launch(next, from.takeIf { shadowOf(from).peekNextStartedActivityForResult()?.intent === next })
    }

    /** Shows the activity's window as Android's window manager does; Robolectric leaves it hidden. */
    fun show(activity: Activity) {
        ReflectionHelpers.callInstanceMethod<Any>(
            activity.window.decorView.viewRootImpl, "handleAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true),
        )
        idle()
    }

    /** Turns the phone: the system makes [activity] again from its saved state; returns the new one, shown. */
    fun turn(activity: Activity): Activity {
        activity.recreate()
        idle()
        return ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").get().also { show(it) }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [condition] holds, a frame's time passing at each look (so the windows lay out what
     * changed, as their next frame would); fails after [seconds].
     */
    fun await(seconds: Int = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            layOutLists()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "still not shown: ${texts(roots())}" }
            Thread.sleep(20)
        }
    }

    /** The root views of every window shown now: activities, dialogs, popups. */
    fun roots(): List<View> = ReflectionHelpers.callStaticMethod<Any>(
        Class.forName("android.view.WindowManagerGlobal"), "getInstance",
    ).let { ReflectionHelpers.getField<ArrayList<View>>(it, "mViews").toList() }.filter { it.isShown }

    /** The texts shown under [views], in order. */
    fun texts(views: List<View>): List<String> = views.flatMap { texts(it) }
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown views (in every window) that satisfy [test]. */
    fun find(test: (View) -> Boolean): List<View> = roots().flatMap { all(it) }.filter { it.isShown && test(it) }
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Waits for a view of that id that shows on screen ([onScreen]). */
    fun <V : View> view(id: Int): V {
        var shown: View? = null
        await { shown = find { it.id == id }.firstOrNull { onScreen(it) }; shown != null }
        @Suppress("UNCHECKED_CAST") return shown as V
    }

    /** Waits for a shown text view holding [text], and taps it (or its nearest clickable parent). */
    fun click(text: String) {
        await { textView(text) != null }
        var view: View = textView(text)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        tap(view)
    }

    /**
     * Whether some of [view] shows in its window, once scrolled into view where it sits in a scroll view or list, as a
     * finger would scroll it.
     */
    fun onScreen(view: View): Boolean {
        if (!view.isShown) return false
        // a bottom sheet that holds it is dragged up first
        generateSequence(view.parent as? View) { it.parent as? View }
            .mapNotNull { ((it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>) }
            .filter { it.state == BottomSheetBehavior.STATE_COLLAPSED }
            .forEach { sheet -> sheet.state = BottomSheetBehavior.STATE_EXPANDED; await(5) { sheet.state == BottomSheetBehavior.STATE_EXPANDED } }
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        layOutLists()
        return view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())
    }

    /** Taps [view] as a finger does: fails unless some of it shows on screen ([onScreen]). */
    fun tap(view: View) {
        check(onScreen(view)) { "not on screen: ${name(view)} ${view.width}x${view.height}" }
        view.performClick()
        idle()
    }

    private fun name(view: View) = if (view.id > 0) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "${view.javaClass.simpleName} without a name" } else view.javaClass.simpleName

    private fun textView(text: String): View? = find { it is TextView && it.text.toString() == text }.firstOrNull()

    /** Waits until a shown text contains [text]. */
    fun awaitText(text: String) = await { texts(roots()).any { it.contains(text) } }

    /** Waits until [activity] shows a fragment of [type], at any depth. */
    fun shows(activity: FragmentActivity, type: Class<out Fragment>) = await { fragments(activity.supportFragmentManager).any { type.isInstance(it) && it.isVisible } }
    fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Taps the one link in [view]'s text (the one reading [text], where it has more): its span's click runs, as the text's link movement runs it. */
    fun clickLink(view: TextView, text: String? = null) = (view.text as Spanned).let { t ->
        t.getSpans(0, t.length, ClickableSpan::class.java).single { text == null || t.substring(t.getSpanStart(it), t.getSpanEnd(it)) == text }.onClick(view)
    }

    /** Opens TabActivity's drawer and clicks the row or button showing [text]. */
    fun drawer(activity: TabActivity, text: String) {
        openDrawer(activity)
        click(text)
    }

    /** Opens TabActivity's drawer and clicks its view of that id (a header button or image). */
    fun drawer(activity: TabActivity, id: Int) {
        openDrawer(activity)
        tap(view<View>(id))
    }

    /** [on]'s Buy tab, with West City picked as its area in the area picker, once its tickets show. */
    fun buyIn(on: TabActivity) {
        click(on.getString(R.string.ticket_pager_tabs_buy_ticket))
        tap(view<View>(R.id.areaPicker))
        val request = shadowOf(on).nextStartedActivityForResult.also { shadowOf(on).nextStartedActivity }
        val picker = launch(request.intent)
        await { layOutLists(); texts(picker.window.decorView).any { it.contains("West City") } }
        click("West City")
        shadowOf(on).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        picker.window.decorView.visibility = View.GONE // a finished activity's window goes, as Android removes it
        await { layOutLists(); texts(on.window.decorView).any { it.contains("Adult Single") } }
    }

    /** Opens TabActivity's drawer. */
    fun openDrawer(activity: TabActivity) {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.openDrawer(GravityCompat.START, false)
        idle()
        layOutLists()
    }

    /**
     * Lets a frame's time pass on the main looper, so the windows lay out what changed (lists whose items came among
     * them): Robolectric's clock stands still otherwise, and a layout waits for the next frame.
     */
    fun layOutLists() = shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay())

    /**
     * A screen test's host (a JUnit rule): the backend stand-in runs during the test, and after it [end] leaves
     * no window or activity of the test behind.
     */
    class Host : ExternalResource() {
        lateinit var backend: BackendStandIn
        override fun before() { built.clear(); backend = BackendStandIn.start() }
        override fun after() = try { end() } finally { backend.stop() }
    }

    /**
     * Ends what the test left: first removes the windows of the activities [launch] built, as Android removes a
     * finished activity's, so none is drawn while they end; then pauses, stops and destroys those activities (which
     * unsubscribes them from the app's shared streams), and removes every window still there, so no traversal is
     * left to draw in a later test.
     */
    fun end() {
        val ended = built.reversed().also { built.clear() }
        ended.map { it.get() }.filter { ReflectionHelpers.getField(it, "mWindowAdded") }.forEach { removeWindow(it) }
        ended.forEach { it.close() }
        val manager = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        ReflectionHelpers.getField<ArrayList<View>>(manager, "mViews").toList().forEach {
            ReflectionHelpers.callInstanceMethod<Any>(manager, "removeView",
                ReflectionHelpers.ClassParameter.from(View::class.java, it),
                ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        }
    }

    /**
     * A view's scroll bars fade out through android.graphics.Interpolator, whose native part Robolectric's legacy
     * graphics leaves unwritten: the fade never reaches its end and redraws every frame, so a screen in a ScrollView
     * never lets the looper idle once its bars start fading. Here the fade ends at once (registered in robolectric.properties).
     */
    @org.robolectric.annotation.Implements(android.graphics.Interpolator::class)
    class ScrollBarFade {
        @org.robolectric.annotation.Implementation
        fun timeToValues(msec: Int, values: FloatArray?) = android.graphics.Interpolator.Result.FREEZE_END
    }
}

/** Taps this view as a finger does ([OnScreen.tap]). */
fun View.tap() = OnScreen.tap(this)
