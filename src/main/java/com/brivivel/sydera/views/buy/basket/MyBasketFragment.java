package com.brivivel.sydera.views.buy.basket;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.Group;
import android.support.transition.TransitionManager;
import android.support.v4.app.Fragment;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sydera.R;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.mvp.BasePresenterFragment;
import com.sydera.logic.mvp.PresenterFactory;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.TextFormatUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.SpaceBeetweenItemDecoration;
import com.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment_;
import com.sydera.views.buy.infoscreens.ToManyTicketsFragment_;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView;
import com.sydera.views.buy.ticketsviews.TicketsTermsAndConditionsFragment_;
import com.sydera.views.common.BlueErrorAlertFragment_;

import java.util.List;

/**
 * Basket screen view. It renders what MyBasketPresenter pushes (the element list and the price
 * summary) and forwards ticket card actions back to the presenter. Its view fields are bound by
 * MyBasketFragment_ before initViews runs and are nulled again when the view is destroyed.
 */
public class MyBasketFragment extends BasePresenterFragment<MyBasketPresenter, MyBasketPresenter.MyBasketView, MyBasketPresenter.MyBasketViewState> implements MyBasketPresenter.MyBasketView {

    TextView emptyView;

    RecyclerView recyclerView;

    TextView totalItemsText;

    TextView totalPriceText;

    TextView subTotalText;

    TextView discountSummaryText;

    TextView discountInfoText;

    TextView refreshBanner;

    Group discountGroup;

    ViewGroup summaryLayout;

    private LinearLayoutManager layoutManager;

    private BasketTicketListViewAdapter basketAdapter;

    @NonNull
    @Override
    protected PresenterFactory<MyBasketPresenter> getPresenterFactory() {
        return new MyBasketPresenterFactory(getContext().getApplicationContext());
    }

    @Override
    public String getTitle() {
        return getString(R.string.basket_title);
    }

    @Override
    protected void onPresenterReady(@NonNull MyBasketPresenter presenter) {
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("myBasket");
        sendOpenScreenTag();
    }

    void initViews() {
        getNavigationProvider().updateActionBar();
        emptyView.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceBeetweenItemDecoration(ViewUtils.dpToPixels(10f)));

