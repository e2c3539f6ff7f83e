/*
 * Hosts the login and registration navigation flow and closes itself two seconds after a login or
 * registration succeeds. onCreate reads the origin destination from the launch intent, then builds
 * the navigation graph with a start screen chosen from an intent extra and passes the origin to
 * the login screen as arguments. The fragment callbacks show a success dialog and schedule
 * completion through runAfterDelay, which sets finishPending. onSaveInstanceState stores
 * finishPending so a recreated activity schedules completion again. Completion either hands off to
 * the navigator when the origin is "Tutorial" or returns RESULT_OK with the current intent, and
 * then finishes.
 */
package com.brivivel.sydera.views.account.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.fragment.NavHostFragment
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityLoginRegisterBinding
import com.brivivel.sydera.events.LoginSuccessEvent
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.navigation.LoginNavigator
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.account.ConfirmPasswordFragment
import com.brivivel.sydera.views.account.signin.LoginCallbackListener
import com.brivivel.sydera.views.account.signin.LoginFragmentArgs
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.common.OperationSuccessFragment
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

class LoginRegisterActivity :
    SCActivity(),
    LoginCallbackListener,
    RegisterFragment.OnRegisterListener,
    ConfirmPasswordFragment.ConfirmPasswordListener {

    /**
     * Empty means no origin: onLoginComplete logs no tag event, and completion returns RESULT_OK
     * instead of navigating.
     */
    private var originDestination: String = ""
    /**
     * Set by onRegistered so that a later onLoginComplete shows the registration message instead
     * of the login one. It is not saved across recreation.
     */
    private var registered = false
    /**
     * Set while a delayed finish is pending, so a configuration change schedules it again.
     */
    private var finishPending = false

    private val binding by ActivityViewBindingDelegate(ActivityLoginRegisterBinding::inflate)

    private val navigator by lazy { LoginNavigator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members exist before restored fragments
        // can call back into this activity.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val extras = intent.extras
        if (extras?.containsKey("originDestination") == true) {
            // Must be read before setupNavController, which passes it to the login screen as an
            // argument.
            originDestination = extras.getString("originDestination") ?: ""
        }

        setupNavController()

        // A restored pending finish restarts the full two-second wait and always ends through
        // completeLogin, which behaves the same as completeRegistration.
        if (savedInstanceState?.getBoolean(STATE_FINISH_PENDING) == true) {
            runAfterDelay { completeLogin() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FINISH_PENDING, finishPending)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent, such as setResult in completion, use the newest intent. The graph
        // is not rebuilt, so a new start extra has no effect.
        setIntent(intent)
    }

    // 7010 opens the password confirmation; anything else starts at login.
    private fun resolveStartFragmentId(extras: Bundle?): Int {
        // A missing key gives 0 and null extras give null, so both cases open loginFragment.
        return when (extras?.getInt("intent_open_fragment")) {
            7010 -> R.id.confirmPasswordFragment
            else -> R.id.loginFragment
        }
    }

    /**
     * Super is not called, so the navigator alone decides what back does in this flow.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        navigator.handleBack()
    }

    private fun navigateBackInFlow() {
        navigator.navigateToMyAccount()
    }

    override fun onRegistered() {
        showSuccessMessage(R.string.success_register)
        registered = true
        runAfterDelay { completeRegistration() }
    }

    override fun onForgotPassword() {
        navigator.navigateBackToLogin()
    }

    override fun onLoginComplete() {
        // After onRegistered, registered is true, so the login that follows still shows
        // success_register.
        showSuccessMessage(if (registered) R.string.success_register else R.string.success_login)

        SCApplication.getInstance().bus.post(LoginSuccessEvent())
        if (originDestination.isNotEmpty()) {
            brivivelTagManager.logSelectContent(
                "loggedInEvent",
                BrivivelTagManager.TagBundle
                    .create()
                    .setScreenName(originDestination)
                    .bundle
            )
        }
        runAfterDelay { completeLogin() }
    }

    // Runs the action after a 2-second timer; the subscription is kept with the activity's disposables.
    private fun runAfterDelay(action: Action) {
        // This flag is never reset; it only matters if the activity is recreated before it
        // finishes.
        finishPending = true
        // Disposing the activity's disposables before the timer fires cancels the action.
        compositeDisposable.add(
            Completable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(action)
        )
    }

    private fun showSuccessMessage(@StringRes messageRes: Int) {
        val fragment = OperationSuccessFragment.newInstance(getString(messageRes))
        fragment.show(supportFragmentManager, "OperationSuccessFragment")
    }

    private fun completeLogin() {
        if ("Tutorial" == originDestination) {
            navigateBackInFlow()
        } else {
            // Returns the activity's current intent, with its extras, as the result data.
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    private fun completeRegistration() {
        if ("Tutorial" == originDestination) {
            navigateBackInFlow()
        } else {
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    private fun setupNavController() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.nav_login_register)
        // The start destination must be set on the inflated graph before setGraph, which then
        // opens it.
        navGraph.setStartDestination(resolveStartFragmentId(intent.extras))

        val args = LoginFragmentArgs.Builder()
            .setOriginDestination(originDestination)
            .build()
            .toBundle()
        navController.setGraph(navGraph, args)
    }

    companion object {
        private const val STATE_FINISH_PENDING = "finishPending"

        /**
         * openFragment 7010 opens the password confirmation; any other value opens login.
         */
        fun createIntent(context: Context, originDestination: String, openFragment: Int): Intent {
            // These keys must match the ones read in onCreate and resolveStartFragmentId.
            return Intent(context, LoginRegisterActivity::class.java)
                .putExtra("originDestination", originDestination)
                .putExtra("intent_open_fragment", openFragment)
        }
    }
}
