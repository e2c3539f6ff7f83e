/*
 * Shows a list of ticket groups, each drawn by a TicketToBuyView, followed by one bottom bar of
 * filter buttons when there is at least one filter. Callers push data through setTickets and
 * setFilters, each of which refreshes the whole list. The add-to-basket listener is handed to each
 * ticket view on every bind, but the duration category listener is read only when the bar holder
 * is created, so it must be set before the list is first shown. Lookup methods map a ticket uuid
 * or a group name to an adapter position, and getVisibleTicketPositions reports which bound ticket
 * views are fully on screen.
 */
package com.brivivel.sydera.views.buy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.sydera.databinding.ItemBottomDurationCategoryBinding;
import com.brivivel.sydera.model.tickets.TicketGroup;
import com.brivivel.sydera.utils.ViewsKt;
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener;
import com.brivivel.sydera.views.buy.ticketsviews.DurationCategoryClickListener;
import com.brivivel.sydera.views.buy.ticketsviews.TicketToBuyView;
import com.brivivel.sydera.views.common.component.FlowLayout;
import com.brivivel.sydera.views.common.component.TwoStyleButton;
import com.brivivel.sydera.views.common.filters.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.IntStream;

import kotlin.Pair;

public class TicketListViewAdapter extends RecyclerView.Adapter {

    /**
     * These codes are only compared for equality in getItemViewType and onCreateViewHolder;
     * VIEW_TYPE_EMPTY has no holder, so onCreateViewHolder throws for it.
     */
    private static final int VIEW_TYPE_NORMAL = 2131558850;
    private static final int VIEW_TYPE_BOTTOM_BAR = 2131558592;
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final String STRING_RCV_ADAPTER_VIEW_NOT_FOUND = "Not Type View in RecyclerViewAdapter";

    private List<TicketGroup> tickets;
    private List<FilterItem> filters;
    private AddToBasketListener addToBasketListener;
    private DurationCategoryClickListener durationCategoryClickListener;
    private String currentLocation;
    /**
     * Returned by findTicketGroupPositionByName when no group name matches.
     */
    public static int NO_POSITION = -1;

