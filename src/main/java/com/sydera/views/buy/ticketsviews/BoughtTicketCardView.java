/*
 * Card that shows one group of identical basket tickets. setupView fills the title, dates, prices,
 * count and an optional bundle-discount box from a GroupedBasketItems. The add, terms, delete and
 * trash actions each hand that same group to a BoughtTicketCardListener. The view fields are not
 * set here: BoughtTicketCardView_ binds them from the layout, and that must happen before
 * setupView runs. Add, delete and trash switch the card into a loading state, with the spinner
 * shown and the content hidden, and pass an observer whose callback brings the content back.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.DateUtils;
import com.sydera.utils.TextFormatUtils;
import com.sydera.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Date;

public class BoughtTicketCardView extends CardView {
    ProgressBar progressBar;
    ViewGroup mainCardLayout;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;
    TextView fullPriceText;
    TextView typeOfTicketText;
    TextView readTermsText;
    TextView validIdText;
    ImageView trashImage;
    ImageView blueLineImage;
    TextView ticketsCountText;
    /**
     * Placeholder for the bundle box. A ViewStub can be inflated only once, so ensureBundleBox
     * checks bundleBox rather than the stub.
     */
    ViewStub discountBoxesStub;

    /**
     * Stays null until a bundle prompt or a savings message is first needed.
     */
    BundleBoxInsideTicketView bundleBox;

    /**
     * May be null, in which case every action method does nothing.
     */
    BoughtTicketCardListener listener;

    /**
     * Group last passed to setupView. The action methods hand it back to the listener unchanged.
     */
    GroupedBasketItems groupedItems;
    public void setBoughtTicketCardListener(BoughtTicketCardListener listener) {
        this.listener = listener;
    }

    public BoughtTicketCardView(Context context) {
        super(context);
    }

    public BoughtTicketCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoughtTicketCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from BoughtTicketCardView_ once the views are bound. It sets 4 dp elevation and
     * corner radius, and compat padding so the shadow gets space inside the card bounds.
     */
    void applyCardStyle() {
        setCardElevation(ViewUtils.dpToPixels(4f));
        setRadius(ViewUtils.dpToPixels(4f));
        setUseCompatPadding(true);
    }

    /**
     * Clears any loading state first, so the content is visible again. A null group or ticket
     * returns after that, leaving the texts from the previous call in place.
     */
    public void setupView(GroupedBasketItems groupedBasketItems) {
        this.groupedItems = groupedBasketItems;
        setLoading(false);

        if (groupedItems == null || groupedItems.getTicket() == null) {
            return;
        }

        Ticket ticket = groupedItems.getTicket();

        // Weekly tickets get a red stripe, and every other duration category gets blue.
        if (DurationCategoryCode.WeeklyTicket.equals(ticket.getDurationCategory())) {
            blueLineImage.setImageResource(R.color.red);
        } else {
            blueLineImage.setImageResource(R.color.blue);
        }

        // The discount-card text must be longer than one character after trimming. For example, "
        // A " trims to "A", which has length 1, so the line is hidden.
        if (ticket.getTicketDiscountCardDescription() != null && ticket.getTicketDiscountCardDescription().trim().length() > 1) {
            validIdText.setText(ticket.getTicketDiscountCardDescription());
            validIdText.setVisibility(View.VISIBLE);
        } else {
            validIdText.setVisibility(View.GONE);
        }

        Date sd = ticket.getStartDate();
        // Without a start date, the terms text keeps whatever it showed before.
        if (sd != null) {
            String reads = DateUtils.formatTravelWindow(getContext(), sd, ticket.getEndDate(), ticket.getFixedActiveDuration(), ticket.getDurationCategory());
            readTermsText.setText(reads);
        }

        titleText.setText(ticket.getTicketName());

        subtitleText.setText(ticket.getTicketValidityDescription());

        // The shown price is the group's total after discount, not the single-ticket price used in
        // the type line below.
        priceText.setText(TextFormatUtils.formatPrice(getContext(), groupedItems.getDiscountedTotalPrice()));

        // Equal totals mean no discount applied, so the full-price line is hidden. Otherwise it
        // shows the pre-discount total through full_price_placeholder.
        if (groupedItems.getDiscountedTotalPrice() ==
                groupedItems.getPriceBeforeDiscount()) {
            fullPriceText.setVisibility(View.GONE);
        } else {
            fullPriceText.setVisibility(View.VISIBLE);
            fullPriceText.setText(getResources()
                    .getString(R.string.full_price_placeholder, groupedItems.getPriceBeforeDiscount()));
        }

        ticketsCountText.setText(String.valueOf(groupedItems.getCount()));
        typeOfTicketText.setText(String.format("%s %s", ticket.getPassengerClassString(), TextFormatUtils.formatPrice(getContext(), ticket.getTicketPrice())));

        // The eligibility prompt takes priority over savings. For example, with a qualifying
        // volume of 5 and a count of 3, the prompt asks for 2 more tickets at the settings'
        // percent. Otherwise an applied bundle discount shows the saved amount, and if neither
        // applies an existing box is hidden.
        if (groupedItems.isBundleEligible() && groupedItems.getBundleDiscountsSettings() != null) {
            ensureBundleBox();
            bundleBox.setVisibility(View.VISIBLE);
            bundleBox.showQualifyingPrompt(groupedItems.getBundleDiscountsSettings().getQualifyingVolume() - groupedItems.getCount(),
                    groupedItems.getBundleDiscountsSettings().getDiscountPercent());
        } else if (groupedItems.isBundleDiscount()) {
            ensureBundleBox();
            bundleBox.setVisibility(View.VISIBLE);
            bundleBox.showSavings(getContext().getString(R.string.discount_saving_amount, groupedItems.getSavings()));
        } else {
            if (bundleBox != null) {
                bundleBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the stub on first use only, and later calls reuse the stored box.
     */
    private void ensureBundleBox() {
        if (bundleBox == null) {
            bundleBox = (BundleBoxInsideTicketView) discountBoxesStub.inflate();
        }
    }

    /**
     * Unlike delete and trash, this method does not enter loading itself. The listener triggers it
     * through onAddStarted, and onAdded restores the content.
     */
    void addTicket() {
        if (listener != null)

            listener.onAddTicket(groupedItems, new BoughtTicketCardListener.TicketAddedObserver() {
                // onAdded goes through viewRef and does nothing once the reference is cleared,
                // while onAddStarted calls setLoading on the card directly.
                WeakReference<BoughtTicketCardView> viewRef = new WeakReference<>(BoughtTicketCardView.this);

                @Override
                public void onAdded() {
                    BoughtTicketCardView view = viewRef.get();
                    if (view != null) {
                        view.setLoading(false);
                    }
                }

                @Override
                public void onAddStarted() {
                    setLoading(true);
                }

            });
    }

    void readTerms() {
        if (listener != null)
            listener.onReadTerms(groupedItems);
    }

    /**
     * Loading is set before the listener call, so if onRemoved fires synchronously the card still
     * ends with its content visible.
     */
    void deleteTicket() {
        if (listener != null) {
            progressBar.setVisibility(VISIBLE);
            setLoading(true);
            listener.onDeleteTicket(groupedItems, new BoughtTicketCardListener.TicketRemovedObserver() {
                WeakReference<BoughtTicketCardView> viewRef = new WeakReference<>(BoughtTicketCardView.this);

                @Override
                public void onRemoved() {
                    BoughtTicketCardView v = viewRef.get();
                    if (v != null) {
                        v.setLoading(false);
                    }
                }
            });

        }
    }

    /**
     * Follows the same loading sequence as deleteTicket but reports through onTrashTicket. The
     * trash icon and the delete view are wired to these two methods separately.
     */
    void trashTicket() {
        if (listener != null) {
            progressBar.setVisibility(VISIBLE);
            setLoading(true);
            listener.onTrashTicket(groupedItems, new BoughtTicketCardListener.TicketRemovedObserver() {
                WeakReference<BoughtTicketCardView> viewRef = new WeakReference<>(BoughtTicketCardView.this);

                @Override
                public void onRemoved() {
                    BoughtTicketCardView v = viewRef.get();
                    if (v != null) {
                        v.setLoading(false);
                    }
                }
            });

        }
    }

    /**
     * Does nothing until both views are bound. Loading hides the content as INVISIBLE rather than
     * GONE, so the card keeps its size while the spinner shows.
     */
    void setLoading(boolean loading) {
        if (progressBar != null && mainCardLayout != null) {
            if (loading) {
                progressBar.setVisibility(VISIBLE);
                mainCardLayout.setVisibility(INVISIBLE);
            } else {
                progressBar.setVisibility(GONE);
                mainCardLayout.setVisibility(VISIBLE);;
            }
        }
    }

    /**
     * Callbacks for the card's four actions. Each receives the group shown on the card, and add,
     * delete and trash also get an observer that ends the loading state.
     */
    public interface BoughtTicketCardListener {
        interface TicketAddedObserver {
            void onAdded();
            void onAddStarted();
        };
        interface TicketRemovedObserver {
            void onRemoved();
        };
        void onReadTerms(GroupedBasketItems groupedBasketItems);

        void onAddTicket(GroupedBasketItems groupedBasketItems, TicketAddedObserver observer);

        void onDeleteTicket(GroupedBasketItems groupedBasketItems, TicketRemovedObserver obs);

        void onTrashTicket(GroupedBasketItems groupedBasketItems, TicketRemovedObserver obs);
    }
}
