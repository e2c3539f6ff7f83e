/*
 * RecyclerView adapter showing one TicketDetailedForYourJourneyCardView per ticket group. Each
 * card is built in onCreateViewHolder with the listener current at that moment, and
 * onBindViewHolder fills a reused card through setupView with the group at that position and the
 * filters given to the constructor.
 */
package com.sydera.views.planner.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.model.tickets.TicketGroup;

import java.util.List;

public class TicketForYourJourneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<TicketGroup> ticketGroups;
    private PassengerClassFilters passengerClassFilters;
    AddYourJourneyTicketToBasketListener addToBasketListener;

    /**
     * Only replaces the list; the adapter does not notify RecyclerView itself, so the caller has
     * to do so for the new groups to appear.
     */
    public void setTicketInfos(List<TicketGroup> ticketGroups) {
        this.ticketGroups = ticketGroups;
    }

    public void setAddToBasketListener(AddYourJourneyTicketToBasketListener addToBasketListener) {
        this.addToBasketListener = addToBasketListener;
    }

    public TicketForYourJourneyAdapter(Context context, PassengerClassFilters passengerClassFilters) {
        this.context = context;
        this.passengerClassFilters = passengerClassFilters;
    }

    /**
     * The listener is handed to each card when it is created, so setAddToBasketListener has to be
     * called before cards are created; existing cards keep the listener they got.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        TicketDetailedForYourJourneyCardView ticketCardView = TicketDetailedForYourJourneyCardView_.build(context);
        ticketCardView.setAddToBasketClickedListener(addToBasketListener);
        view = ticketCardView;

        return new TicketForYourJourneyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItemViewType is not overridden, so its default 0 always passes; the index check skips
        // positions past the current list.
        if (getItemCount() <= position || getItemViewType(position) != 0){
            return;
        }


        ViewHolder viewHolder1 = (ViewHolder)viewHolder;

        ((TicketDetailedForYourJourneyCardView) viewHolder1.view).
                setupView(ticketGroups.get(position), passengerClassFilters);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are shown before setTicketInfos.
        return ticketGroups != null ? ticketGroups.size() : 0;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
        }
    }
}
