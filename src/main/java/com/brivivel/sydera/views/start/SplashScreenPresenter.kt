/*
 * Runs the splash startup sequence and decides where the app goes next. The order is fixed:
 * proceedToStart checks for a required update, then for root, then fetches remote config and logs
 * the intent data to AppsFlyer. After that it may verify the secure API, offers the one-time
 * permissions dialog, and finally routes by deep link or to the initial screen. An update prompt
 * or root detection ends the chain there. Several steps cast the view to SplashScreenActivity, so
 * the view must be attached and be that activity.
 */
package com.brivivel.sydera.views.start

import com.appsflyer.AppsFlyerLib
import com.brivivel.core.permissions.PermissionsManager
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.RootDetectionUtil
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.model.corporate.ConversionListener
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.CorporateEnrollmentDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.DeepLinkEvent
import com.brivivel.sydera.model.deeplinking.JourneyPlannerDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyNotFoundEvent
import com.brivivel.sydera.model.deeplinking.TicketNotFoundEvent
import com.brivivel.sydera.model.preferences.UIPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import remoteconfig.FirebaseRemoteConfigRepository

class SplashScreenPresenter(
    private val uiPrefs: UIPrefs,
    private val application: SCApplication,
    private val rootDetectionUtil: RootDetectionUtil,
    private val conversionListener: ConversionListener,
    private val permissionsManager: PermissionsManager,
    private val secureApiServiceRepository: SecureApiServiceRepository,
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : BasePresenter<SplashScreenView>() {

    /**
     * Read on every access, so it reflects the prefs at routing time rather than at construction.
     */
    private val initialScreenId: Int
        get() = if (uiPrefs.showTutorial().get()) {
            // Tutorial screen while the tutorial is still to be shown
            6008
        } else {
            uiPrefs.lastViewedScreen().get()
        }

    private fun checkPermissions() {
        if (shouldShowPermissionsDialog()) {
            // Reached only while the stored flag is true; if no permission is missing, routing
            // goes ahead with no dialog.
            if (permissionsManager.getMissingPermissions(view as SplashScreenActivity).isNotEmpty()) {
                view?.showPermissionsDialog(
                    onPositiveButtonClick = { requestMissingPermissions() },
                    onNegativeButtonClick = { skipPermissions() }
                )
            }
            else {
                routeFromIntent()
            }
        }
        else {
            routeFromIntent()
        }
    }

    private val isRooted: Boolean
        get() = rootDetectionUtil.isDeviceRooted(application)

    private fun requestMissingPermissions() {
        // The grant result comes back through the activity's onRequestPermissionsResult, which
        // calls onPermissionsResult to resume routing.
        permissionsManager.requestPermissions(view as SplashScreenActivity, 10)
    }

    private fun skipPermissions() {
        routeFromIntent()
    }

    private fun routeFromIntent() {
        if (conversionListener.isDeepLinkIntent(view?.intentData)) {
            val deepLinkEvent: DeepLinkEvent? = conversionListener.getDeepLinkEvent(view?.intentData)
            if (deepLinkEvent is TicketDeepLinkEvent) {
                view?.showTicket(deepLinkEvent.ticketDeepLinkParams)
            } else if (deepLinkEvent is AddToBasketDeepLinkEvent) {
                view?.showAddToBasket(deepLinkEvent.params)
            } else if (deepLinkEvent is JourneyPlannerDeepLinkEvent) {
                // Journey planner screen
                view?.navigateToScreen(6002)
            } else if (deepLinkEvent is CorporateEnrollmentDeepLinkEvent) {
                view?.showCorporateEnrollment(deepLinkEvent.schemeId)
            } else if (deepLinkEvent is TicketForYourJourneyDeepLinkEvent) {
                view?.showTicketForYourJourney(deepLinkEvent.params)
            } else if (deepLinkEvent is TicketNotFoundEvent ||
                deepLinkEvent is TicketForYourJourneyNotFoundEvent) {
                view?.navigateToScreen(initialScreenId)
            }
            // Runs after every branch, so the deep link is consumed once; a null or unmatched
            // event navigates nowhere here but is still reset.
            conversionListener.resetDeeplink()
        } else {
            view?.navigateToScreen(initialScreenId)
        }
    }

    fun onPermissionsResult() {
        routeFromIntent()
    }

    /**
     * The result may be null, and the only caller discards it.
     */
    private fun checkSecureApi(): Boolean? =
        secureApiServiceRepository.verifySecureApi(application)

    private fun onSecureApiChecked() {
        checkPermissions()
    }

    private fun checkRootAndContinue() {
        if (isRooted) {
            view?.showRootDetected()
        } else {
            scheduleAppsFlyerLog()
        }
    }

    private fun scheduleAppsFlyerLog() {
        // The lambda in this chain is the only path on to logDeepLinkEvent, and from there to the
        // secure API and permission checks.
        firebaseRemoteConfigRepository.fetchRemoteConfig(view as SplashScreenActivity)
            .h(2_000L, TimeUnit.MILLISECONDS)
            .j { logDeepLinkEvent() }
            .x()
    }

    private fun logDeepLinkEvent() {
        AppsFlyerLib.getInstance().logEvent(application, "sendDeepLinkData", mapOf("data" to view?.intentData))
        checkSecureApiThenPermissions()
    }

    private fun shouldShowPermissionsDialog(): Boolean {
        // Reads the flag and, when it is true, sets it to false through the editor, so this
        // returns true at most once while that stored value holds.
        return uiPrefs.showPermissionsDialog().get().also {
            if (it) {
                uiPrefs.edit().setShowPermissionsDialog(false)
            }
        }
    }

    fun proceedToStart() {
        if (secureApiServiceRepository.isNeedAppUpdate()) {
            view?.showUpdateDialog()
        } else {
            checkRootAndContinue()
        }
    }

    fun checkSecureApiThenPermissions() {
        if (application.isSecureApiEnabled()) {
            // The check runs on the io scheduler and its result is ignored: doFinally calls
            // onSecureApiChecked on the main thread after success or error alike. That includes
            // the error RxJava raises if verifySecureApi returns null.
            val disposable: Disposable = Observable.fromCallable { checkSecureApi() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onSecureApiChecked() }
                .subscribe({ }, { })
            addDisposable(disposable)
        } else {
            checkPermissions()
        }
    }
}
