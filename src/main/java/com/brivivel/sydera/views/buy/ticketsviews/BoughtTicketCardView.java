/*
 * A basket card that shows one grouped ticket entry and forwards add, edit, remove, delete and
 * details taps to a BoughtTicketCardListener. Child views are looked up once in onFinishInflate,
 * guarded by the initialized flag, and create() calls it by hand for cards built in code.
 * setupView then fills the views and can be called again on the same card with a new group. Add,
 * remove and delete pass the listener an observer whose callbacks turn the spinner from setLoading
 * off again.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.core.utils.DateUtils;
import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.model.tickets.TicketExtKt;
import com.brivivel.sydera.utils.TextFormatUtils;
import com.brivivel.sydera.utils.TicketUtils;
import com.brivivel.sydera.utils.ViewUtils;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import java.lang.ref.WeakReference;

public class BoughtTicketCardView extends CardView {

    ProgressBar progressBar;

    ViewGroup contentGroup;

    SCTextView ticketNameText;

    /**
     * Used only through inflateBundleBox; after the first inflate, bundleBoxView is used instead.
     */
    ViewStub bundleBoxStub;

    ImageView removeIcon;

    SCTextView countText;

    SCTextView priceText;

    SCTextView originalPriceText;

    SCTextView validityText;

    SCTextView passengerClassText;

    SCTextView travelDateText;

    SCTextView discountText;

    ImageView ticketIcon;

    ImageView corporateLogo;

    ImageView leftMarkImage;

    View qrTicketView;

    SCButton addButton;

    SCButton editButton;

    SCButton deleteButton;

    BundleBoxInsideTicketView bundleBoxView;

    /**
     * The group last given to setupView; every action passes this same object back to the
     * listener, so it is null until setupView runs.
     */
    GetBasketItemsGroupedUseCase.GroupedBasketItems groupedItems;

    /**
     * Optional; each action method does nothing while it is null.
     */
    BoughtTicketCardListener listener;

    /**
     * Keeps the layout from being added to this card twice if onFinishInflate runs more than once.
     */
    private boolean initialized = false;

    public BoughtTicketCardView(Context context) {
        super(context);
    }

    /**
     * The one-argument constructor inflates nothing, so onFinishInflate is called here to add the
     * layout and bind the views before the card is returned.
     */
    public static BoughtTicketCardView create(Context context) {
        BoughtTicketCardView view = new BoughtTicketCardView(context);
        view.onFinishInflate();
        return view;
    }

    /**
     * The null check matters because a ViewStub can be inflated only once; a second inflate fails,
     * since the stub has already left its parent.
     */
    private void inflateBundleBox() {
        if (bundleBoxView == null) {
            bundleBoxView = (BundleBoxInsideTicketView)bundleBoxStub.inflate();
        }
    }

    /**
     * Wired only to qrTicketView, which setupView shows just for QR tickets.
     */
    private void onCardClicked(View v) {
        if (listener != null) {
            listener.viewTicketDetails();
        }
    }

    /**
     * Unlike remove and delete, this does not show the spinner itself; the listener decides when
     * to call onStart, and onComplete hides the spinner again.
     */
    void addTicket() {
        if (listener != null) {
            listener.addTicket(groupedItems, new BoughtTicketCardListener.TicketAddedObserver() {
                // The weak reference is read only in onComplete; onStart calls setLoading on the
                // card directly.
                WeakReference<BoughtTicketCardView> viewRef = new WeakReference<>(BoughtTicketCardView.this);
                @Override
                public void onStart() {
                    setLoading(true);
                }

                @Override
                public void onComplete() {
                    BoughtTicketCardView view = viewRef.get();
                    if (view != null) {
                        view.setLoading(false);
                    }
                }
            });
        }
    }

    /**
     * Inflates the card layout into this view, binds the child views and wires the click handlers;
     * these fields must be set before setupView, setLoading or the actions touch them. Then it
     * styles the card: elevation from a dimension resource, a 4dp corner radius converted to
     * pixels, and compat padding.
     */
    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), 2131493230, this);
            progressBar = findViewById(R.id.ticketcard_progressbar);
            contentGroup = findViewById(R.id.ticketcard_content_group);
            ticketNameText = findViewById(R.id.ticketcard_name);
            validityText = findViewById(R.id.ticketcard_validity);
            priceText = findViewById(R.id.ticketcard_price);
            originalPriceText = findViewById(R.id.ticketcard_price_not_discounted);
            passengerClassText = findViewById(R.id.ticketcard_passenger_class);
            travelDateText = findViewById(R.id.ticketcard_addedduration);
            discountText = findViewById(R.id.ticketcard_discount);
            countText = findViewById(R.id.basketcard_countby);
            leftMarkImage = findViewById(R.id.basketcard_mark);
            bundleBoxStub = findViewById(R.id.ticketcard_bundle_boxes_stub);
            ticketIcon = findViewById(R.id.ticketcard_image);
            corporateLogo = findViewById(R.id.ticketcard_ic_corporate);
            addButton = findViewById(R.id.ticketcard_add);
            addButton.setOnClickListener(this::onAddClicked);
            editButton = findViewById(R.id.ticketcard_edit);
            editButton.setOnClickListener(this::onEditClicked);
            deleteButton = findViewById(R.id.ticketcard_delete);
            deleteButton.setOnClickListener(this::onDeleteClicked);
            removeIcon = findViewById(R.id.ticketcard_remove_icon);
            removeIcon.setOnClickListener(this::onRemoveClicked);
            qrTicketView = findViewById(R.id.ticketcard_qrticket_details);
            qrTicketView.setOnClickListener(this::onCardClicked);
            setCardElevation(getResources().getDimension(2131165581));
            setRadius(ViewUtils.convertDpToPixel(4.0F));
            setUseCompatPadding(true);
        }
        // super runs on every call, including guarded repeats, so CardView still gets its own
        // finish-inflate step.
        super.onFinishInflate();
    }

    public BoughtTicketCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoughtTicketCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void editTicket() {
        if (listener != null) {
            listener.editTicket(groupedItems);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the content's space, so the card keeps its size while the
     * spinner shows. Does nothing until onFinishInflate has bound both views.
     */
    void setLoading(boolean loading) {
        if (progressBar != null && contentGroup != null) {
            if (loading) {
                progressBar.setVisibility(VISIBLE);
                contentGroup.setVisibility(INVISIBLE);
            } else {
                progressBar.setVisibility(GONE);
                contentGroup.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * A null group, or one without a ticket, is still stored and the spinner is still hidden, but
     * every child keeps the text and visibility from the previous group.
     */
    public void setupView(GetBasketItemsGroupedUseCase.GroupedBasketItems groupedBasketItems) {
        this.groupedItems = groupedBasketItems;
        setLoading(false);

        if (groupedItems != null && groupedItems.getTicket() != null) {
            Ticket ticket = groupedItems.getTicket();
            // QR tickets show the details view, which carries the card's click-through to details,
            // and use a different icon drawable from other tickets.
            if (ticket.isQrTicket()) {
                qrTicketView.setVisibility(VISIBLE);
                ticketIcon.setImageResource(2131231101);
            } else {
                qrTicketView.setVisibility(GONE);
                ticketIcon.setImageResource(2131231090);
            }

            leftMarkImage.setImageResource(TicketUtils.getLeftMarkColor(getContext(), ticket.getDurationCategory()));

            if (ticket.isCorporate()) {
                corporateLogo.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .load(ticket.getCorporateLogo())
                        .into(corporateLogo);
            } else {
                corporateLogo.setVisibility(GONE);
            }

            String discountCardDescription = TicketExtKt.getTrimmedTicketDiscountCardDescription(ticket);

            if (!TextUtils.isEmpty(discountCardDescription)) {
                discountText.setText(discountCardDescription);
                discountText.setVisibility(VISIBLE);
            } else {
                discountText.setVisibility(GONE);
            }

            // When there is no start date the text is cleared, which matters when cards are reused
            // for other tickets.
            if (ticket.getStartDate() != null) {
                travelDateText.setText(DateUtils.ticketTravelDateDescription(getContext(), ticket));
            } else {
                travelDateText.setText("");
            }

            ticketNameText.setText(ticket.getTicketName());

            if (!TextUtils.isEmpty(ticket.getTicketValidityDescription())) {
                validityText.setText(ticket.getTicketValidityDescription());
                validityText.setVisibility(VISIBLE);
            } else {
                // Hidden here; the branch above shows it again when a later ticket has one.
                validityText.setVisibility(GONE);
            }

            priceText.setText(TextFormatUtils.getPriceString(getContext(), groupedItems.getDiscountedTotalPrice()));

            // The struck original price appears only when the totals differ: 18.00 against 20.00
            // shows both, while equal totals hide it.
            if (groupedItems.getDiscountedTotalPrice() == groupedItems.getPriceBeforeDiscount()) {
                originalPriceText.setVisibility(GONE);
            } else {
                originalPriceText.setVisibility(VISIBLE);
                originalPriceText.setText(getResources().getString(2131886625, groupedItems.getPriceBeforeDiscount()));
            }

            countText.setText(String.valueOf(groupedItems.getCount()));
            // Shows the passenger class with the single-ticket price, while priceText above shows
            // the group total.
            passengerClassText.setText(String.format("%s %s", ticket.getPassengerClassString(), TextFormatUtils.getPriceString(getContext(), ticket.getTicketPrice())));

            // An available bundle discount takes priority over savings already earned. With
            // neither, a box that was already inflated is hidden, and a stub that was never
            // inflated stays untouched.
            if (groupedItems.isBundleDiscountAvailable() && groupedItems.getBundleDiscountsSettings() != null) {
                inflateBundleBox();
                bundleBoxView.setVisibility(VISIBLE);
                int volume = groupedItems.getBundleDiscountsSettings().getQualifyingVolume();
                int discount = groupedItems.getBundleDiscountsSettings().getDiscountPercent();
                // Tickets still needed to qualify: with a qualifying volume of 5 and a count of 2,
                // the box is told 3. The subtraction is not clamped, so a count above the volume
                // passes a negative number.
                bundleBoxView.showBundleDiscountInfo(volume - groupedItems.getCount(), discount);
            } else if (groupedItems.hasBundleSavings()) {
                inflateBundleBox();
                bundleBoxView.setVisibility(VISIBLE);
                bundleBoxView.showSavingsLabel(getContext().getString(2131886405, groupedItems.getSavings()));
            } else if (bundleBoxView != null) {
                bundleBoxView.setVisibility(GONE);
            }
        }
    }

    private void onAddClicked(View v) {
        addTicket();
    }

    private void onEditClicked(View v) {
        editTicket();
    }

    private void onDeleteClicked(View v) {
        deleteTicket();
    }

    /**
     * Shows the spinner before calling the listener so the card looks busy at once, and onRemoved
     * restores the content. progressBar is used directly, so this must not run before
     * onFinishInflate.
     */
    void removeTicket() {
        if (listener != null) {
            progressBar.setVisibility(VISIBLE);
            setLoading(true);
            listener.removeTicket(groupedItems, new BoughtTicketCardListener.TicketRemovedObserver() {
                WeakReference<BoughtTicketCardView> viewRef = new WeakReference<>(BoughtTicketCardView.this);

                @Override
                public void onRemoved() {
                    BoughtTicketCardView view = viewRef.get();
                    if (view != null) {
                        view.setLoading(false);
                    }
                }
            });
        }
    }

    private void onRemoveClicked(View v) {
        removeTicket();
    }

    /**
     * Same spinner and observer handling as removeTicket; only the listener method called differs.
     */
    void deleteTicket() {
        if (listener != null) {
            progressBar.setVisibility(VISIBLE);
            setLoading(true);
            listener.deleteTicket(groupedItems, new BoughtTicketCardListener.TicketRemovedObserver() {
                WeakReference<BoughtTicketCardView> viewRef = new WeakReference<>(BoughtTicketCardView.this);
                @Override
                public void onRemoved() {
                    BoughtTicketCardView view = viewRef.get();
                    if (view != null) {
                        view.setLoading(false);
                    }
                }
            });
        }
    }

    public void setBoughtTicketCardListener(BoughtTicketCardListener boughtTicketCardListener) {
        this.listener = boughtTicketCardListener;
    }

    /**
     * Callbacks the host supplies, each given the card's current group. Add gets an observer with
     * separate start and finish calls, while remove and delete share an observer with a single
     * completion call.
     */
    public interface BoughtTicketCardListener {
        void addTicket(GetBasketItemsGroupedUseCase.GroupedBasketItems groupedBasketItems, TicketAddedObserver observer);

        void editTicket(GetBasketItemsGroupedUseCase.GroupedBasketItems groupedBasketItems);

        void removeTicket(GetBasketItemsGroupedUseCase.GroupedBasketItems groupedBasketItems, TicketRemovedObserver observer);

        void deleteTicket(GetBasketItemsGroupedUseCase.GroupedBasketItems groupedBasketItems, TicketRemovedObserver observer);

        void viewTicketDetails();

        interface TicketAddedObserver {
            void onStart();
            void onComplete();
        }

        interface TicketRemovedObserver {
            void onRemoved();
        }
    }
}
