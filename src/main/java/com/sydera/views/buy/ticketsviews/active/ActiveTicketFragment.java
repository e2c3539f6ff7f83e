/*
 * Shows the user's purchased tickets as a horizontal pager that shows one card at a time, with
 * left and right arrow buttons, and flips a card between its front and a terms view when an order
 * item is selected. The presenter pushes ticket lists through showTickets and the word of the day
 * through setWordOfTheDay. Both go through updateTicketStamps, which diffs the new data against
 * the adapter's current lists before swapping them in, so only changed cards rebind. Scroll state
 * is shared by ticketPosition (the starting card from arguments), lastSeenPage (captured in
 * onPause) and updateArrows, which enables each arrow from the current index. setupRecyclerView
 * must run before onPause, any scrolling or a flip, because those use the layoutManager and
 * animators it creates.
 */
package com.sydera.views.buy.ticketsviews.active;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.transition.TransitionManager;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sydera.R;
import com.sydera.logic.mvp.BasePresenterFragment;
import com.sydera.logic.mvp.PresenterFactory;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.database.word.Word;
import com.sydera.model.tickets.OrderItem;
import com.sydera.views.buy.ticketsviews.FirstTimeWhenUserActivatesMoreThanOneTicketFragment_;
import com.sydera.views.home.ticketview.ActiveTicketAdapter;
import com.sydera.views.home.ticketview.SingleActiveTicketOnClickListener;
import com.sydera.views.home.ticketview.SingleActiveTicketView;

import java.util.List;

