/*
 * Supplies a shared base for the app's fragments, built on the fragment lifecycle. Dependencies
 * are declared as lateinit fields, and fragmentComponents builds its component graph on first
 * access. onResume starts RxJava subscriptions for network state and the missing-tickets alert,
 * logs an optional screen tag and requests accessibility focus. onPause clears those subscriptions
 * and unregisters the alert observer. Subclasses get helpers for tracked disposables, the soft
 * keyboard, toasts, error messages and a loading dialog.
 */
package com.brivivel.sydera.views.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brivivel.core.model.preferences.CachePrefs
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.components.FragmentComponents
import com.brivivel.sydera.events.NetworkConnectEvent
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView
import com.brivivel.sydera.views.buy.CacheTicketManager
import com.brivivel.sydera.views.common.LoadingFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

open class BaseFragment : Fragment {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * The getter builds the component on first read and caches it in the backing field, so later
     * reads reuse it. Assigning null makes the next read build a new one.
     */
    var fragmentComponents: FragmentComponents? = null
        get() = field ?: createFragmentComponents().also { field = it }

    /**
     * Uses the runtime subclass's name. For a class with no canonical name, such as an anonymous
     * one, the null is turned into the text "null".
     */
    protected var TAG: String = (javaClass.canonicalName as String?).toString()

    lateinit var errorManager: ErrorManager

    lateinit var databaseProvider: DatabaseProvider // to check for missing tickets

    lateinit var cacheTicketManager: CacheTicketManager

    lateinit var cachePrefs: CachePrefs

    lateinit var brivivelTagManager: BrivivelTagManager

    lateinit var myMissingTicketsAlertManager: MyMissingTicketsAlertManager

    lateinit var networkStateRepository: NetworkStateRepository

    lateinit var analyticsAppsFlyerManager: AnalyticsAppsFlyerManager

    protected lateinit var inputMethodManager: InputMethodManager

    /**
     * Updated on the main thread from the network subscription in onResume; it stays true until
     * the first emission arrives.
     */
    @JvmField
    var networkConnected = true

    protected var myMissingTicketsAlertView: MyMissingTicketsAlertView? = null

    /**
     * A value that was set explicitly wins; otherwise the hosting activity is used and cached, but
     * only if it implements NavigationProvider.
     */
    open var navigationProvider: NavigationProvider? = null
        get() {
            if (field == null && activity != null && activity is NavigationProvider) {
                field = activity as NavigationProvider?
            }
            return field
        }

    /**
     * Collects subscriptions added through addDisposable; it is cleared, not disposed, in
     * onDestroyView so it can be reused.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private var destroyViewDisposables: CompositeDisposable? = null
    /**
     * Holds only the subscriptions started in onResume and is cleared in onPause.
     */
    private val resumeDisposables = CompositeDisposable()
    private var loadingFragment: LoadingFragment? = null

    open fun onReady() {
    }

    open fun getAnalyticsScreenName(): String {
        return ""
    }

    /**
     * Falls back to the simple class name with suffixes removed when getAnalyticsScreenName is
     * empty. For example, TAG "a.b.PaymentOverlayFragment" splits into [a, b,
     * PaymentOverlayFragment], and removing "Fragment" and "Overlay" gives "Payment". Every
     * occurrence of each word is removed, including any in the middle of the name.
     */
    open fun getGoogleTagName(): String {
        if (!TextUtils.isEmpty(getAnalyticsScreenName())) {
            return getAnalyticsScreenName()
        }
        val name = TAG
        // remove fragment package
        val dots =
            name.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (dots.isNotEmpty()) {
            // remove suffixes
            return dots[dots.size - 1]
                .replace("Fragment", "")
                .replace("Overlay", "")
                .replace("Screen", "")
        }
        return ""
    }

    protected open fun shouldSendScreenTag(): Boolean {
        return false
    }

