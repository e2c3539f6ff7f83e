/*
 * Shows a full-screen welcome dialog naming a company and lets the user either dismiss it or
 * confirm corporate mode. On confirm, a logged-in user gets a corporate status refresh on an io
 * thread with a progress bar, then a change event is posted and the dialog closes. A user who is
 * not logged in is sent to the login screen instead, and onResume closes the dialog once they come
 * back logged in with corporate enabled. Injection happens in onCreate, so the injected managers
 * are usable only from then on. Subscriptions are cleared in onStop and cached views in
 * onDestroyView.
 */
package com.brivivel.sydera.views.home.corporate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CLog
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.corporate.ChangedStatusEvent
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.common.UnifiedProgressBar
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView

import javax.inject.Inject

import io.reactivex.Single

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CorporateValidFragment : DialogFragment() {

    companion object {

        /**
         * Serves both as the argument key for the company name and as the log tag.
         */
        @JvmStatic
        val KEY: String = "CorporateInvalidFragment"

        @JvmStatic
        fun newInstance(companyName: String?): CorporateValidFragment {
            val bundle = Bundle().apply {
                putString(KEY, companyName)
            }
            val fragment = CorporateValidFragment().apply {
                arguments = bundle
            }
            return fragment
        }
    }

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject
    lateinit var customerAccountManager: CustomerAccountManager
    /**
     * Clearing it in onStop disposes pending work but, unlike dispose, lets later confirms add new
     * subscriptions.
     */
    protected var compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
        // The host must be an SCActivity whose application is an SCApplication, or the casts
        // throw; with no host activity nothing is injected.
        activity?.apply hostActivity@{
            (application as SCApplication).apply {
                val activityComponent = createActivityComponents(this@hostActivity as SCActivity)
                createFragmentComponents(activityComponent, this@CorporateValidFragment).inject(this@CorporateValidFragment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_corporate_valid_85, container, false)
        // A missing or null company name falls back to the empty default.
        val companyName = arguments?.getString(KEY, "")

        // The company name is filled in by getString
        view.findViewById<SCTextView>(R.id.corporateWelcomeText).text =
                getString(R.string.corporate_enrollment_welcome_title, companyName)
        view.findViewById<SCButton>(R.id.dismissButton).setOnClickListener { onDismissClick(it) }
        view.findViewById<SCButton>(R.id.confirmButton).setOnClickListener { onConfirmClick(it) }

        return  view
    }

    private fun onDismissClick(v: View) {
        this.dismiss()
    }

    private fun onConfirmClick(v: View) {
        // Only the logged-in branch touches the network; the other hands off to login and relies
        // on onResume to close afterwards.
        if(secureUserInfoManager.isLoggedIn) {
            compositeDisposable.add(
                Single.fromCallable { this.fetchAccountStatus() }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { (findCachedView(R.id.progressBar) as UnifiedProgressBar).visibility = View.VISIBLE }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The returned boolean is not inspected, so any completed refresh posts
                        // the event.
                        SCApplication.getInstance().bus.post(ChangedStatusEvent("CORPORATE",""))
                        dismiss()
                    }, {
                        // A failed refresh is logged and still closes the dialog, so no error is
                        // shown to the user.
                        t -> CLog.CLe(KEY, t.message, t)
                        dismiss()
                    })
            )
        } else {
            // Started with startActivity, so no result returns here.
            activity?.startActivity(LoginRegisterActivity.createIntent(
                requireContext(),
                "corporate mode",
                7009))
        }
    }

    private fun fetchAccountStatus(): Boolean {
        return customerAccountManager.updateCorporateStatus(false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog window exists by onStart, so stretching it here makes the dialog fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()

        // Close once the user is logged in with corporate travel enabled
        if (secureUserInfoManager.isLoggedIn && secureUserInfoManager.isCorporateEnabled) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed hierarchy so a recreated view is looked up afresh.
        clearViewCache()
    }

    override fun onStop() {
        super.onStop()
        // A refresh still in flight is disposed, so its event and dismiss never fire.
        compositeDisposable.clear()
    }

    // Views looked up by id, kept until the view is destroyed
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Caches only non-null lookups, and returns null while no view exists.
     */
    fun findCachedView(id: Int): View? {
        val cachedView = viewCache[id]
        return if (cachedView != null) {
            cachedView
        } else {
            val newView = view?.findViewById<View>(id)
            if(newView != null) {
                viewCache[id] = newView
            }
            newView
        }
    }
}