    @Override
    public int getItemCount() {
        // One row per ticket group plus one bottom bar row when filters are non-empty; 5 groups
        // and 2 filters give 6 rows, while a null ticket list hides the filters as well.
        return tickets != null ? tickets.size() + (hasFilters() ? 1: 0) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are ticket groups, and position size is the bottom bar only when
        // filters exist; with 5 groups and filters, position 5 is the bar and anything else falls
        // to VIEW_TYPE_EMPTY.
        if (tickets != null && position < tickets.size()) {
            return VIEW_TYPE_NORMAL;
        } else if (tickets != null && position == tickets.size() && hasFilters()) {
            return VIEW_TYPE_BOTTOM_BAR;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            // An out-of-range position returns without binding, so the holder keeps whatever it
            // showed before.
            if (tickets == null || position < 0 || position >= tickets.size()) {
                return;
            }
            TicketToBuyView ticketItem = (TicketToBuyView) ((ViewHolder)holder).ticketView;
            // The listener is applied again on every bind because holders are recycled across
            // positions.
            ticketItem.setupView(tickets.get(position));
            ticketItem.setAddToBasketClickedListener(addToBasketListener);
        } else if (getItemViewType(position) == VIEW_TYPE_BOTTOM_BAR) {
            // The bar title is read from a fixed string id, formatted with currentLocation when
            // one is set.
            if (filters != null) {
                ((DurationCategoryViewHolder)holder).bind(filters, 2132018774, currentLocation);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == VIEW_TYPE_NORMAL) {
            viewHolder = new ViewHolder(new TicketToBuyView(parent.getContext()));
        } else if (viewType == VIEW_TYPE_BOTTOM_BAR) {
            // The category listener is read only here, so a listener set after this holder exists
            // never reaches it.
            viewHolder = DurationCategoryViewHolder.create(parent);
            ((DurationCategoryViewHolder)viewHolder).setDurationCategoryClickedListener(durationCategoryClickListener);
        } else {
            throw new IllegalArgumentException(STRING_RCV_ADAPTER_VIEW_NOT_FOUND);
        }

        return viewHolder;
    }

    public void setTickets(List<TicketGroup> tickets) {
        this.tickets = tickets;
        // The caller's list is kept by reference, not copied, so later changes to it show up on
        // the next bind.
        notifyDataSetChanged();
    }

    public void setCurrentLocation(String cityName) {
        // No refresh is triggered; the new location appears only when the bottom bar is bound
        // again.
        currentLocation = cityName;
    }

    public void setAddToBasketListener(AddToBasketListener itemSelectListener) {
        this.addToBasketListener = itemSelectListener;
    }

    public void setDurationCategoryClickListener(DurationCategoryClickListener durationCategoryClickListener) {
        this.durationCategoryClickListener = durationCategoryClickListener;
    }

    public void setFilters(List<FilterItem> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    private boolean hasFilters() {
        return (filters != null && filters.size() > 0);
    }

    /**
     * Only groups whose holder the RecyclerView currently finds are reported. Each entry maps the
     * ticket for the view's selected passenger class to a pair of whether the view lies fully
     * inside parentView and its adapter position.
     */
    public Map<Ticket, Pair<Boolean, Integer>> getVisibleTicketPositions(RecyclerView recyclerView, View parentView) {
        Map<Ticket, Pair<Boolean, Integer>> visibleTicketPositions = new HashMap<>();
        if (tickets != null) {
            for (int i = 0; i < tickets.size(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof ViewHolder) {
                    int passengerClassIndex = ((TicketToBuyView) viewHolder.itemView).getSelectedPassengerClassPosition();
                    if (tickets.get(i).getTickets() != null && tickets.get(i).getTickets().getTicket() != null) {
                        Ticket selectedItem;
                        // An out-of-range selected index falls back to the first ticket; a group
                        // of 3 tickets with selected index 5 reports ticket 0.
                        try {
                            selectedItem = tickets.get(i).getTickets().getTicket().get(passengerClassIndex);
                        } catch (Exception e) {
                            selectedItem = tickets.get(i).getTickets().getTicket().get(0);
                        }
                        // Tickets are map keys, so entries for equal tickets collapse and the
                        // later group's value wins.
                        visibleTicketPositions.put(selectedItem, new Pair<>(ViewsKt.isCompletelyVisibleOnScreen(viewHolder.itemView, parentView), viewHolder.getAbsoluteAdapterPosition()));
                    }
                }
            }
        }
        return visibleTicketPositions;
    }

    /**
     * Returns the first group holding a ticket with this uuid, or 0 when nothing matches, the list
     * is null, or any exception is thrown during the search; a result of 0 can therefore mean the
     * first group or no match.
     */
    public int findTicketGroupPositionByUuid(String ticketUuid){
        final TicketListViewAdapter mcontext = this;
        try{
            if(tickets != null){
                return IntStream.range(0, tickets.size())
                        .filter(groupNo -> mcontext.groupHasTicketUuid(ticketUuid, groupNo))
                        .findFirst()
                        .orElse(0);
            } else {
                return 0;
            }
        }catch (Exception e) {
            return 0;
        }
    }

    private static boolean isTicketWithUuid(String ticketUuid, Ticket checkTicket) {
        return checkTicket.getTicketUuid().equals(ticketUuid);
    }

    private boolean groupHasTicketUuid(String ticketUuid, int groupNo) {
        TicketGroup group = tickets.get(groupNo);
        if (group.getTickets() == null || group.getTickets().getTicket() == null) {
            return false;
        }
        // Stops at the first ticket whose uuid equals the given one; a ticket with a null uuid
        // throws, which findTicketGroupPositionByUuid turns into 0.
        return group.getTickets().getTicket().stream().anyMatch(checkTicket -> TicketListViewAdapter.isTicketWithUuid(ticketUuid, checkTicket));
    }

    /**
     * Names are compared with Objects.equals, so a null name matches a group whose name is null;
     * returns NO_POSITION when nothing matches.
     */
    public int findTicketGroupPositionByName(String purchaseGroupName) {
        if(tickets!=null){
            for (TicketGroup ticketGroup: tickets){
                if(Objects.equals(ticketGroup.getTicketName(), purchaseGroupName)){
                    // indexOf returns the first group equal to this one, which is the loop's
                    // current group unless an earlier group is equal to it.
                    return tickets.indexOf(ticketGroup);
                }
            }
        }
        return NO_POSITION;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View ticketView;

        public ViewHolder(View ticketView) {
            super(ticketView);
            this.ticketView = ticketView;
        }
    }

    public static class DurationCategoryViewHolder extends RecyclerView.ViewHolder {
        private ItemBottomDurationCategoryBinding binding;
        private DurationCategoryClickListener clickListener;

        public DurationCategoryViewHolder(ItemBottomDurationCategoryBinding buBinding) {
            super(buBinding.getRoot());
            binding = buBinding;
        }

        public static DurationCategoryViewHolder create(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new DurationCategoryViewHolder(
                    ItemBottomDurationCategoryBinding.inflate(inflater, parent, false));
        }

        public void setDurationCategoryClickedListener(DurationCategoryClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Rebuilds the bar on each bind: the container is emptied first so that recycled holders
         * drop old buttons, then one button is added per unselected filter in list order, and
         * selected filters get no button.
         */
        public void bind(final List<FilterItem> filters, int id, String city) {
            Context context = itemView.getContext();
            CharSequence filterLabel;
            if (TextUtils.isEmpty(city)) {
                filterLabel = context.getString(id);
            } else {
                filterLabel = context.getString(id, city);
            }
            binding.durationCategoryTitle.setText(filterLabel);
            binding.durationCategoryContainer.removeAllViews();
            List<String> labels = new ArrayList<>();
            for(FilterItem filterItem : filters) {
                if (!filterItem.isSelected()) {
                    labels.add(filterItem.getLabel());
                }
            }

            for(String label : labels) {
                TwoStyleButton btn = new TwoStyleButton(context);
                btn.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131230873, context.getTheme()));
                btn.setSelected(false);
                btn.setMaxLines(1);
                btn.setText(label);
                // The handler gets the whole filter list rather than this button's item and finds
                // the item again by the button's label.
                btn.setOnClickListener(v -> onCategoryButtonClicked(filters, v));
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
                // The same value is applied to all four margins with no density conversion.
                int marh = 8;
                lp.setMargins(marh, marh, marh, marh);
                binding.durationCategoryContainer.addView(btn, lp);
            }
        }

        private void onCategoryButtonClicked(final List<FilterItem> filters, final View v) {
            TwoStyleButton durationCategoryButton = ((TwoStyleButton) v);
            String label = String.valueOf(durationCategoryButton.getText());
            FilterItem category = null;
            for (FilterItem filterItem : filters) {
                // Scanning goes on after a match, so when several filters share a label the last
                // one is chosen; with no match nothing is reported to the listener.
                if (filterItem.getLabel().equals(label)) {
                    category = filterItem;
                }
            }
            if (clickListener != null && category != null) {
                clickListener.setDurationCategoryClickedListener(category);
            }
        }
    }


}
