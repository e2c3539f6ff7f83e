/*
 * Feeds a RecyclerView with one TicketDetailedCardView per ticket group, optionally followed by a
 * single OxfordTubeView as the last row. getItemCount and getItemViewType both derive that extra
 * row from isOxfordToAdd, so they agree on which position holds it, and onBindViewHolder fills
 * only the ticket rows.
 */
package com.sydera.views.buy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.model.tickets.TicketGroup;
import com.sydera.views.buy.ticketsviews.AddToBasketListener;
import com.sydera.views.buy.ticketsviews.OxfordTubeView;
import com.sydera.views.buy.ticketsviews.OxfordTubeView_;
import com.sydera.views.buy.ticketsviews.TicketDetailedCardView;
import com.sydera.views.buy.ticketsviews.TicketDetailedCardView_;

import java.util.List;

/**
 * Adapter to show the list of tickets in the BuyTicketFragment
 */
public class TicketListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Replaced whole by setTicketInfos; a null list shows no rows at all.
     */
    List<TicketGroup> ticketGroups;
    AddToBasketListener addToBasketListener;
    private BuyTicketFragment fragment;

    /**
     * Does not notify the adapter, so the caller must trigger a refresh after swapping the list.
     */
    public void setTicketInfos(List<TicketGroup> ticketGroups) {
        this.ticketGroups = ticketGroups;
    }

    /**
     * Only cards created after this call receive the listener, because onCreateViewHolder hands it
     * to each card at creation rather than at bind time.
     */
    public void setAddToBasketListener(AddToBasketListener addToBasketListener) {
        this.addToBasketListener = addToBasketListener;
    }

    public TicketListViewAdapter(BuyTicketFragment fragment) {
        this.context = fragment.getContext();
        this.fragment = fragment;

        fragment.isOxfordAppLocation();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives a ticket card and any other value an Oxford tube view, matching the values
        // getItemViewType returns.
        if (viewType == 0) {
            //Create ticket view holder
            TicketDetailedCardView ticketDetailedCardView = TicketDetailedCardView_.create(context);
            ticketDetailedCardView.setAddToBasketClickedListener(addToBasketListener);
            return new ViewHolder(ticketDetailedCardView);
        }

        //Create oxford tube view holder
        return new OxfordTubeViewHolder(OxfordTubeView_.createView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() > position) {
            // Only ticket rows get data; the Oxford row is left as created.
            if (getItemViewType(position) == 0) {
                // Fill the view with the data
                ((TicketDetailedCardView) ((ViewHolder) holder).view).setupView(ticketGroups.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (ticketGroups != null) {
            // Example: 3 groups with Oxford enabled give 4 rows. An empty list gives 0, because
            // isOxfordToAdd requires at least one group.
            return ticketGroups.size() + (isOxfordToAdd() ? 1 : 0);
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 groups and Oxford enabled, position 3 is the Oxford row, and positions 0 to 2 map
        // directly onto ticketGroups indices.
        if (position == getItemCount() - 1 && isOxfordToAdd()) {
            //Return the oxford ticket item
            return 1;
        }

        //Return the ticket item
        return 0;
    }

    /**
     * Null-safe on both the list and the fragment. It asks the fragment on every call, so the
     * answer can change between calls.
     */
    private boolean isOxfordToAdd () {
        return ticketGroups != null && ticketGroups.size() > 0 && fragment != null && fragment.isOxfordAppLocation();
    }

    //Ticket view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    //Oxford tube view holder
    public static class OxfordTubeViewHolder extends RecyclerView.ViewHolder {

        public OxfordTubeView oxfordTubeView;

        public OxfordTubeViewHolder(OxfordTubeView oxfordTubeView) {
            super(oxfordTubeView);
            this.oxfordTubeView = oxfordTubeView;
        }
    }
}
