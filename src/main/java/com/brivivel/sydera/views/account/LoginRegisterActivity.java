/*
 * Activity hosting the login, register, forgot-password, password-confirmation and social-account
 * screens in one container with a back stack. onCreate picks the first screen from the intent
 * extras, and fragments report back through the listener interfaces. showFragment swaps screens,
 * reusing a back-stack entry with the same tag when one exists. After login or sign-up a success
 * dialog shows, and two seconds later the activity opens MenuActivity or sets RESULT_OK, then
 * finishes.
 */
package com.brivivel.sydera.views.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.events.LoginSuccessEvent;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordFragment;
import com.brivivel.sydera.views.account.signin.LoginCallbackListener;
import com.brivivel.sydera.views.account.signin.LoginFragment;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountFragment;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.common.OperationSuccessFragment;
import com.brivivel.sydera.views.menu.MenuActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

public class LoginRegisterActivity extends SCActivity implements LoginCallbackListener, RegisterFragment.OnRegisterListener, ConfirmPasswordFragment.ConfirmPasswordListener, ForgotPasswordFragment.ForgotPasswordListener {
    CacheTicketManager cacheTicketManager;

    BrivivelTagManager tagManager;

    CustomerAccountManager customerAccountManager;

    boolean showLocationPrompt = false;
    String loginFromWhere = "";

    private boolean showSuccessMessage;
    /**
     * Holds the delayed-finish timers and is cleared in onDestroy, so a timer never fires into a
     * destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private static final String STATE_PENDING_FINISH = "pendingFinish";
    // 0 no finish pending, 1 finish after login, 2 finish after sign-up
    private int pendingFinish;

    private void runAfterDelay(Action doAfter) {
        // Runs doAfter once, two seconds from now, on the scheduler from AndroidSchedulers.mainThread(), so the
        // success dialog stays visible before the activity closes.
        disposables.add(Completable.timer(2,TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(doAfter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, so the fields are set before any fragments
        // restored there are attached.
        getActivityComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(2131558432);

        // The old timer was cleared in onDestroy, so a pending finish is rescheduled here with a
        // fresh two-second delay.
        if (savedInstanceState != null) {
            pendingFinish = savedInstanceState.getInt(STATE_PENDING_FINISH);
            if (pendingFinish == 1) {
                runAfterDelay(this::finishAfterLogin);
            } else if (pendingFinish == 2) {
                runAfterDelay(this::finishAfterSignupDismiss);
            }
        }

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("showLocationPromptScreen")) {
                showLocationPrompt = extras.getBoolean("showLocationPromptScreen");
            }
            if (extras.containsKey("loginFromWhere")) {
                loginFromWhere = extras.getString("loginFromWhere");
            }
            // Only on first creation, because after recreation the FragmentManager restores the
            // earlier screens itself.
            if (savedInstanceState == null && extras.containsKey("intent_open_fragment")) {
                openFragment(extras.getInt("intent_open_fragment"));
            } else if (savedInstanceState == null) {
                // With extras but no screen flag, or with no extras at all below, the login screen
                // is shown.
                onCancelled();
            }

        } else if (savedInstanceState == null) {

            onCancelled();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PENDING_FINISH, pendingFinish);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private void showSuccessDialog(int stringResId) {
        OperationSuccessFragment.newInstance(getString(stringResId))
                .show(getSupportFragmentManager(), "OperationSuccessFragment");
    }

    @Override
    public void onRegisterRequested() {
        showFragment(RegisterFragment.newInstance("corporate mode".equals(loginFromWhere)), RegisterFragment.TAG);
    }

    @Override
    public void onForgotPasswordRequested() {
        showFragment(ForgotPasswordFragment.newInstance(), "ForgotPasswordFragment");
    }

    @Override
    public void onSocialAccountRequested() {
        showFragment(new CreateSocialAccountFragment(), "CreateSocialAccountFragment");
    }

    @Override
    public void onCancelled() {
        showFragment(LoginFragment.newInstance(loginFromWhere), "LoginFragment");
    }

    /*
      Fragment callback methods
     */

    @Override
    public void onLoginSuccess() {
        // showSuccessMessage is true only after onAccountCreated has run in this instance, so a
        // login after sign-up uses the first message and any other login uses the second.
        showSuccessDialog(showSuccessMessage ? 2131951680 : 2131952374);
        SCApplication.getInstance().getBus().post(new LoginSuccessEvent());

        if (!TextUtils.isEmpty(loginFromWhere)) {
            // The event is logged only when a source is known; an empty loginFromWhere skips it.
            tagManager.logSelectContent("loggedInEvent", BrivivelTagManager.Tag.builder().source(loginFromWhere).build());
        }

        // Set before scheduling so onSaveInstanceState records it if the activity is recreated
        // during the delay.
        pendingFinish = 1;
        runAfterDelay(this::finishAfterLogin);
    }

    @Override
    public void onAccountCreated() {
        showSuccessDialog(2131951680);
        showSuccessMessage = true;
        pendingFinish = 2;
        runAfterDelay(this::finishAfterSignupDismiss);
    }

    /**
     * Declared throws Exception to fit RxJava's Action, which the timer runs on the main thread.
     * When opened from "Tutorial", the menu is started instead of returning a result to the
     * caller.
     */
    private void finishAfterLogin() throws Exception {
        if ("Tutorial".equals(loginFromWhere)) {
            startMenuActivity();
        } else {
            setResult(RESULT_OK);
        }
        this.finish();
    }

    private void finishAfterSignupDismiss() throws Exception {
        if ("Tutorial".equals(loginFromWhere)) {
            startMenuActivity();
        } else {
            setResult(RESULT_OK);
        }
        this.finish();
    }

    private void startMenuActivity() {
        Intent intent = MenuActivity.createIntent(this, 70011);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds the extras onCreate reads: loginFromWhere drives tagging and the exit path, and
     * openFragment picks the first screen. No showLocationPromptScreen extra is set, so
     * showLocationPrompt stays false for intents built here.
     */
    public static Intent createIntent(@NonNull Context context,
                                      String loginFromWhere,
                                      int openFragment) {
        return new Intent(context, LoginRegisterActivity.class).putExtra("loginFromWhere", loginFromWhere)
                .putExtra("intent_open_fragment", openFragment);
    }

    /**
     * popBackStackImmediate with flag 0 pops the entries above the one named tag, keeps that entry
     * and returns true if it found it. Example: with a stack of LoginFragment then a register
     * screen, onCancelled pops the register entry and shows the existing login screen instead of
     * adding a second one. A new transaction is committed only when no entry has the tag.
     */
    public void showFragment(@NonNull Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.popBackStackImmediate(tag,0)) {
            fragmentManager.beginTransaction()
                    .addToBackStack(tag)
                    .replace(R.id.accountFragmentContainer, fragment, tag)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With one entry or none, finish instead of popping, so back never leaves the container
        // empty.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    // 7010 opens the password confirmation, 7011 the forgot-password screen, anything else the login screen
    private void openFragment(final int fragmentFlag) {
        switch (fragmentFlag) {
            case 7010:
                showFragment(ConfirmPasswordFragment.newInstance(), ConfirmPasswordFragment.TAG);
                break;
            case 7011:
                onForgotPasswordRequested();
                break;
            default:
                onCancelled();
        }
    }
}