        basketAdapter = new BasketTicketListViewAdapter(getContext());
        basketAdapter.setListener(new BoughtTicketCardView.BoughtTicketCardListener() {

            @Override
            public void onAddTicket(final GetBasketItemsGroupedUseCase.GroupedBasketItems ticket, final BoughtTicketCardView.BoughtTicketCardListener.TicketAddedObserver callback) {
                BrivivelTagManager_.getInstance(MyBasketFragment.this.getContext())
                        .sendTag("addAgainTicketClickEvent", BrivivelTagManager.Tag.builder().screenName(MyBasketFragment.this.getGoogleTagName()).ticketUuid(ticket.getTicket().getTicketUuid()).build());
                presenter.addTicket(ticket, callback);
            }

            @Override
            public void onDeleteTicket(final GetBasketItemsGroupedUseCase.GroupedBasketItems ticket, final TicketRemovedObserver callback) {
                BrivivelTagManager_.getInstance(MyBasketFragment.this.getContext())
                        .sendTag("deletedTicketClickEvent", BrivivelTagManager.Tag.builder().screenName(MyBasketFragment.this.getGoogleTagName()).ticketUuid(ticket.getTicket().getTicketUuid()).build());
                presenter.removeTicket(ticket, callback);
            }

            @Override
            public void onTrashTicket(final GetBasketItemsGroupedUseCase.GroupedBasketItems ticket, final TicketRemovedObserver callback) {
                presenter.removeTickets(ticket, callback);
            }

            @Override
            public void onReadTerms(GetBasketItemsGroupedUseCase.GroupedBasketItems ticket) {
                getNavigationProvider().displayOverlayWithAnimation(TicketsTermsAndConditionsFragment_.builder().ticket(ticket.getTicket()).build(), FragmentHelper.AnimationType.FROM_BOTTOM_TO_TOP);
            }
        });
        recyclerView.setAdapter(basketAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Nested scrolling is disabled so the list scrolls as part of the enclosing layout instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    void proceedToCheckout() {
        presenter.checkLoginAndPrompt();
    }

    @Override
    public void showPendingAddedMessage() {
        brivivelTagManager.sendTag("proceedToCheckoutClickEvent", BrivivelTagManager.Tag.builder()
                .screenName(getGoogleTagName()).build());
        // Despite its name, this opens the basket note overlay and tags the checkout click.
        getNavigationProvider().displayOverlay(BasketNoteFragment_.requestPassword().build(), false);
    }

    @Override
    public void showMaxQuantityError() {
        if (getActivity() != null) {
            FragmentHelper.replaceFragment(TicketNoLongerExistsFragment_.newBuilder().build(), R.id.overlayContainer, getActivity().getSupportFragmentManager(), true);
        }
    }

    @Override
    public void showQuantityError() {
        if (getNavigationProvider() != null)
            getNavigationProvider().displayOverlay(ToManyTicketsFragment_.newBuilder().fromBasket(true).build(), true);
    }

    @Override
    public void showMessage(@StringRes int resource) {
        showToast2(getString(resource));
    }

    @Override
    public void showErrorAlert(@StringRes int title, String message) {
        showTaggedAlert(getString(title), message);
    }

    @Override
    public void showTaggedAlert(String title, String message) {
        getNavigationProvider().displayOverlay(BlueErrorAlertFragment_.builder()
                .title(title).message(message).build(), false);
    }

    @Override
    public void showLoginPrompt() {
        LoginRegisterActivity_.intent((Fragment) this).sourceScreen("My basket").start();
    }

    @Override
    public void showBasketElements(final List<BasketElement> ticketInfos) {
        // The old list is read back through the adapter, so this diff must be computed before
        // setTicketInfos replaces the adapter's data. Swapping those two steps would compare the
        // new list with itself and dispatch no changes.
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
                BasketElement old = basketAdapter.getElement(oldItemPosition);
                BasketElement newi = ticketInfos.get(newItemPosition);
                // type 3: element holding grouped basket items
                if (old.getType() == 3 &&
                        newi.getType() == 3) {
                    return old.getGroupedBasketItems().getTicket().getTicketUuid().equals(newi.getGroupedBasketItems().getTicket().getTicketUuid());
                }
                return newi.getType() == old.getType();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                BasketElement old = basketAdapter.getElement(oldItemPosition);
                BasketElement newi = ticketInfos.get(newItemPosition);
                if (old.getType() == 3 &&
                        newi.getType() == 3) {
                    // Grouped items are compared with equals, so a change in quantity or price
                    // only shows up here if GroupedBasketItems includes those fields in its
                    // equality.
                    return old.getGroupedBasketItems().equals(newi.getGroupedBasketItems());
                } else if (old.getType() == 1 &&
                        newi.getType() == 1) {
                    // type 1: element holding the applied discount codes
                    return old.getAppliedCodesQuantity() == newi.getAppliedCodesQuantity();
                }
                // Elements of every other type are treated as unchanged once their types match, so
                // they are never rebound on content.
                return true;
            }
        });
        // The adapter's data is replaced first, then the updates are dispatched, so the notified
        // positions refer to the new list.
        basketAdapter.setTicketInfos(ticketInfos);
        diffResult.dispatchUpdatesTo(basketAdapter);
    }

    public void showToast2(String message) {
        // Messages longer than 20 characters are shown for the long toast duration, and shorter
        // ones for the short duration.
        Toast.makeText(getContext(), message, message.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBasketUI(GetBasketItemsGroupedUseCase.BasketUI basketUI) {
        int ticketCount = basketUI.getTicketsCount();
        // The summary is set to INVISIBLE rather than GONE while the basket is empty, so the
        // layout keeps its space and nothing below it shifts.
        if (basketUI.getGroupedTickets().size() > 0) {
            totalItemsText.setText(getContext().getResources().getQuantityString(R.plurals.total_of_items, ticketCount, ticketCount));
            totalPriceText.setText(TextFormatUtils.formatPrice(getContext(), basketUI.getDiscountedPrice()));
            summaryLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            summaryLayout.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }

        if (basketUI.getBasketDiscountAmount() > 0) {
            // The transition starts only when the discount rows actually go from hidden to shown,
            // so repeated updates with a discount do not animate again.
            if (discountGroup.getVisibility() == View.GONE) {
                TransitionManager.beginDelayedTransition(summaryLayout);
                discountGroup.setVisibility(View.VISIBLE);
                discountInfoText.setVisibility(View.GONE);
            }
            subTotalText.setText(getString(R.string.sub_total_price, basketUI.getPriceBeforeDiscount()));
            discountSummaryText.setText(getString(R.string.discount_price, basketUI.getBasketDiscountAmount()));
        } else {
            if (discountGroup.getVisibility() == View.VISIBLE) {
                // The collapse is animated only if the subtotal had already been filled in. On a
                // first bind with no discount, the rows are hidden without a transition.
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
        // The visibility checks keep the banner from being expanded or collapsed a second time
        // when it is already in the requested state.
        if (refreshing && refreshBanner.getVisibility() != View.VISIBLE) {
            ViewUtils.expandView(refreshBanner);
        } else if (!refreshing && refreshBanner.getVisibility() != View.GONE) {
            ViewUtils.collapseView(refreshBanner);
        }
    }

    void refreshBasket() {
        presenter.refreshBasket();
    }
}
