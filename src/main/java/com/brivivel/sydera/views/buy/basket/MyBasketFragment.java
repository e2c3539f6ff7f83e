/*
 * Displays the basket and passes user actions to the presenter. onViewCreated binds the view
 * fields by id, wires the proceed button and then runs initViews, which sets up the RecyclerView
 * and the adapter listener. Card actions are tagged for analytics and passed to the presenter
 * together with the card's callback. showBasketElements diffs the new element list against what
 * the adapter holds now. showBasket fills the price summary and swaps the discount rows with an
 * animated transition.
 */
package com.brivivel.sydera.views.buy.basket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.Group;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.transition.TransitionManager;

import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.mvp.BasePresenter;
import com.brivivel.sydera.logic.mvp.BasePresenterFragment;
import com.brivivel.sydera.logic.mvp.PresenterFactory;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.utils.TextFormatUtils;
import com.brivivel.sydera.views.account.register.LoginRegisterActivity;
import com.brivivel.sydera.views.buy.ticketsviews.TicketToBuyInCartView;

import java.util.List;

/**
 * Basket screen view. It renders what MyBasketPresenter pushes (the element list and the price
 * summary) and forwards ticket card actions back to the presenter. Its view fields are looked up
 * in onViewCreated, before initViews runs.
 */
public class MyBasketFragment extends BasePresenterFragment<MyBasketPresenter, MyBasketPresenter.MyBasketView, MyBasketPresenter.MyBasketViewState> implements MyBasketPresenter.MyBasketView {

    /**
     * Shown only when the basket has no grouped tickets. initViews hides it until the first
     * showBasket call decides.
     */
    TextView emptyView;

    RecyclerView recyclerView;

    TextView totalItemsText;

    TextView totalPriceText;

    TextView subTotalText;

    TextView discountSummaryText;

    TextView discountInfoText;

    /**
     * Only its visibility changes here, through setRefreshing.
     */
    TextView refreshBanner;

    /**
     * showBasket compares this group's visibility against VISIBLE and GONE to decide whether the
     * discount rows must be swapped. Any other visibility leaves the rows as they are.
     */
    Group discountGroup;

    /**
     * The price summary container. It is also the scene passed to TransitionManager, so discount
     * row changes animate inside it.
     */
    ViewGroup summaryLayout;

    private LinearLayoutManager layoutManager;

    /**
     * Holds the elements on screen now. showBasketElements reads it as the old list for the diff.
     */
    private BasketTicketListViewAdapter basketAdapter;

    public MyBasketFragment() {
        super(R.layout.fragment_my_basket);
    }

    @NonNull
    @Override
    protected PresenterFactory<MyBasketPresenter> getPresenterFactory() {
        // requireContext throws if the fragment is not attached. Only the application context is
        // handed to the factory.
        return new MyBasketPresenterFactory(requireContext().getApplicationContext());
    }

