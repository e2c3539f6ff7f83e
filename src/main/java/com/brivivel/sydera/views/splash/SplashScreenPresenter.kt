/*
 * Runs the startup chain that the splash view triggers. The steps are a root check, an app-update
 * check, a one-time permission prompt, a Firebase remote config fetch, an optional refresh of
 * dynamic settings, and then routing. A rooted device or a required update ends the chain at a
 * dialog. Each later step ends in the next one whether it succeeds or fails. Routing reads the
 * view's intent data. It opens the screen for a deep link, or else the tutorial or the last viewed
 * screen.
 */
package com.brivivel.sydera.views.splash

import com.appsflyer.AppsFlyerLib
import com.brivivel.core.permissions.PermissionsManager
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.RootDetectionUtil
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.model.corporate.ConversionListener
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.CorporateEnrollmentDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.JourneyPlannerDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyNotFoundEvent
import com.brivivel.sydera.model.deeplinking.TicketNotFoundEvent
import com.brivivel.sydera.model.preferences.UIPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import remoteconfig.FirebaseRemoteConfigRepository

class SplashScreenPresenter (
    private val uiPrefs: UIPrefs,
    private val application: SCApplication,
    private val rootDetectionUtil: RootDetectionUtil,
    private val conversionListener: ConversionListener,
    private val permissionsManager: PermissionsManager,
    private val secureApiServiceRepository: SecureApiServiceRepository,
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
): BasePresenter<SplashScreenView>() {

    fun initAppAndRoute() {
        // Stale settings are applied on an io thread. handleDeepLink sits in doFinally after
        // observeOn, so routing happens on the main thread after both success and error.
        if (application.isDynamicSettingsStale()) {
            addDisposable(
                Observable.fromCallable {
                    secureApiServiceRepository.applyDynamicSettings(application)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        handleDeepLink()
                    }.subscribe({ }, { })
            )
        } else {
            handleDeepLink()
        }
    }

    private fun getInitialScreenId(): Int {
        // Tutorial screen
        if (uiPrefs.showTutorial().get()) return 6008
        return uiPrefs.lastViewedScreen().get()
    }

    fun checkDeviceSafety() {
        if (rootDetectionUtil.isDeviceRooted(application)) {
            view?.showRootDetectionWarning()
        } else {
            checkAppUpdate()
        }
    }

    fun onPermissionsResult() {
        loadRemoteConfig()
    }

    private fun checkAppUpdate() {
        if (secureApiServiceRepository.isNeedAppUpdate) {
            view?.promptAppUpdate()
        } else {
            checkPermissions()
        }
    }
    private fun checkPermissions() {
        val missingPermissions =
            permissionsManager.getMissingPermissions(view as? SplashScreenActivity)
        // shouldShowPermissionsDialog runs first and clears its flag even when nothing is missing.
        // For example, a first launch with all permissions granted uses up the flag, so a later
        // launch with missing permissions gets no dialog.
        if (shouldShowPermissionsDialog() && missingPermissions.isNotEmpty()) {
            view?.showPermissionsDialog(
                onPositiveButtonClick = {
                    permissionsManager.requestPermissions(
                        view as SplashScreenActivity,
                        10
                    )
                },

                onNegativeButtonClick = {
                    loadRemoteConfig()
                }
            )
        } else {
            loadRemoteConfig()
        }
    }

    private fun loadRemoteConfig() {
        // On completion it logs the intent data and routes; on error it routes without logging, so
        // either outcome reaches initAppAndRoute.
        addDisposable(
            firebaseRemoteConfigRepository.fetchRemoteConfig(view as SplashScreenActivity)
                .doOnComplete {
                    val data = view?.getIntentData()
                    AppsFlyerLib.getInstance().logEvent(
                        application,
                        "sendDeepLinkData",
                        mapOf("data" to data)
                    )
                    initAppAndRoute()
                }.subscribe({ }, { initAppAndRoute() })
        )
    }

    private fun shouldShowPermissionsDialog(): Boolean {
        // The preference is read and then cleared, so true is returned at most once until
        // something sets it again.
        val showDialog = uiPrefs.showPermissionsDialog().get()
        if (showDialog) {
            uiPrefs.edit().setShowPermissionsDialog(false)
        }
        return showDialog
    }

    private fun handleDeepLink() {
        if (ConversionListener.isDeepLinkIntent(view?.getIntentData())) {
            // When the deep link resolves to a not-found event, the user falls back to the same
            // initial screen used when there is no deep link.
            when (val deepLinkEvent = conversionListener.getDeepLinkEvent(view?.getIntentData())) {
                is TicketDeepLinkEvent -> {
                    view?.openTicket(deepLinkEvent.ticketDeepLinkParams)
                }
                is AddToBasketDeepLinkEvent -> {
                    view?.openAddToBasket(deepLinkEvent.params)
                }
                is JourneyPlannerDeepLinkEvent -> {
                    // Journey planner screen
                    view?.openScreen(6002)
                }
                is CorporateEnrollmentDeepLinkEvent -> {
                    view?.openCorporateEnrollment(deepLinkEvent.schemeId)
                }
                is TicketForYourJourneyDeepLinkEvent -> {
                    view?.openTicketForYourJourney(deepLinkEvent.params)
                }
                is TicketNotFoundEvent, is TicketForYourJourneyNotFoundEvent -> {
                    view?.openScreen(getInitialScreenId())
                }
            }
            // The reset runs after every deep-link branch, including the not-found fallbacks.
            conversionListener.resetDeeplink()
        } else {
            view?.openScreen(getInitialScreenId())
        }
    }
}
