/*
 * Adapts a list of BasketElement rows to a RecyclerView, using each element's type code as the
 * view type. Ticket rows get a TicketToBuyInCartView that receives the stored listener when it is
 * created. Banner and applied-code rows share one inflated alert layout and differ only in how
 * they are bound. The list and the listener come in through setters, and findPositionByUuid maps a
 * basket item uuid back to its row index.
 */
package com.brivivel.sydera.views.buy.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.TicketToBuyInCartView;
import com.brivivel.sydera.views.common.component.SCTextView;

import java.util.List;
import java.util.stream.IntStream;

public class BasketTicketListViewAdapter extends RecyclerView.Adapter {
    /**
     * May be null until setTicketInfos is called; getItemCount counts that as an empty list.
     */
    List<BasketElement> ticketInfos;
    TicketToBuyInCartView.BoughtTicketCardListener listener;
    @Override
    public int getItemViewType(int position) {
        return ticketInfos.get(position).getType();
    }
    /**
     * Assumes the element at the index holds grouped basket items; only ticket rows do, so callers
     * check the type first.
     */
    private boolean isItemWithUuid(String basketItemUuid, int indexToBeChecked){
        return ticketInfos.get(indexToBeChecked).getGroupedBasketItems().getFirstBasketItem().getBasketItemUuid().equals(basketItemUuid);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case BasketElement.TYPE_TICKETS:
                TicketToBuyInCartView cartView = new TicketToBuyInCartView(viewGroup.getContext());
                // The listener is captured at creation, so a later setListener reaches only views
                // created after it.
                cartView.setBoughtTicketCardListener(this.listener);
                return new TicketViewHolder(cartView);
            case BasketElement.TYPE_BANNER:
            case BasketElement.TYPE_APPLIED_CODES:
                return new BannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_ticket_code_alert, viewGroup, false));
        }
        return null;
    }
    public BasketElement getItem(int position){
        return ticketInfos.get(position);
    }
    public int findPositionByUuid(String basketItemUuid){
        // Filters to ticket rows before comparing uuids, so rows with a null payload are never
        // dereferenced. It returns the index in the full list, banners counted, or 0 when nothing
        // matches or the list is empty. Example: rows banner, tickets(A), tickets(B) with uuid B
        // give 2.
        return IntStream.range(0, ticketInfos.size())
                .filter(i -> getItemViewType(i) == BasketElement.TYPE_TICKETS)
                .filter(i -> isItemWithUuid(basketItemUuid, i))
                .findFirst()
                .orElse(0);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each holder cast matches the holder class that onCreateViewHolder builds for the same
        // view type.
        switch (getItemViewType(position)) {
            case BasketElement.TYPE_TICKETS:
                ((TicketViewHolder) viewHolder).ticketView.setupView(ticketInfos.get(position).getGroupedBasketItems());
                break;
            case BasketElement.TYPE_BANNER:
                ((BannerViewHolder) viewHolder).bindDefault();
                break;
            case BasketElement.TYPE_APPLIED_CODES:
                ((BannerViewHolder) viewHolder).bindAppliedCodes(ticketInfos.get(position).getAppliedCodesQuantity());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return (ticketInfos != null) ? ticketInfos.size() : 0;
    }

    /**
     * Only swaps the reference; no notify call is made here, so the caller decides when the list
     * redraws.
     */
    public void setTicketInfos(List<BasketElement> ticketInfos) {
        this.ticketInfos = ticketInfos;
    }
    public void setListener(TicketToBuyInCartView.BoughtTicketCardListener listener) {
        this.listener = listener;
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public TicketToBuyInCartView ticketView;

        public TicketViewHolder(TicketToBuyInCartView itemView) {
            super(itemView);
            this.ticketView = itemView;
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        SCTextView label;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon_ticket_code_alert);
            this.label = itemView.findViewById(R.id.label_ticket_code_alert);
        }

        public void bindDefault() {
            this.icon.setImageResource(R.drawable.ic_notice_info);
            this.label.setText(R.string.tickets_validity_reminder);
        }

        public void bindAppliedCodes(int quantity) {
            this.icon.setImageResource(R.drawable.ic_check);
            // The quantity both picks the plural form and fills the format argument, so 1 and 3
            // can yield different wording, each with its number inserted.
            this.label.setText(this.label.getResources().getQuantityString(R.plurals.orange_value_added_baskettextspecialofferapplied,quantity,quantity));
        }
    }
}
