/*
 * Shows the splash screen and carries out each decision the presenter makes. As task root, it
 * inflates the layout and plays a logo slide-in and a raw animation, and starts the presenter's
 * device check only when that animation ends. When not the task root, it starts the check at once
 * without showing the layout. The presenter calls back through the view methods to show dialogs or
 * open screens through the navigator. The dialogs wrap presenter callbacks, and a permission
 * result is passed back to the presenter so its chain can go on.
 */
package com.brivivel.sydera.views.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseActivity
import com.brivivel.sydera.databinding.ActivitySplashScreenBinding
import com.brivivel.sydera.logic.RootDetectionUtil
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.navigation.SplashScreenNavigator
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate

class SplashScreenActivity : BaseActivity<SplashScreenView, SplashScreenPresenter>(0), SplashScreenView {

    /**
     * The navigator is built on first use, so it exists only once a route or the update dialog
     * needs it.
     */
    private val navigatorLazy: Lazy<SplashScreenNavigator> = lazy { SplashScreenNavigator(this) }
    private val bindingDelegate = ActivityViewBindingDelegate(ActivitySplashScreenBinding::inflate)
    private val binding by bindingDelegate

    private val navigator: SplashScreenNavigator
        get() = navigatorLazy.value

    /**
     * Only the root warning dialog is kept, so that onDestroy can dismiss it; the other dialogs
     * are not tracked.
     */
    private var rootDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are set before the base class's
        // own setup.
        activityComponents.inject(this)

        super.onCreate(savedInstanceState)

        // Only the task-root branch sets the content view; the other branch starts the presenter's
        // checks with no layout shown.
        if (isTaskRoot) {
            setContentView(binding.root)
            startSplashAnimation()
        } else {
            presenter.checkDeviceSafety()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps a showing warning from outliving its activity window.
        rootDialog?.dismiss()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are not inspected: the presenter goes on to load remote config
        // whatever the user chose.
        presenter.onPermissionsResult()
    }

    private fun startSplashAnimation() {
        val animationSlideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        // The logo animation runs alongside the raw animation, and only the raw one's end is
        // waited on.
        binding.logoImage.startAnimation(animationSlideInLeft)

        binding.animationView.apply {
            // The listener is attached before playback starts, so the end callback cannot be
            // missed.
            addAnimatorListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // After the animation is over
                        presenter.checkDeviceSafety()
                        super.onAnimationEnd(animation)
                    }
                }
            )
            setAnimation(R.raw.splashloader)
            playAnimation()
        }
    }

    private fun showConfirmDialog(
        activity: Activity,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit,
    ) {
        // Not cancelable, so the user must press a button, and both buttons continue the
        // presenter's chain.
        AlertDialog.Builder(activity)
            .setTitle(R.string.request_permissions_title)
            .setMessage(R.string.request_permissions_message)
            .setPositiveButton(R.string.accept) { _, _ ->
                onPositiveButtonClick.invoke()
            }
            .setNegativeButton(R.string.no_thanks) { _, _ ->
                onNegativeButtonClick.invoke()
            }
            .setCancelable(false)
            .show()
    }

    private fun showRootDialog(activity: Activity) {
        // After this warning the chain stops, and no screen is opened.
        rootDialog = RootDetectionUtil().createRootWarningDialog((activity)).apply { show() }
    }

    private fun showAppUpdateDialog(activity: Activity) {
        // It has only one button and cannot be cancelled, so the splash waits here until the store
        // listing for this app's package opens.
        AlertDialog.Builder(activity)
            .setTitle(R.string.update_app_title)
            .setMessage(R.string.update_app_message)
            .setPositiveButton(R.string.update_ok) { _, _ ->
                navigator.openAppStore(
                    activity,
                    activity.applicationContext.packageName
                )
            }
            .setCancelable(false)
            .show()
    }

    override fun openScreen(screenId: Int) {
        navigator.openTab(screenId)
    }

    override fun openTicket(ticketDeepLinkParams: TicketDeepLinkParams) {
        navigator.openTicket(ticketDeepLinkParams)
    }

    override fun openTicketForYourJourney(ticketDeepLinkParams: TicketForYourJourneyDeepLinkParams) {
        navigator.openTicketForYourJourney(ticketDeepLinkParams)
    }

    override fun openAddToBasket(addToBasketDeepLinkParams: AddToBasketDeepLinkParams) {
        navigator.openAddToBasket(addToBasketDeepLinkParams)
    }

    override fun openCorporateEnrollment(schemeId: String) {
        navigator.openCorporateEnrollment(schemeId)
    }

    override fun getIntentData(): String? {
        // This is the launching intent's raw data URI, or null when it has none; the presenter
        // uses it for deep links and event logging.
        return intent.dataString
    }

    override fun showPermissionsDialog(
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit,
    ) {
        // Posts to the main thread, because presenter callbacks can arrive from another thread.
        runOnUiThread {
            showConfirmDialog(this, onPositiveButtonClick, onNegativeButtonClick)
        }
    }

    override fun showRootDetectionWarning() {
        runOnUiThread {
            showRootDialog(this)
        }
    }

    override fun promptAppUpdate() {
        runOnUiThread {
            showAppUpdateDialog(this)
        }
    }
}
