/*
 * Decides whether the contact-us screen shows its Supertram section, and reports a ticket-area
 * error when no usable area is known. Dependencies are injected in the constructor's init block,
 * before any other method runs. On a fresh attach, onViewAttached copies the stored area code and
 * calls setSupertramSectionIfNeeded. With a code present, that method decides visibility directly.
 * Without one, it checks a selected location through checkLocationArea, first refreshing stale
 * dynamic settings in getDynamicSettings. RxJava work for the settings refresh is held in
 * disposables and cleared on destroy.
 */
package com.brivivel.sydera.views.menu.submenu.contactUs

import android.location.Geocoder
import androidx.annotation.StringRes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CLog
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.submenu.UpdateLocationUseCase
import com.brivivel.sydera.model.common.SCLocation
import javax.inject.Inject

class ContactUsPresenter(
    private val application: SCApplication,
) : BasePresenter<ContactUsView, EmptyViewState>() {
    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var updateLocationUseCase: UpdateLocationUseCase

    @Inject
    lateinit var geocoder: Geocoder

    @Inject
    lateinit var secureApiServiceRepository: SecureApiServiceRepository

    /**
     * Set from outside through setSelectedScLocation; while it is null and no area code exists,
     * setSupertramSectionIfNeeded goes straight to the area error.
     */
    private var selectedScLocation: SCLocation? = null
    /**
     * Refreshed from properAreaCode on every view attach and passed to showTicketAreaError when
     * the settings refresh fails.
     */
    private var areaCode: String? = null
    private val disposables = CompositeDisposable()

    init {
        application.getAppComponents().inject(this)
    }

    private fun showTicketAreaError(areaCode: String?) {
        @StringRes
        var errorMessage: Int

        // Only a null or empty code yields an error: "area not set" when no ticket area city is
        // stored, otherwise "selected area not supported".
        if (areaCode == null || areaCode == "") {
            errorMessage = if (secureUserInfoManager.ticketAreaCityName == null) {
                R.string.menu_feedback_ticket_area_not_set
            } else {
                R.string.menu_feedback_selected_ticket_area_not_supported
            }
        } else {
            // -1 marks "no message", so a non-empty code leaves the view untouched.
            errorMessage = -1
        }
        if (errorMessage != -1) {
            runOnView { view -> view.showErrorMessage(errorMessage) }
        }
    }

    private fun getDynamicSettings() {
        val app = SCApplication.getInstance()
        if (app.isDynamicSettingsStale()) {
            // Dropping any earlier refresh keeps a single applyDynamicSettings subscription alive.
            disposables.clear()
            // The refresh runs on the io scheduler and its result arrives on the main thread,
            // where the view may be updated.
            val contactUsDisposable = Observable.fromCallable { secureApiServiceRepository.applyDynamicSettings(application) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // The location may have been cleared while the refresh ran; in that case
                        // nothing is shown.
                        selectedScLocation?.let { checkLocationArea(it) }
                    },
                    Consumer {
                        if (it != null) {
                            CLog.CLe("ContactUsPresenter", it.message, it)
                        }
                        showTicketAreaError(areaCode)
                    }
                )
            disposables.add(contactUsDisposable)
        }
    }

    private fun setSupertramSectionIfNeeded() {
        if (areaCode.isNullOrEmpty().not()) {
            // For example, areaCode "SHD" shows the section, and any other non-empty code hides
            // it.
            val isSupertramVisible = "SHD" == areaCode
            runOnView { view ->
                view.setSupertramVisible(isSupertramVisible)
            }
        } else {
            selectedScLocation?.let {
                val app = SCApplication.getInstance()
                // When settings are stale, the location check waits for the refresh's success
                // callback instead of running now.
                if (app.isDynamicSettingsStale()) {
                    getDynamicSettings()
                } else {
                    checkLocationArea(it)
                }
            } ?: showTicketAreaError(areaCode)
        }
    }

    fun checkLocationArea(scLocation: SCLocation) {
        // Disposing the previous lookup first means only the latest location's result reaches the
        // view.
        updateLocationUseCase.dispose()
        updateLocationUseCase.execute(
            object : DisposableSingleObserver<String>() {
                override fun onSuccess(city: String) {
                    // The resolved city is only tested for emptiness; visibility comes from the
                    // stored ticketChosenAreaCode.
                    if (city.isEmpty()) {
                        runOnView { view -> view.showMessage(R.string.generic_error) }
                    } else {
                        val userTicketAreaCode = secureUserInfoManager.ticketChosenAreaCode
                        val isSupertramVisible = "SHD" == userTicketAreaCode
                        runOnView { view -> view.setSupertramVisible(isSupertramVisible) }
                        // With no chosen code the section stays hidden, and showTicketAreaError
                        // always shows a message for null or empty input.
                        if (userTicketAreaCode.isNullOrEmpty()) {
                            showTicketAreaError(userTicketAreaCode)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    CLog.CLe("ContactUsPresenter", throwable.message, throwable)
                    runOnView { view -> view.showMessage(R.string.generic_error) }
                }
            },
            scLocation
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewAttached(
        view: ContactUsView,
        viewState: EmptyViewState?
    ) {
        super.onViewAttached(view, viewState)
        view.setUpToolbar()
        areaCode = secureUserInfoManager.properAreaCode
        // The Supertram check runs only when no view state is passed, so attaches that carry a
        // state skip it.
        if (viewState == null) {
            setSupertramSectionIfNeeded()
        }
    }

    fun getSelectedScLocation(): SCLocation? = this.selectedScLocation

    fun setSelectedScLocation(selectedScLocation: SCLocation?) {
        this.selectedScLocation = selectedScLocation
    }

    override fun createViewState(): EmptyViewState = EmptyViewState()

    companion object
}
