/*
 * Base support-library fragment that holds shared manager fields and gives common helpers for the
 * keyboard, toasts, errors, RxJava disposables and navigation. On resume it may make the root view
 * swallow touches, starts observing the missing-tickets alert type and pushes the current type to
 * the alert view, and calls into AppSeeUtils; on pause it stops observing. The alert observer,
 * added in onResume and removed in onPause, is the state shared between those two callbacks.
 * Disposables added through addDisposable live in one container that onDestroyView acts on.
 */
package com.sydera.views.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sydera.logic.AnalyticsAppsFlyerManager;
import com.sydera.logic.ErrorManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment {
    private static final String logTag = BaseFragment.class.getCanonicalName();

    /**
     * These public manager fields stay null until something assigns them; the subclasses shown do
     * so in init_ during onCreate, so helpers such as showError fail before that.
     */
    public BrivivelTagManager brivivelTagManager;

    public AnalyticsAppsFlyerManager analyticsAppsFlyerManager;

    public CacheTicketManager cacheTicketManager;

    public AppSeeUtils appSeeUtils;

    public NetworkManager networkManager;

    public ErrorManager errorManager;

    public MyMissingTicketsAlertManager myMissingTicketsAlertManager;

    /**
     * Set by subclasses when they bind views; onResume, onPause and the alert observer each check
     * it for null.
     */
    protected MyMissingTicketsAlertView missingTicketsAlertView;

    protected InputMethodManager inputMethodManager;

    protected CompositeDisposable disposables;

    protected NavigationProvider navigationProvider;

    /**
     * Forwards each new alert type to the panel, or only logs it when no alert view is bound.
     */
    private ObservableProperty.Observer<Integer> myMissingTicketsAlertTypeObserver = (observableProperty, newValue, oldValue) -> {
        Log.i(logTag, "myMissingTicketsAlertTypeObserver: " + newValue);
        if (missingTicketsAlertView != null) {
            missingTicketsAlertView.showPanel(newValue);
        }
    };

    public BrivivelTagManager getBrivivelTagManager() {
        return brivivelTagManager;
    }

    public void setNavigationProvider(NavigationProvider navigationProvider) {
        this.navigationProvider = navigationProvider;
    }

    /**
     * A null view is ignored; the window token of the given view decides which window loses the
     * keyboard.
     */
    protected void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void toggleKeyboard() {
        // Uses the field that subclasses fill in onCreate, so calling it earlier throws a
        // NullPointerException.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void showToast(String text) {
        try {
            // A null text shows an empty toast; a NullPointerException raised here is logged
            // rather than thrown.
            Toast.makeText(getActivity(), (text != null ? text : ""), Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            Log.e(BaseFragment.class.getCanonicalName(), e.getMessage(), e);
        }
    }

    protected void showToastResource(@StringRes int stringId) {
        try {
            // A null getActivity throws at getString; the catch turns that into a log entry.
            Toast.makeText(getActivity(), getActivity().getString(stringId), Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            Log.e(BaseFragment.class.getCanonicalName(), e.getMessage(), e);
        }
    }

    protected void showError(ErrorCodes.ErrorGroup errorGroup, String errorCode, String message) {
        // errorManager turns the group, code and message into the text to show.
        showToast(errorManager.getErrorMessage(errorGroup, errorCode, message));
    }

    @Override
    public void onResume() {
        super.onResume();
        final View view = getView();
        // Touch blocking needs allowsTouchThrough false and touchBlockingDisabled false; the
        // listener then consumes every touch that reaches the root view so it does not pass to
        // views behind it.
        if (!allowsTouchThrough() && !touchBlockingDisabled && view != null) {
            view.setOnTouchListener((v, event) -> true);
        }
        if (missingTicketsAlertView != null) {
            missingTicketsAlertView.setNavigationProvider(getNavigationProvider());
            // Registers the observer and then calls it once with the current type so the panel is
            // right at once; the property and old value are passed as null.
            myMissingTicketsAlertManager.getMyMissingTicketsAlertTypeObservable().addObserver(myMissingTicketsAlertTypeObserver, new BaseObservableProperty.Option[0]);
            myMissingTicketsAlertTypeObserver.onChanged(null, myMissingTicketsAlertManager.getMyMissingTicketsType(), null);
        }
        Log.d("Appsee", "onResume " + this.getClass().getCanonicalName());
        // Subclasses opt out of every session call by returning true from
        // isAppSeeTrackingDisabled.
        if (!isAppSeeTrackingDisabled()) {
            if (shouldStartAppSeeRecording()) {
                appSeeUtils.pauseSession();
            } else {
                appSeeUtils.resumeSession();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Appsee", "onPause " + this.getClass().getCanonicalName());
        // Removed under the same null check used when adding it in onResume.
        if (missingTicketsAlertView != null) {
            myMissingTicketsAlertManager.getMyMissingTicketsAlertTypeObservable().removeObserver(myMissingTicketsAlertTypeObserver);
        }
    }

    public void onViewVisible() {

    }


    public NavigationProvider getNavigationProvider() {
        // A provider set through setNavigationProvider wins; otherwise the activity is used when
        // it implements NavigationProvider, and the result is cached. Returns null when neither
        // applies.
        if (this.navigationProvider == null && getActivity() != null && getActivity() instanceof NavigationProvider) {
            this.navigationProvider = (NavigationProvider) getActivity();
        }
        return navigationProvider;
    }

    protected boolean isAppSeeTrackingDisabled() {
        return false;
    }

    protected void addDisposable(Disposable disposable) {
        // A new container is made when none exists or the old one is disposed, so the disposable
        // always goes into a live one.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.a(disposable);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.a();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, reset the Fragment's internal mChildFragmentManager to null via reflection.
        try {
            // A missing field name or a denied access ends in a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    protected boolean shouldStartAppSeeRecording() {
        return false;
    }

    /**
     * Package-private switch; while true, onResume never installs the touch-blocking listener.
     */
    boolean touchBlockingDisabled = false;

    /**
     * True by default, so touch blocking only happens in subclasses that return false.
     */
    public boolean allowsTouchThrough() {
        return true;
    }

}
