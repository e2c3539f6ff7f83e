/*
 * Splash screen that plays a logo scale animation and a Lottie tram animation, then hands control
 * to the presenter and carries out its decisions as dialogs or navigation. Control enters the
 * presenter through proceedToStart, either after the tram animation ends or at once when the
 * activity is not the task root. It enters again through onPermissionsResult after a permission
 * request. The navigator is built lazily from this activity the first time a navigation or store
 * link needs it.
 */
package com.brivivel.sydera.views.start

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.content.DialogInterface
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

    private val navigatorLazy = lazy {
        SplashScreenNavigator(this)
    }
    private val navigator by navigatorLazy

    private val bindingDelegate = ActivityViewBindingDelegate<ActivitySplashScreenBinding> {
        ActivitySplashScreenBinding.inflate(it)
    }
    private val binding by bindingDelegate

    private fun startAnimations() {
        val customAnimation = AnimationUtils.loadAnimation(this, R.anim.scale)
        binding.imageSplashLogo.startAnimation(customAnimation)

        binding.lottieAnimationView.apply {
            this.setAnimation(R.raw.splashscreen_tram)
            playAnimation()
            // Only the end of the tram animation starts the presenter's flow; the logo animation
            // runs on its own and is not awaited.
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    presenter.proceedToStart()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter and other injected members exist
        // before the base class's onCreate runs.
        activityComponents.inject(this)
        super.onCreate(savedInstanceState)
        // As task root the splash is shown with its animations; when other activities sit below it
        // in the task, the layout and animations are skipped and startup proceeds at once.
        if (isTaskRoot) {
            setContentView(binding.root)

            startAnimations()
        } else {
            presenter.proceedToStart()
        }
    }

    /**
     * Every permission result resumes routing in the presenter, whatever the request code or
     * grants.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onPermissionsResult()
    }

    override fun showUpdateDialog() {
        // The dialog can't be cancelled, so the button is the only way out, and it opens the store
        // page for this app's package name.
        AlertDialog.Builder(this)
            .setTitle(R.string.update_available)
            .setMessage(R.string.thereIsAGoodUpdateForTheAppUserShouldUpdate)
            .setPositiveButton(R.string.ok) { _, _ ->
                navigator.openAppStorePage(this, applicationContext.packageName)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The dialog and button index are ignored and the caller's action runs as given; the
     * AlertDialog button dismisses the dialog itself.
     */
    private fun runPositiveAction(function: () -> Unit, di: DialogInterface, i: Int) {
        function()
    }

    private fun runNegativeAction(function: () -> Unit, di: DialogInterface, i: Int) {
        function()
    }

    override fun showPermissionsDialog(onPositiveButtonClick: () -> Unit, onNegativeButtonClick: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.system_permissions_needed)
            .setMessage(R.string.system_permissions_will_help)
            .setPositiveButton(R.string.allow_all) { dialog, i -> runPositiveAction(onPositiveButtonClick, dialog, i) }
            .setNegativeButton(R.string.not_now) { dialog, i -> runNegativeAction(onNegativeButtonClick, dialog, i) }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showRootDetected() {
        RootDetectionUtil()
            .createRootDetectedDialog(this)
            .show()
    }

    override fun showAddToBasket(addToBasketDeepLinkParams: AddToBasketDeepLinkParams) {
        navigator.navigateToAddToBasket(addToBasketDeepLinkParams)
    }

    override fun showTicketForYourJourney(ticketDeepLinkParams: TicketForYourJourneyDeepLinkParams) {
        navigator.navigateToTicketForYourJourney(ticketDeepLinkParams)
    }

    override fun showTicket(ticketDeepLinkParams: TicketDeepLinkParams) {
        navigator.navigateToTicket(ticketDeepLinkParams)
    }

    override fun showCorporateEnrollment(schemeId: String) {
        navigator.navigateToCorporateEnrollment(schemeId)
    }

    override val intentData: String?
        get() = intent.dataString

    override fun navigateToScreen(screenId: Int) {
        navigator.navigateToScreen(screenId)
    }
}
