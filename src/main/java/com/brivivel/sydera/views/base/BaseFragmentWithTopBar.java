package com.brivivel.sydera.views.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.utils.framework.ObservableProperty;
import com.brivivel.sydera.views.base.activeviewpager.ActiveViewPager;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;
import com.brivivel.sydera.views.toolbar.ToolbarWithBasketView;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Adds a toolbar, progress handling, screen-open tags, deferred work and a network alert that
 * follows the notification audit rule state to the base fragment.
 */
public class BaseFragmentWithTopBar extends BaseFragment implements ActiveViewPager.ActiveFragmentInterface {

    /** Injected by Dagger (BaseFragmentWithTopBar_MembersInjector). */
    public NotificationAuditEventManager notificationAuditEventManager;

    protected NoNetworkConnectionAlertView noNetworkConnectionAlertView;

    /**
     * True only while the alert shows a DATA_TO_SEND or PAST_RULE message.
     */
    boolean ticketActivationError = false;

    private ObservableProperty.Observer<NotificationAuditEventManager.RuleState> stateObserver =
            (property, newValue, oldValue) -> {
        // Reset first so that NO_INTERNET and the default case leave it false.
        ticketActivationError = false;
        switch(newValue) {
            case NO_INTERNET:
                showNoNetworkMessage(getStringResource(R.string.please_connect_to_the_internet));
                break;
            case DATA_TO_SEND:
                ticketActivationError = true;
                showNoNetworkMessage(getStringResource(R.string.please_connect_soon));
                break;
            case PAST_RULE:
                ticketActivationError = true;
                showNoNetworkMessage(getStringResource(R.string.please_connect));
                break;
            default:
                hideNoNetworkAlert();
                break;
        }
        // Subclasses are notified after the alert has been updated.
        onRuleStateChanged(newValue);
    };

    private boolean resumed = false;

    private Queue<Runnable> pendingRunnables = new ArrayDeque<>();

    /** Work that waits for the fragment's view, where the top bar is set up. */
    private Queue<Runnable> pendingTopBarRunnables = new ArrayDeque<>();

    private boolean tagSendPending = false;
    public ProgressBar progressBar;
    protected ToolbarWithBasketView toolbar = null;

    public BaseFragmentWithTopBar() {
        super();
    }

    public BaseFragmentWithTopBar(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The refresh icon only triggers onPageHidden, which does nothing unless a subclass overrides
     * it.
     */
    public ToolbarWithBasketView.OnRefreshIconClickListener onRefreshIconClickListener
            = () -> onPageHidden();

    public void setLoading(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility((visible) ? View.VISIBLE : View.GONE);
        } else {
            Log.e(getTAG(), "no progress bar in layout !!!!");
        }
    }

    /**
     * Shows the string resource as a short message; subclasses that report messages through
     * their view interfaces override it.
     */
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    //used to log in google tag manager.
    @NonNull
    @Override
    public String getGoogleTagName() {
        return getTitle();
    }

    public void sendOpenScreenTag() {
        if (!TextUtils.isEmpty(getGoogleTagName())) {
            // The field stays null until injection has run; no tag is sent before that.
            if (brivivelTagManager != null) {
                brivivelTagManager.logSelectContent(
                        "openScreen",
                        BrivivelTagManager.TagBundle.Companion.create().setScreenName(getGoogleTagName()).getBundle());
            }
        }
    }


    public ToolbarWithBasketView getActionBarWithBasketIcon() {
        // Always builds a new toolbar and replaces the stored one.
        toolbar = ToolbarWithBasketView.Companion.create(requireContext());
        return toolbar;
    }

    /**
     * Gives the custom top bar view for the action bar, or null when the fragment shows only its
     * plain title (hasCustomTitle false).
     */
    @Nullable
    public View configureToolbar(@Nullable View actionBar) {
        if (!hasCustomTitle()) {
            return null;
        }
        if (actionBar == null) {
            // A null argument builds the default toolbar, so toolbar is never null below.
            getActionBarWithBasketIcon();
        } else {
            toolbar = (ToolbarWithBasketView) actionBar;
        }

        toolbar.setTitle(getTitle());
        toolbar.setOnRefreshIconClickListener(onRefreshIconClickListener);
        toolbar.setNavigationProvider(getNavigationProvider());
        // The flags feed setters with different names: hasLogo sets the chevron, hasBackButton the
        // refresh icon, hasRefreshIcon the ticket help icon and hasChevron the lock icon.
        toolbar.setChevronVisibility(hasLogo());
        toolbar.setRefreshVisibility(hasBackButton());
        toolbar.setTicketHelpVisibility(hasRefreshIcon());
        toolbar.updateLeftImage(hasChevron());
        toolbar.setBasketVisibility(isBasketVisible());
        toolbar.setOnChevronOrTitleClickListener(() -> onChevronOrTitleClick());
        return this.toolbar;
    }

    protected void showToolbarProgress() {
        if (toolbar != null) {
            toolbar.setRefreshVisibility(true);
        }
    }

    protected void hideToolbarProgress() {
        if (toolbar != null) {
            toolbar.setRefreshVisibility(false);
        }
    }

    protected void hideBasketIcon() {
        if (toolbar != null) {
            toolbar.setBasketVisibility(false);
        }
    }

    protected void showBasketIcon() {
        if (toolbar != null) {
            toolbar.setBasketVisibility(true);
        }
    }