    @Override
    protected void onPresenterReady(@Nullable MyBasketPresenter presenter) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after the base onCreate, so the injected members are set before
        // onViewCreated and onResume use them.
        createFragmentComponents().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.emptyView);
        recyclerView = view.findViewById(R.id.recyclerView);
        totalItemsText = view.findViewById(R.id.totalItemsText);
        totalPriceText = view.findViewById(R.id.totalPriceText);
        subTotalText = view.findViewById(R.id.subTotalText);
        discountSummaryText = view.findViewById(R.id.discountSummaryText);
        discountInfoText = view.findViewById(R.id.discountInfoText);
        refreshBanner = view.findViewById(R.id.refreshBanner);
        discountGroup = view.findViewById(R.id.discountGroup);
        summaryLayout = view.findViewById(R.id.summaryLayout);
        // The proceed button is not kept as a field. Its clicks reach the presenter through
        // proceedToCheckout.
        view.findViewById(R.id.proceedTextView).setOnClickListener(v -> proceedToCheckout());
        // Must come after the lookups above, because initViews uses recyclerView and emptyView.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told on every return to the screen, before the screen-open tag is
        // logged.
        presenter.onResume();
        sendOpenScreenTag();
    }

    void initViews() {
        emptyView.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        basketAdapter = new BasketTicketListViewAdapter();
        // Add and remove actions are logged with the screen name and the ticket UUID, then passed
        // to the presenter with the card's own callback object.
        basketAdapter.setListener(new TicketToBuyInCartView.BoughtTicketCardListener() {

            @Override
            public void onAddTicket(final GetBasketItemsGroupedUseCase.GroupedBasketItems ticket, @NonNull final TicketAddedObserver callback) {
                brivivelTagManager.logSelectContent("addAgainTicketClickEvent", BrivivelTagManager.TagBundle.create().setScreenName(getGoogleTagName()).setTicketId(ticket.getTicket().getTicketUuid()).getBundle());
                presenter.addTicket(ticket, callback);
            }

            @Override
            public void onRemoveTicket(final GetBasketItemsGroupedUseCase.GroupedBasketItems ticket, @NonNull final TicketRemovedObserver callback) {
                brivivelTagManager.logSelectContent("deletedTicketClickEvent", BrivivelTagManager.TagBundle.create().setScreenName(getGoogleTagName()).setTicketId(ticket.getTicket().getTicketUuid()).getBundle());
                presenter.removeGroupedItems(ticket, callback);
            }

            // Unlike add and remove, a delete is passed on without an analytics tag.
            @Override
            public void onDeleteTicket(final GetBasketItemsGroupedUseCase.GroupedBasketItems ticket, @NonNull final TicketRemovedObserver callback) {
                presenter.removeTicket(ticket, callback);
            }

            @Override
            public void onTicketDetailsClicked(GetBasketItemsGroupedUseCase.GroupedBasketItems ticket) {
                // Opens the terms screen for this card's ticket through the navigation graph.
                NavHostFragment.findNavController(MyBasketFragment.this).navigate(MyBasketFragmentDirections.toTicketsTermsAndConditions(ticket.getTicket()));
            }

            @Override
            public void onQuantityClicked() {
            }

            @Override
            public void onTransferInfoClicked() {
            }

            @Override
            public void onStudentInfoClicked() {
            }
        });
        // The next line turns off change animations so a card updated by the diff is redrawn in
        // place instead of cross-faded. The cast expects the default SimpleItemAnimator.
        recyclerView.setAdapter(basketAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Scrolling is left to an enclosing scrolling parent instead of the list itself.
        recyclerView.setNestedScrollingEnabled(false);

        // The list takes focus only when none of its children want it.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    void proceedToCheckout() {
        presenter.onCheckoutClicked();
    }

    @Override
    public void showCheckoutBasket(GetBasketItemsGroupedUseCase.BasketUI basket) {
        brivivelTagManager.logSelectContent("proceedToCheckoutClickEvent", BrivivelTagManager.TagBundle.create()
                .setScreenName(getGoogleTagName()).getBundle());
        // Opens the basket note before checkout and tags the checkout click.
        NavHostFragment.findNavController(this).navigate(MyBasketFragmentDirections.toBasketNote(0, false, false));
    }

    @Override
    public void showBasketLimitError() {
        // Both limit paths open the same screen. Here the message is null, while
        // showQuantityMessage passes the presenter's text.
        NavHostFragment.findNavController(this).navigate(MyBasketFragmentDirections.toTooManyTickets(true, null));
    }

    @Override
    public void showQuantityMessage(String message) {
        NavHostFragment.findNavController(this).navigate(MyBasketFragmentDirections.toTooManyTickets(true, message));
    }

    @Override
    public void showMessageResource(@StringRes int resource) {
        showToast(getString(resource));
    }

    @Override
    public void showErrorResource(@StringRes int resource) {
        // Routed through showErrorMessage, so resource errors and text errors both end in the same
        // toast.
        showErrorMessage(getString(resource));
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void setProgressVisible(boolean value) {
        // Presenter progress maps onto the base class's loading indicator.
        setLoading(value);
    }

    @Override
    public void showLoginPrompt() {
        startActivity(LoginRegisterActivity.Companion.createIntent(requireActivity(), "My basket", 7009));
    }

    @Override
    public void showBasketElements(final List ticketInfos) {
        // The diff is computed before the adapter gets the new list. getOldListSize and both
        // comparisons read the old elements from the adapter, so swapping the order would compare
        // the new list with itself and dispatch nothing.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return basketAdapter.getItemCount();
            }

            @Override
            public int getNewListSize() {
                return ticketInfos.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                BasketElement old = basketAdapter.getItem(oldItemPosition);
                BasketElement newi = (BasketElement) ticketInfos.get(newItemPosition);
                // type 3: element holding grouped basket items
                if (old.getType() == 3 &&
                        newi.getType() == 3) {
                    return old.getGroupedBasketItems().getTicket().getTicketUuid().equals(newi.getGroupedBasketItems().getTicket().getTicketUuid());
                }
                // Elements of any other type count as the same item when their types match. For
                // example, two different non-ticket rows of the same type at swapped positions are
                // not reported as a move.
                return newi.getType() == old.getType();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                BasketElement old = basketAdapter.getItem(oldItemPosition);
                BasketElement newi = (BasketElement) ticketInfos.get(newItemPosition);
                if (old.getType() == 3 &&
                        newi.getType() == 3) {
                    return old.getGroupedBasketItems().equals(newi.getGroupedBasketItems());
                } else if (old.getType() == 1 &&
                        newi.getType() == 1) {
                    // type 1: element holding the applied discount codes
                    return old.getAppliedCodesQuantity() == newi.getAppliedCodesQuantity();
                }
                // Matching elements of types other than 1 and 3 always report equal contents, so a
                // change in them never triggers a rebind.
                return true;
            }
        });
        // The list is set before dispatching so that, when the notified positions are rebound, the
        // adapter already returns the new items.
        basketAdapter.setTicketInfos(ticketInfos);
        diffResult.dispatchUpdatesTo(basketAdapter);
    }

    public void showToast(String message) {
        // Messages longer than 20 characters get the long duration. A 25-character message uses
        // LENGTH_LONG, and a 20-character one uses LENGTH_SHORT.
        Toast.makeText(getContext(), message, message.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBasket(GetBasketItemsGroupedUseCase.BasketUI basketUI) {
        // The ticket count is passed twice, once to pick the plural form and once as the format
        // argument. A count of 3 selects the plural form for "3".
        int ticketCount = basketUI.getTicketsCount();
        if (basketUI.getGroupedTickets().size() > 0) {
            totalItemsText.setText(getContext().getResources().getQuantityString(R.plurals.total_of_items, ticketCount, ticketCount));
            totalPriceText.setText(TextFormatUtils.getPriceString(getContext(), basketUI.getDiscountedPrice()));
            summaryLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the summary's space in the layout while the basket is empty, unlike
            // GONE.
            summaryLayout.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }

        // The discount rows appear only for a positive amount. A zero amount goes to the hiding
        // branch.
        if (basketUI.getBasketDiscountAmount() > 0) {
            // The transition and the swap happen only on the change from GONE to VISIBLE. The two
            // amounts below are rewritten on every call with a discount.
            if (discountGroup.getVisibility() == View.GONE) {
                TransitionManager.beginDelayedTransition(summaryLayout);
                discountGroup.setVisibility(View.VISIBLE);
                discountInfoText.setVisibility(View.GONE);
            }
            subTotalText.setText(getString(R.string.sub_total_price, basketUI.getPriceBeforeDiscount()));
            discountSummaryText.setText(getString(R.string.discount_price, basketUI.getBasketDiscountAmount()));
        } else {
            if (discountGroup.getVisibility() == View.VISIBLE) {
                // An empty subtotal means the discount rows were never filled, so they are hidden
                // without animating.
                if (!TextUtils.isEmpty(subTotalText.getText())) {
                    TransitionManager.beginDelayedTransition(summaryLayout);
                }
                discountGroup.setVisibility(View.GONE);
                discountInfoText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Visibility is set only when it differs from the target, so repeated calls with the same
        // flag do nothing. An INVISIBLE banner is shown or hidden as asked.
        if (refreshing && refreshBanner.getVisibility() != View.VISIBLE) {
            refreshBanner.setVisibility(View.VISIBLE);
        } else if (!refreshing && refreshBanner.getVisibility() != View.GONE) {
            refreshBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the refresh banner's click listener once the views are bound.
     */
    void refreshBasket() {
        presenter.refreshBasket();
    }
}