    /**
     * Posts the new section to the UI thread because the manager's observable may notify from any
     * thread. A null value is shown as section -1.
     */
    private val myMissingTicketsAlertTypeObserver =
        ObservableProperty.Observer<Int> { _, newValue, _ ->
            Timber.tag(className).i("myMissingTicketsAlertTypeObserver: $newValue")
            if (myMissingTicketsAlertView != null) {
                try {
                    activity?.runOnUiThread {
                        myMissingTicketsAlertView?.showSection(newValue ?: -1)
                    }
                } catch (e: Exception) {
                    CrashlyticsLogger.logException(e)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            try {
                // Each start adds a new subscription to the composite, which is cleared again in
                // onPause, so only one network subscription is live at a time.
                resumeDisposables.add(
                    networkStateRepository.networkConnectedFlowable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ networkConnect ->
                            networkConnected = networkConnect
                            // Rebroadcasts each change on the application bus, so other listeners
                            // receive it alongside this fragment's flag.
                            SCApplication.getInstance().bus.post(NetworkConnectEvent(networkConnect))
                        }) { throwable -> CrashlyticsLogger.logException(throwable) }
                )
            } catch (e: Exception) {
                CrashlyticsLogger.logException(e)
            }
        }
        // setting missing tickets alert
        if (myMissingTicketsAlertView != null) {
            // The database check runs on the Schedulers.io() scheduler and the result is handled on
            // AndroidSchedulers.mainThread(); the view is wired and the observer registered only once the result is
            // in.
            resumeDisposables.add(
                Observable
                    .fromCallable { databaseProvider.hasMerchantReference() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { show ->
                        myMissingTicketsAlertView?.setNavigationProvider(navigationProvider)
                        myMissingTicketsAlertView?.myMissingTicketsAlertManager = myMissingTicketsAlertManager
                        myMissingTicketsAlertManager.myMissingTicketsAlertTypeObservable.addObserver(
                            myMissingTicketsAlertTypeObserver
                        )
                        // Feeds the initial section, 1 when hasMerchantReference is true and 4
                        // otherwise, through the same path the manager uses for later updates.
                        myMissingTicketsAlertTypeObserver.update(
                            null,
                            if (show) 1 else 4,
                            null
                        )
                    }
            )
        }

        val googleTagName = getGoogleTagName()
        // shouldSendScreenTag returns false by default, so a subclass must override it for the
        // openScreen event to be logged.
        if (shouldSendScreenTag() && googleTagName != null) {
            brivivelTagManager.logSelectContent(
                "openScreen",
                BrivivelTagManager.TagBundle.create().setScreenName(googleTagName).bundle
            )
        }

        // Makes accessibility services move focus to the fragment's root view each time it
        // resumes.
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onPause() {
        super.onPause()
        resumeDisposables.clear()
        // The observer is registered only when the alert view exists, so nothing needs removing
        // without it.
        myMissingTicketsAlertView ?: return
        // Removing the observer here pairs with the registration in onResume so a stopped fragment holds
        // no callback in the manager.
        myMissingTicketsAlertManager.myMissingTicketsAlertTypeObservable.deleteObserver(
            myMissingTicketsAlertTypeObserver
        )
    }

    /**
     * Creates a new composite if none exists or the old one was disposed, since a disposed
     * composite would dispose anything added to it at once.
     */
    protected fun addDisposable(disposable: Disposable) {
        if (compositeDisposable == null || (compositeDisposable != null && compositeDisposable!!.isDisposed)) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearDisposables()
    }

    override fun onStop() {
        super.onStop()
        destroyViewDisposables?.clear()
    }

    /**
     * clear disposes the tracked subscriptions but leaves the composite usable for later
     * addDisposable calls.
     */
    protected fun clearDisposables() {
        compositeDisposable?.clear()
    }

    /**
     * Gets fragment components
     */
    fun createFragmentComponents(): FragmentComponents {
        // Needs the fragment to be attached, since requireActivity throws otherwise. The activity
        // must be an SCActivity and the application an SCApplication, or the casts fail.
        return (requireActivity().application as SCApplication).createFragmentComponents((requireActivity() as SCActivity).getActivityComponent(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If activity is null, casting the null to InputMethodManager throws. The exception is
            // logged and the field stays uninitialized until toggleKeyboard sets it.
            inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    protected fun hideKeyboard(editText: View?) {
        if (editText != null) {
            try {
                // Reading the lateinit field before onViewCreated has set it throws, and the catch
                // logs that exception.
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            } catch (e: Exception) {
                CrashlyticsLogger.logException(e)
            }
        }
    }

    protected open fun toggleKeyboard() {
        if (activity != null) {
            // Initializes the manager here if onViewCreated has not, so toggling works even before
            // the view exists.
            if (!this::inputMethodManager.isInitialized) {
                inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    protected open fun showMessage(message: String?) {
        try {
            // A null message is shown as an empty toast, and exceptions are silently dropped.
            Toast.makeText(activity?.applicationContext, message ?: "", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }

    protected fun showError(errorGroup: ErrorCodes.ErrorGroup?, errorCode: String?, errorDescription: String?) {
        // ErrorManager turns the group, code and description into the text that is then shown as a
        // toast.
        showMessage(errorManager.getErrorMessage(errorGroup, errorCode, errorDescription))
    }

    open fun showLoading() {
        // Keeps the new dialog so dismissLoading can close it. Calling this again replaces the
        // reference, and only the latest dialog is dismissed.
        val fragment = LoadingFragment.newInstance(true)
        loadingFragment = fragment
        fragment?.show(requireActivity().supportFragmentManager, "LoadingFragment")
    }

    fun dismissLoading() {
        loadingFragment?.dismiss()
    }

    protected open fun showToast(resource: Int) {
        try {
            Toast.makeText(activity, activity?.getString(resource), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Names BaseFragment itself, not the subclass, so the alert observer's log tag is the same
         * for every fragment.
         */
        private val className = BaseFragment::class.java.canonicalName.toString()
    }
}
