/*
 * Toolbar view that shows a title, a basket icon with a ticket-count badge, and optional chevron,
 * help, refresh, lock and progress indicators. Its view fields are not bound here;
 * ToolbarWithBasketView_ inflates the layout, binds them and attaches the click handlers, and most
 * setters need those fields to be set. The click handlers call the package-private methods here,
 * which either forward to listeners set by the host or open the basket and help screens.
 * observeBasketChanges registers a weakly held listener with CacheTicketManager, so basket changes
 * reach updateTicketCount without the manager keeping the view alive.
 */
package com.sydera.views.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.CLog;
import com.sydera.utils.ViewUtils;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.base.TabActivity;
import com.sydera.views.buy.CacheTicketManager;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.buy.basket.MyBasketFragment_;
import com.sydera.views.buy.ticketsviews.HowToUseTicketFragment_;
import com.sydera.views.common.component.SCTextView;

import java.lang.ref.WeakReference;

public class ToolbarWithBasketView
        extends LinearLayout
{

    SCTextView titleView;

    SCTextView basketCountView;

    ImageView leftImageView;

    ImageView basketIconView;

    ImageView chevronIconView;

    ImageView ticketHelpIconView;

    ImageView refreshIconView;

    ProgressBar progressBar;

    /**
     * Not assigned in this class; ToolbarWithBasketView_ fills prefs and ticketManager when it is
     * constructed.
     */
    UIPrefs_ prefs;


    CacheTicketManager ticketManager;

    /**
     * Lets showBasket choose between in-tab navigation and a new activity, and serves as the
     * Context for the help tag. It stays null until setActivity is called.
     */
    Activity activity;

    NavigationProvider navigationProvider;

    OnRefreshIconClickListener refreshIconClickListener;

    OnChevronOrTitleClickListener chevronOrTitleClickListener;

    private static final String logTag = ToolbarWithBasketView.class.getCanonicalName();

    /**
     * Starts true. While it is false, updateTicketCount keeps the count badge hidden even when the
     * count is positive.
     */
    private boolean basketVisible = true;

    public void setNavigationProvider(final NavigationProvider navProvider) {
        navigationProvider = navProvider;
    }

    /**
     * @param activity The activity holding the view.
     */
    public void setActivity(Activity activity) {

        this.activity = activity;

    }

    /**
     * Sets a listener to handle refresh icon clicks
     *
     * @param refIconCListener The refresh click listener
     */
    public void setOnRefreshIconClickListener(final OnRefreshIconClickListener refIconCListener) {
        refreshIconClickListener = refIconCListener;
    }

    /**
     * Similarly to the setOnRefreshIconClickListener(), this method sets a listener for chevron and title clicks.
     *
     * @param chevOrTitleCListener The chevron or title click listener.
     */
    public void setOnChevronOrTitleClickListener(final OnChevronOrTitleClickListener chevOrTitleCListener) {
        chevronOrTitleClickListener = chevOrTitleCListener;
    }

    public SCTextView getTitle() {
        return this.titleView;
    }


    public ToolbarWithBasketView(final Context context) {
        super(context);
    }

    /**
     * Registers itself as a basket change listener to keep track of basket changes and update the view accordingly.
     */
    public void observeBasketChanges() {
        // Looks the manager up by Context instead of using the ticketManager field. The listener
        // is keyed by logTag, the class name, so every toolbar instance registers under the same
        // key.
        CacheTicketManager ticketManager = CacheTicketManager_.getInstance(getContext());

        ticketManager.addBasketChangeListener(logTag, new UpdateToolbarOnBasketChangeListener(
                this
        ));

        // Reading the current count right after registering makes the badge correct before the
        // first change arrives.
        final int ticketCount = ticketManager.getBasketTicketCount();
        updateTicketCount(ticketCount);
    }


    /**
     * ToolbarWithBasketView_ binds this to clicks on the title, so title and chevron clicks both
     * end in notifyChevronOrTitleClick.
     */
    void onChevronClicked() {
        notifyChevronOrTitleClick();
    }

    void notifyChevronOrTitleClick() {
        // With no listener set, the click is dropped.
        if (chevronOrTitleClickListener != null) {
            chevronOrTitleClickListener.onChevronOrTitleClick();
        }
    }

    /**
     * Sets the title according to the value provided.
     */
    public void setTitle(final String title) {
        // A null title, or an unbound titleView, leaves the text unchanged. The progress spinner
        // is hidden in every case, so setting a title also ends any loading state.
        if (title != null && titleView != null) {
            titleView.setText(title);
        }

        hideProgress();
    }


    /**
     * Updates the count of the tickets in the basket and its indicator accordingly.
     */
    public void updateTicketCount(final int ticketCount) {
        CLog.log(logTag, "updateTicketCount: ticketCount:" + ticketCount);
        // For example, a count of 3 with basketVisible true shows "3". A count of 0, or a hidden
        // basket, sets the badge INVISIBLE, which keeps its space in the layout. The text is
        // updated either way, so it is already right when the badge is shown later.
        if (ticketCount > 0 && basketVisible) {
            basketCountView.setVisibility(View.VISIBLE);
        }
        else {
            basketCountView.setVisibility(View.INVISIBLE);
        }
        basketCountView.setText(String.valueOf(ticketCount));

        // The plural form is chosen by ticketCount and also formatted with it, so the icon's
        // accessibility description matches the number shown.
        basketIconView.setContentDescription(getContext().getResources().getQuantityString(R.plurals.basket_title_with_nr, ticketCount, ticketCount));
    }

    /**
     * Sets the visibility of the basket icon.
     */
    public void setBasketVisibility(final boolean visible) {
        basketVisible = visible;
        // Showing the basket again does not bring the badge back; it reappears only on the next
        // updateTicketCount with a positive count.
        if (basketVisible) {
            basketIconView.setVisibility(View.VISIBLE);
        }
        else {
            basketIconView.setVisibility(View.INVISIBLE);
            basketCountView.setVisibility(View.INVISIBLE);
        }
    }

    void showBasket() {

        MyBasketFragment_.FragmentBuilder_ fragmentBuilder = MyBasketFragment_.builder();

        // Inside a TabActivity the basket opens as a fragment in the current tab. Otherwise a
        // SingleFragmentActivity_ is started in a new task, with request code 666 and the builder
        // wrapped in a SerializableFragmentBuilder.
        if (activity != null && activity instanceof TabActivity) {
            ((TabActivity) activity).transitToFragmentBuilder(fragmentBuilder);
        }
        else {
            SingleFragmentActivity_.intentFor(getContext())
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .fragmentBuilder(new SerializableFragmentBuilder(fragmentBuilder))
                    .startForResult(666);
        }
    }

    /**
     * @param isVisible (isVisible == true) Make the chevronIcon visible
     */
    public void setChevronVisible(final boolean isVisible) {
        if (chevronIconView != null) {
            chevronIconView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @param isVisible (isVisible == true) Make the refreshIconView visible
     */
    public void setRefreshVisible(final boolean isVisible) {
        if (refreshIconView != null) {
            refreshIconView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the on screen progress spinner.
     */
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the on screen progress spinner.
     */
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * @param isVisible (isVisible == true) Make the ticketHelpIconView visible
     */
    public void setTicketHelpVisible(final boolean isVisible) {
        if (ticketHelpIconView != null) {
            ticketHelpIconView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    void onTicketHelpClicked() {
        // Does nothing until setNavigationProvider has been called. When a provider is set, the
        // tag is sent before the help overlay is shown.
        if (navigationProvider != null) {
            BrivivelTagManager_.getInstance(activity).sendTag("mobileTicketsHelpButtonClickEvent", null);
            navigationProvider.displayOverlay(HowToUseTicketFragment_.builder().build(), false);
        }
    }

    void onRefreshClicked() {
        // The animation is restarted only when a listener exists, so with no listener the click
        // has no effect.
        if (refreshIconClickListener != null) {
            stopRefreshAnimation();
            refreshIconClickListener.onRefreshIconClick();
        }
    }

    /**
     * Clears any running animation on the refresh icon, then starts its rotation again.
     */
    public void stopRefreshAnimation() {
        // Clearing first means only the new clockwise rotation is running on the icon afterwards.
        clearRefreshAnimation();
        ViewUtils.startClockwiseRotation(getContext(), refreshIconView);
    }

    public void clearRefreshAnimation() {
        refreshIconView.clearAnimation();
    }

    /**
     * Always makes the left image visible, even after it was hidden by setLeftLockIcon(false).
     */
    public void setImageLeft(final int resourceId) {
        if (leftImageView != null) {
            leftImageView.setVisibility(View.VISIBLE);
            leftImageView.setImageResource(resourceId);
        }
    }
    public void setLeftLockIcon(final boolean isSecure) {
        // A secure state shows the lock drawable through setImageLeft. Otherwise the image is
        // removed from the layout with GONE instead of being left blank.
        if(isSecure) {
            setImageLeft(R.drawable.payment_icon_lock);
        }
        else {
            leftImageView.setVisibility(GONE);
        }
    }

    public static interface OnRefreshIconClickListener{
        public void onRefreshIconClick();
    }

    public static interface OnChevronOrTitleClickListener{
        public void onChevronOrTitleClick();
    }
    /**
     * Holds the toolbar through a WeakReference so the manager's listener does not keep a
     * discarded view alive.
     */
    private static class UpdateToolbarOnBasketChangeListener implements CacheTicketManager.OnBasketChangeListener {

        WeakReference<ToolbarWithBasketView> viewRef;

        public UpdateToolbarOnBasketChangeListener(final ToolbarWithBasketView toolbarWithBasketView) {
            viewRef = new WeakReference<ToolbarWithBasketView>(toolbarWithBasketView);
        }

        @Override
        public boolean onBasketChanged(final int oldTicketsCount, final int newTicketsCount) {
            // Returns true while the view still exists and false once it has been collected; this
            // return value is what CacheTicketManager gets back from each callback.
            final ToolbarWithBasketView toolbarWithBasketView = viewRef.get();
            if (toolbarWithBasketView != null) {

                    toolbarWithBasketView.updateTicketCount(newTicketsCount);

                return true;
            }
            else {
                return false;
            }
        }
    }
}