    protected void hideToolbarBasket() {
        if (toolbar != null) {
            toolbar.clearRefreshAnimation();
        }
    }

    public boolean isTicketActivationErrorIsVisible() {
        return ticketActivationError;
    }

    protected String getStringResource(int id) {
        return getString(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observes only while resumed. The current state is pushed once at once, so the alert is
        // right without waiting for a change; the property argument passed is null. Fragments
        // that the graph does not inject have no manager and no alert.
        if (notificationAuditEventManager != null) {
            notificationAuditEventManager.getCurrentStateOfNotificationData().addObserver(stateObserver);
            stateObserver.update(null, notificationAuditEventManager.getCurrentState(), null);
        }
        resumed = true;
        // Finishes an activation that came before onResume, sending its pending tag now.
        if (tagSendPending) {
            activate();
            tagSendPending = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (notificationAuditEventManager != null) {
            notificationAuditEventManager.getCurrentStateOfNotificationData().deleteObserver(stateObserver);
        }
    }

    protected void onRuleStateChanged(NotificationAuditEventManager.RuleState newValue) {
    }

    public void showNoNetworkMessage(String error) {
        // The alert view is null until views are bound and after onDestroyView, so calls made then
        // do nothing.
        if (noNetworkConnectionAlertView != null) {
            noNetworkConnectionAlertView.showMessage(error);
        }
    }

    public void hideNoNetworkAlert() {
        if (noNetworkConnectionAlertView != null) {
            noNetworkConnectionAlertView.hide();
        }
    }

    public boolean isSwitchNotSendTags() {
        return switchNotSendTags;
    }

    public void setSwitchNotSendTags(boolean switchNotSendTags) {
        this.switchNotSendTags = switchNotSendTags;
    }

    /**
     * Returns false once after a suppression request and then resets, so only the next tag is
     * skipped.
     */
    public boolean consumeSendTagsFlag() {
        boolean result = !switchNotSendTags;
        switchNotSendTags = false;
        return result;
    }

    @Override
    public boolean activate() {
        if (resumed && !TextUtils.isEmpty(getTitle())) {
            // Calling consumeSendTagsFlag resets the suppression even when this tag is not sent.
            if (brivivelTagManager != null && consumeSendTagsFlag()) {
                brivivelTagManager.logSelectContent("openScreen",
                        BrivivelTagManager.TagBundle.Companion.create().setScreenName(getGoogleTagName()).getBundle());
            }
        }
        // True only once the fragment has resumed; otherwise activation is marked pending and
        // repeated in onResume.
        if (resumed) {
            return true;
        } else {
            // not resumed yet: onResume activates again
            tagSendPending = true;
            return false;
        }
    }

    public void finishWithResultCode(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
    }


    public void finishWithResult(int resultCode, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The members every screen shares; screens with their own inject method refill them there.
        getFragmentComponents().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs work that waited for the view (and with it the top bar), in the order it was added.
        while (pendingTopBarRunnables.size() > 0) {
            pendingTopBarRunnables.remove().run();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs queued work in the order it was added, once the activity exists.
        while (pendingRunnables.size() > 0) {
            pendingRunnables.remove().run();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Work still queued when the fragment is destroyed is dropped without running.
        pendingRunnables.clear();
        pendingTopBarRunnables.clear();
    }

    public void runWhenActive(Runnable runnable) {
        // Runs at once when attached, otherwise waits for onActivityCreated.
        if (getActivity() != null) {
            runnable.run();
        } else {
            pendingRunnables.add(runnable);
        }
    }

    public void runAfterTopBarSetup(Runnable runnable) {
        // Runs at once when the view exists, otherwise waits for onViewCreated.
        if (getView() != null) {
            runnable.run();
        } else {
            pendingTopBarRunnables.add(runnable);
        }
    }

    public boolean hasBackButton() {
        return false;
    }

    /**
     * By default false need to override to show the chevron.
     *
     * @return boolean
     */
    public boolean hasLogo() {
        return false;
    }

    /**
     * By default false need to override to show the ticket help icon.
     *
     * @return boolean
     */
    public boolean hasRefreshIcon() {
        return false;
    }

    /**
     * By default false need to override to show the left chevron with lock drawable.
     *
     * @return boolean
     */

    public boolean hasChevron() {
        return false;
    }

    /**
     * By default true: the action bar shows the toolbar with basket; false shows the plain title.
     */
    public boolean hasCustomTitle() {
        return true;
    }

    public boolean hasTitle() {
        return false;
    }

    public boolean hasTopBar() {
        return true;
    }

    public boolean isSearchVisible() {
        return false;
    }

    /**
     * By default true; a fragment returns false while it needs the back press for itself (the host
     * then calls onReady instead of navigating back).
     */
    public boolean isBannerAllowed() {
        return true;
    }

    public void onChevronOrTitleClick() {
    }

    public boolean isBasketVisible() {
        return true;
    }

    public void onBackPressed() {

    }

    @Override
    public void deactivate() {

    }

    public void onPageHidden() {

    }

    /**
     * Empty by default, which turns off the open-screen tags in both sending paths.
     */
    @NonNull
    public String getTitle() {
        return "";
    }


    public boolean shouldSendTags() {
        return true;
    }

    public boolean isTitleVisible() {
        return true;
    }

    boolean switchNotSendTags = false;
}
