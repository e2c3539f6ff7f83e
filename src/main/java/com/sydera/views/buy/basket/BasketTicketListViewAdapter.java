/*
 * Renders a list of BasketElement rows, using each element's type as the RecyclerView view type.
 * Basket-item rows get a BoughtTicketCardView bound to the element's grouped items. Applied-code
 * and attention rows share one banner layout and are told apart only at bind time. The list is
 * swapped through setTicketInfos, and card events go to the listener handed to each card when it
 * is created.
 */
package com.sydera.views.buy.basket;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView_;

import java.util.List;

import static com.sydera.views.buy.basket.BasketElement.TYPE_APPLIED_CODES;
import static com.sydera.views.buy.basket.BasketElement.TYPE_ATTENTION_MESSAGE;
import static com.sydera.views.buy.basket.BasketElement.TYPE_BASKET_ITEMS;

/**
 * Adapter to show the list of basket elements
 */
public class BasketTicketListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports 0. getElement and getItemViewType assume it
     * is non-null and that the position is in range.
     */
    List<BasketElement> elements;
    BoughtTicketCardView.BoughtTicketCardListener listener;

    /**
     * Does not notify the adapter; the caller must refresh after replacing the list.
     */
    public void setTicketInfos(List<BasketElement> ticketGroups) {
        this.elements = ticketGroups;
    }

    /**
     * Must be set before cards are created, because existing cards keep the listener they were
     * given.
     */
    public void setListener(BoughtTicketCardView.BoughtTicketCardListener listener) {
        this.listener = listener;
    }

    public BasketElement getElement(int position) {
        return elements.get(position);
    }

    public BasketTicketListViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return elements.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both banner types inflate the same layout. A type outside the three constants makes this
        // return null.
        switch (viewType) {
            case TYPE_APPLIED_CODES:
            case TYPE_ATTENTION_MESSAGE:
                return new BannerViewHolder(LayoutInflater
                                  .from(parent.getContext())
                                  .inflate(R.layout.view_basket_discunt_banner_item, parent, false));
            case TYPE_BASKET_ITEMS:
                BoughtTicketCardView ticketDetailedCardView = BoughtTicketCardView_.create(context);
                ticketDetailedCardView.setBoughtTicketCardListener(listener);
                return new TicketViewHolder(ticketDetailedCardView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Re-derives the type from the element, so the holder is cast to the class that
        // onCreateViewHolder made for that type.
        switch (getItemViewType(position)) {
            case TYPE_BASKET_ITEMS:
                ((TicketViewHolder) holder).ticketCardView.setupView(elements.get(position).getGroupedBasketItems());
                break;
            case TYPE_APPLIED_CODES:
                ((BannerViewHolder) holder).showDiscountApplied(elements.get(position).getAppliedCodesQuantity());
                break;
            case TYPE_ATTENTION_MESSAGE:
                ((BannerViewHolder) holder).showAttentionMessage();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return elements != null ? elements.size() : 0;
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public BoughtTicketCardView ticketCardView;

        public TicketViewHolder(BoughtTicketCardView ticketCardView) {
            super(ticketCardView);
            this.ticketCardView = ticketCardView;
        }
    }

    /**
     * Looks up the icon and text views once per inflated banner, so binding only swaps the image
     * and the message.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconImage;
        final TextView messageTextView;

        public BannerViewHolder(View view) {
            super(view);
            iconImage = (ImageView) view.findViewById(R.id.iconImage);
            messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        }

        public void showAttentionMessage () {
            iconImage.setImageResource(R.drawable.circle_icon_attention);
            messageTextView.setText(R.string.qulified_for_a_discount_message);
        }

        /**
         * The count is used twice: once to pick the plural form and once as the format argument.
         * For example, 2 selects the form for two and inserts 2 into it.
         */
        public void showDiscountApplied (int discountCodes) {
            iconImage.setImageResource(R.drawable.ic_payment_correct);
            Resources res = messageTextView.getResources();
            String message = res.getQuantityString(R.plurals.discount_code_applied_message, discountCodes, discountCodes);
            messageTextView.setText(message);
        }
    }
}