public class ActiveTicketFragment
        extends BasePresenterFragment<ActiveTicketPresenter, ActiveTicketPresenter.ActiveTicketView, ActiveTicketPresenter.ActiveTicketViewState>
        implements ActiveTicketPresenter.ActiveTicketView, SingleActiveTicketOnClickListener {

    ViewGroup toolbar2;

    ImageView leftArrows;
    ImageView rightArrows;

    RecyclerView recyclerView;

    /**
     * Handed to the presenter in onPresenterPrepared and then cleared there.
     */
    String ticketToActivateUuid;

    SensorManager sensorManager;

    ActiveTicketAdapter adapter;

    /**
     * Built once in initAnimators. The right pair turns a card from its front to the terms view,
     * and the left pair turns it back.
     */
    private AnimatorSet cardFlipLeftIn;
    private AnimatorSet cardFlipLeftOut;
    private AnimatorSet cardFlipRightIn;
    private AnimatorSet cardFlipRightOut;

    private LinearLayoutManager layoutManager;

    // -2 means no page was saved; a ticketPosition of -1 means the last ticket
    int lastSeenPage = -2;
    /**
     * Set from arguments and reset to -1 after every showTickets, so later reloads land on the
     * last ticket unless a saved page overrides it.
     */
    int ticketPosition = -1;

    @Override
    public String getGoogleTagName() {
        return getResources().getString(R.string.tag_active_ticket_screen);
    }

    @NonNull
    @Override
    protected PresenterFactory<ActiveTicketPresenter> getPresenterFactory() {
        return new ActiveTicketPresenterFactory(getContext());
    }

    @Override
    protected void onPresenterPrepared(@NonNull ActiveTicketPresenter presenter) {
        presenter.setInitialParams(ticketToActivateUuid);
        // Cleared so a presenter that is prepared again does not receive the same UUID a second
        // time.
        ticketToActivateUuid = null;
    }

    void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Hooks the snap target so the arrows reflect the card a fling will settle on, before the
        // scroll finishes. If the helper returns NO_POSITION (-1) while there are several items,
        // updateArrows falls to its middle branch and enables both arrows.
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                updateArrows(position);
                return position;
            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        snapHelper.attachToRecyclerView(recyclerView);
        initAnimators();
    }

    private void initAnimators() {
        cardFlipLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_left_in);
        cardFlipLeftIn.addListener(new ShowTargetOnStartAnimatorListener());
        cardFlipLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_left_out);
        cardFlipLeftOut.addListener(new HideTargetOnEndAnimatorListener());
        cardFlipRightIn = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_in);
        cardFlipRightIn.addListener(new ShowTargetOnStartAnimatorListener());
        cardFlipRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_out);
        cardFlipRightOut.addListener(new HideTargetOnEndAnimatorListener());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays, and is
        // only added when the resource flag is true.
        if (getResources().getBoolean(R.bool.add_flag_secure)) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("activated");
        sendOpenScreenTag();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Becomes -1 when no card is fully visible. showTickets then copies that -1 into
        // ticketPosition, which selects the last ticket.
        lastSeenPage = layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    @Override
    public void showOnboarding() {
        if(getNavigationProvider() != null) {
            getNavigationProvider().openFragment(FirstTimeWhenUserActivatesMoreThanOneTicketFragment_.builder().create(), false);
        }
    }

    @Override
    public void setWordOfTheDay(Word.WordStamp wordStamp) {
        // Passes the adapter's own ticket list back in, so only the word stamp differs and the
        // diff marks the kept cards with the word payload.
        updateTicketStamps(adapter.getPurchasedTicketStamps(), wordStamp);
    }

    @Override
    public void showLoading(boolean aLoading) {
        setLoading(aLoading);
    }

    @Override
    public void getBack() {
        if (isAdded() && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showTickets(List<PurchasedTicket.PurchasedTicketStamp> ticketStampList) {
        // recyclerView is null between onDestroyView and the next view binding, so a late call
        // does nothing.
        if (recyclerView == null) return;
        adapter.setOnClickListener(this);
        updateTicketStamps(ticketStampList, adapter.getWordStamp());
        // Animates the visibility change of the arrows. INVISIBLE keeps their space in the toolbar
        // when there are zero or one tickets.
        TransitionManager.beginDelayedTransition(toolbar2);
        if (ticketStampList.size() <= 1) {
            leftArrows.setVisibility(View.INVISIBLE);
            rightArrows.setVisibility(View.INVISIBLE);
        } else {
            leftArrows.setVisibility(View.VISIBLE);
            rightArrows.setVisibility(View.VISIBLE);
        }
        // A page saved in onPause or restored from state takes priority over the argument
        // position, and it is used only once.
        if (lastSeenPage != -2) {
            ticketPosition = lastSeenPage;
            lastSeenPage = -2;
        }
        // -2 can only reach here from the arguments. Worked example: with the default -1 and 3
        // tickets the position is 2. With an empty list the position is -1, so there is no scroll,
        // and updateArrows(-1) disables both arrows because the count is not above 1.
        if (ticketPosition != -2) {
            int position = (ticketPosition != -1) ? ticketPosition : ticketStampList.size() - 1;
            if (position >= 0) {
                recyclerView.smoothScrollToPosition(position);
            }
            updateArrows(position);
            ticketPosition = -1;
        } else {
            // Goes through scrollToPosition rather than scrolling directly, so an override of that
            // method also governs this path.
            scrollToPosition(ticketStampList.size() - 1);
            ticketPosition = -1;
        }
    }

    /**
     * The callback reads the adapter's old lists, so the diff must be calculated before
     * setPurchasedTicketStamps and setWordStamp replace them. A null list counts as empty. Moves
     * are not detected, so a reordered ticket shows up as a removal plus an insertion.
     */
    private void updateTicketStamps(@Nullable List<PurchasedTicket.PurchasedTicketStamp> ticketStampList, @Nullable Word.WordStamp wordStamp) {
        final Word.WordStamp currentWordStamp = adapter.getWordStamp();

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                return adapter.getItemCount();
            }

            @Override
            public int getNewListSize() {
                return ticketStampList == null ? 0 : ticketStampList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Cards are matched by order item UUID, so a ticket whose other fields change
                // keeps its position and is reported as changed rather than replaced.
                return adapter.getPurchasedTicketStamp(oldItemPosition).getOrderItemUuid()
                        .equals(ticketStampList.get(newItemPosition).getOrderItemUuid());
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Any change to the word stamp makes every matched pair count as changed, so every
                // kept card is rebound.
                if (!isWordStampUnchanged()) {
                    return false;
                }
                PurchasedTicket.PurchasedTicketStamp oldTicket = adapter.getPurchasedTicketStamp(oldItemPosition);
                PurchasedTicket.PurchasedTicketStamp newTicket = ticketStampList.get(newItemPosition);
                return oldTicket.equals(newTicket);
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // Payload rules: a changed ticket returns null, which asks for a full rebind. A
                // word-only change returns "PAYLOAD_WORD_CHANGED" so the adapter can do a partial
                // bind. Otherwise the default payload is used.
                PurchasedTicket.PurchasedTicketStamp oldTicket = adapter.getPurchasedTicketStamp(oldItemPosition);
                PurchasedTicket.PurchasedTicketStamp newTicket = ticketStampList.get(newItemPosition);
                if (!oldTicket.equals(newTicket)) {
                    return null;
                }
                if (!isWordStampUnchanged()) {
                    return "PAYLOAD_WORD_CHANGED";
                }
                return super.getChangePayload(oldItemPosition, newItemPosition);
            }

            private boolean isWordStampUnchanged() {
                // Reference equality covers the case where both values are null. equals is only
                // called when both are non-null.
                boolean equals = currentWordStamp == wordStamp;
                if (!equals && currentWordStamp != null && wordStamp != null) {
                    equals = currentWordStamp.equals(wordStamp);
                }
                return equals;
            }
        }, false);

        adapter.setPurchasedTicketStamps(ticketStampList);
        adapter.setWordStamp(wordStamp);
        // Dispatched after the new data is stored, so the binds triggered here read the new lists.
        result.dispatchUpdatesTo(adapter);
    }

    /**
     * Worked example with 3 items: position 0 disables left and enables right, position 2 or
     * beyond disables right and enables left, and position 1 enables both. With 0 or 1 items, both
     * arrows are disabled.
     */
    private void updateArrows(int atPosition) {
        if (adapter.getItemCount() > 1) {
            if (atPosition == 0) {
                leftArrows.setEnabled(false);
                if (adapter.getItemCount() > 1) {
                    rightArrows.setEnabled(true);
                } else {
                    rightArrows.setEnabled(false);
                }
            } else if (adapter.getItemCount() - 1 <= atPosition) {
                rightArrows.setEnabled(false);
                leftArrows.setEnabled(true);
            } else {
                leftArrows.setEnabled(true);
                rightArrows.setEnabled(true);
            }
        } else {
            leftArrows.setEnabled(false);
            rightArrows.setEnabled(false);
        }
    }

    void scrollToNext() {
        // Uses the first visible card, even a partly shown one, and updates the arrows at once
        // instead of waiting for the scroll to end. If no card is visible, the value is -1 and the
        // target becomes card 0.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (adapter.getItemCount() > position + 1) {
            recyclerView.smoothScrollToPosition(position + 1);
            updateArrows(position + 1);
        }
    }

    void scrollToPrevious() {
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position > 0) {
            recyclerView.smoothScrollToPosition(position - 1);
            updateArrows(position - 1);
        }
    }

    /**
     * Guarded because this can run after the view, and with it recyclerView, is gone.
     */
    void scrollToPosition(int atPosition) {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(atPosition);
            updateArrows(atPosition);
        }
    }

    @Override
    public void onOrderItemSelected(OrderItem orderItem) {
        // Looks up the card by its position written as a string tag, so the adapter must tag each
        // card view that way. If no card is fully visible (-1), the selection is ignored.
        int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (pos >= 0) {
            SingleActiveTicketView activeTicketView = (SingleActiveTicketView) recyclerView.findViewWithTag("" + pos);
            flipCardView(activeTicketView, pos);
        }
    }

    /**
     * The terms content and height are prepared before the flip starts. The side is recorded both
     * in the view and in the adapter by position, and the out and in animators start together.
     */
    private void flipCardView(SingleActiveTicketView activeTicketView, int atPosition) {
        activeTicketView.setTermsData();
        activeTicketView.setHeightForTerms();
        if (!activeTicketView.isBack()) {
            cardFlipRightOut.setTarget(activeTicketView.getCardView());
            cardFlipRightIn.setTarget(activeTicketView.getTermView());
            activeTicketView.setBack(true);
            adapter.setBackState(atPosition, true);
            cardFlipRightOut.start();
            cardFlipRightIn.start();
        } else {
            cardFlipLeftOut.setTarget(activeTicketView.getTermView());
            cardFlipLeftIn.setTarget(activeTicketView.getCardView());
            adapter.setBackState(atPosition, false);
            activeTicketView.setBack(false);
            cardFlipLeftIn.start();
            cardFlipLeftOut.start();
        }
    }

    @Override
    public void onZoneMapSelected(String zoneMapPath) {
        // Opens the zone map path with ACTION_VIEW. If no app can handle it, a toast is shown
        // instead of throwing.
        Uri webpage = Uri.parse(zoneMapPath);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, webpage));
        } catch (ActivityNotFoundException e) {
            showToastResource(R.string.error_no_application_to_open_link);
        }
    }

    void closeScreen() {
        getActivity().onBackPressed();
    }

    void refreshPresenter() {
        // presenter is null until it has been prepared, so a data-update broadcast that arrives
        // earlier is ignored.
        if (presenter != null) {
            presenter.loadTickets();
        }
    }
}
