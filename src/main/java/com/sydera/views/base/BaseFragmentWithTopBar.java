package com.sydera.views.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.sydera.SCApplication;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.views.base.activeviewpager.ActiveViewPager;
import com.sydera.views.common.LoadingFragment;
import com.sydera.views.common.LoadingFragment_;
import com.sydera.views.home.ticketview.infoscreen.ActivationInfoOverlayFragment_;
import com.sydera.views.toolbar.ToolbarWithBasketView;
import com.sydera.views.toolbar.ToolbarWithBasketView_;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Adds a toolbar, progress handling, screen-open tags and deferred work to the network-aware base
 * fragment.
 */
public class BaseFragmentWithTopBar extends CheckNetworkConnectionFragment implements ActiveViewPager.ActiveFragmentInterface {

    private boolean resumed = false;

    private Queue<Runnable> pendingRunnables = new ArrayDeque<>();

    private boolean tagSendPending = false;
    public ProgressBar progressBar;
    protected ToolbarWithBasketView toolbar = null;
    protected LoadingFragment loadingFragment;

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
            Log.e(className, "no progress bar in layout !!!!");
        }
    }

    //used to log in google tag manager.
    public String getGoogleTagName() {
        return getTitle();
    }

    public void sendOpenScreenTag() {
        if (!TextUtils.isEmpty(getGoogleTagName())) {
            BrivivelTagManager brivivelTagManager = getBrivivelTagManager();
            // No screen tag is sent when the application reports that it was in the background.
            if (brivivelTagManager != null && !isWasAppInBackground()) {
                brivivelTagManager.sendTag(
                        "openScreen",
                        BrivivelTagManager.Tag.builder().screenName(getGoogleTagName()).build());
            }
        }
    }

    private boolean isWasAppInBackground() {
        // False when detached or under another application class.
        return getActivity() != null && getActivity().getApplication() instanceof SCApplication
                && ((SCApplication) getActivity().getApplication()).isWasInBackground();
    }


    public ToolbarWithBasketView getActionBarWithBasketIcon() {
        // Always builds a new toolbar and replaces the stored one.
        toolbar = ToolbarWithBasketView_.build(getContext());
        return toolbar;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (noNetworkAlertView != null) {
            noNetworkAlertView.setOnPleaseConnectClick(() -> {
                // Tapping the no-network prompt opens the activation overlay only after a ticket
                // activation error.
                if (ticketActivationError && getNavigationProvider() != null) {
                    getNavigationProvider().displayOverlay(ActivationInfoOverlayFragment_.builder().build(), true);
                }
            });
        }
    }

    public ToolbarWithBasketView setupToolbar(ToolbarWithBasketView actionBar) {
        if (actionBar == null) {
            // A null argument builds the default toolbar, so toolbar is never null below.
            getActionBarWithBasketIcon();
        } else {
            toolbar = actionBar;
        }

        toolbar.observeBasketChanges();
        toolbar.setTitle(getTitle());
        toolbar.setOnRefreshIconClickListener(onRefreshIconClickListener);
        toolbar.setNavigationProvider(getNavigationProvider());
        // The flags feed setters with different names: hasLogo sets the chevron, hasBackButton the
        // refresh icon, hasRefreshIcon the ticket help icon and hasChevron the lock icon.
        toolbar.setChevronVisible(hasLogo());
        toolbar.setRefreshVisible(hasBackButton());
        toolbar.setTicketHelpVisible(hasRefreshIcon());
        toolbar.setLeftLockIcon(hasChevron());
        toolbar.setBasketVisibility(shouldShowBasket());
        toolbar.setOnChevronOrTitleClickListener(() -> onChevronOrTitleClick());
        return this.toolbar;
    }

    public void showFavouriteProgress() {
        if (getNavigationProvider() != null) {
            loadingFragment = LoadingFragment_.builder().build();
            getNavigationProvider().displayOverlay(loadingFragment, false);
        }
    }

    public void hideFavouriteProgress() {
        if (loadingFragment != null) {
            // Needs the navigation provider that showed the overlay; the reference is cleared so a
            // second hide does nothing.
            getNavigationProvider().removeOverlay(loadingFragment, false);
            loadingFragment = null;
        }
    }

    protected void showToolbarProgress() {
        if (toolbar != null) {
            toolbar.setRefreshVisible(true);
        }
    }

    protected void hideToolbarProgress() {
        if (toolbar != null) {
            toolbar.setRefreshVisible(false);
        }
    }

    protected void showToolbarBasket() {
        if (toolbar != null) {
            toolbar.stopRefreshAnimation();
        }
    }

    protected void hideToolbarBasket() {
        if (toolbar != null) {
            toolbar.clearRefreshAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Finishes an activation that came before onResume, sending its pending tag now.
        if (tagSendPending) {
            onActivate();
            tagSendPending = false;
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
    public boolean onActivate() {
        if (!TextUtils.isEmpty(getTitle())) {
            BrivivelTagManager brivivelTagManager = getBrivivelTagManager();
            // Calling consumeSendTagsFlag resets the suppression even when this tag is not sent.
            if (brivivelTagManager != null && consumeSendTagsFlag() && !isWasAppInBackground()) {
                brivivelTagManager.sendTag("openScreen",
                        BrivivelTagManager.Tag.builder().screenName(getGoogleTagName()).build());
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
    }

    public void runWhenReady(Runnable runnable) {
        // Runs at once when attached, otherwise waits for onActivityCreated.
        if (getActivity() != null) {
            runnable.run();
        } else {
            pendingRunnables.add(runnable);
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

    public void onChevronOrTitleClick() {
    }

    public boolean shouldShowBasket() {
        return true;
    }

    public void onPageHidden2() {

    }

    @Override
    public void onDeactivate() {

    }

    public void onPageHidden() {

    }

    /**
     * Empty by default, which turns off the open-screen tags in both sending paths.
     */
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
