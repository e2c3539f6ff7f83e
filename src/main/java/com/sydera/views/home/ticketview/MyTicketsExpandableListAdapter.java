/*
 * Sorts purchased ticket stamps into three fixed groups, namely active, to use and expired, and
 * gives a header and card views for an expandable list. notifyDataSetChanged rebuilds the three
 * group lists from purchasedTicketStamps, dropping invalid stamps, then sorts each list and
 * notifies the list. The group and child getters read those lists, and several of them dereference
 * the lists directly, so setPurchasedTicketStamps has to be followed by notifyDataSetChanged
 * before the list asks for views. The to-use group always has at least one child, a placeholder
 * NoTicketsCardView when it is empty, while an empty active or expired group gets an invisible
 * header. Clicks are passed to the listeners set on the adapter.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.sydera.R;
import com.sydera.logic.DatabaseManager;
import com.sydera.model.database.PurchasedTicket;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MyTicketsExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The log tag is the class's canonical name.
     */
    private static final String TAG = MyTicketsExpandableListAdapter.class.getCanonicalName();

    DatabaseManager databaseManager;

    Context context;

    /**
     * The source list. Setting it does not rebuild the groups.
     */
    private List<PurchasedTicket.PurchasedTicketStamp> purchasedTicketStamps;

    TicketOnClickListener ticketOnClickListener;

    NoTicketsCardView.NoTicketsCardListener noTicketsCardListener;

    public void setTicketOnClickListener(TicketOnClickListener ticketOnClickListener) {
        this.ticketOnClickListener = ticketOnClickListener;
    }

    public void setNoTicketsCardListener(NoTicketsCardView.NoTicketsCardListener noTicketsCardListener) {
        this.noTicketsCardListener = noTicketsCardListener;
    }

    public void setPurchasedTicketStamps(List<PurchasedTicket.PurchasedTicketStamp> purchasedTicketStamps) {
        this.purchasedTicketStamps = purchasedTicketStamps;
    }

    /**
     * Derived from purchasedTicketStamps on every notifyDataSetChanged, and null before its first
     * call.
     */
    private List<PurchasedTicket.PurchasedTicketStamp> activeTickets;
    private List<PurchasedTicket.PurchasedTicketStamp> toUseTickets;
    private List<PurchasedTicket.PurchasedTicketStamp> expiredTickets;

    public List<PurchasedTicket.PurchasedTicketStamp> getTicketActiveList() {
        return activeTickets;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildStamp(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are derived from the positions, for example (0,0) gives 1 and (2,3) gives 6.
        // hasStableIds returns false, so these ids are not relied on to stay stable.
        return groupPosition + childPosition + 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        if (groupPosition == 0) {
            return activeTickets != null ? activeTickets.size() : 0;
        }

        // The "to use" group always has at least one child: the no-tickets card
        if (groupPosition == 1) {
            return (toUseTickets!=null && toUseTickets.size()>0)?toUseTickets.size():1;
        }

        if (groupPosition == 2) {
            return expiredTickets != null ? expiredTickets.size() : 0;
        }

        // Any group position outside 0 to 2 has no children.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return buildGroupTitle(groupPosition);
    }
    public String buildGroupTitle(int groupPosition) {
        String title = null;
        if (groupPosition == 0) {
            title = context.getString(R.string.active_tickets);
        }
        if (groupPosition == 1) {
            title = context.getString(R.string.tickets_to_use);
        }
        if (groupPosition == 2) {
            title = context.getString(R.string.expired_tickets);
        }
        if (title != null) {
            int numberOfTickets;
            // Group 1 reports one child even when it is empty, for its placeholder card, so the
            // title count is forced to 0 in that case.
            if (groupPosition==1){
                if (toUseTickets.isEmpty()){
                    numberOfTickets=0;
                } else {
                    numberOfTickets = getChildrenCount(groupPosition);
                }
            }else{
                numberOfTickets = getChildrenCount(groupPosition);
            }
            // The count picks the plural form and is also the format argument that is inserted
            // into it.
            title += " " + context.getResources().getQuantityString(R.plurals.ticket_items_suffix, numberOfTickets, numberOfTickets);
        }
        return title;
    }

    public PurchasedTicket.PurchasedTicketStamp getChildStamp(int groupPosition, int childPosition) {
        if (groupPosition == 0) {
            // An empty group gives null. This is also how the placeholder child 0 of an empty
            // to-use group gets a null stamp.
            return !activeTickets.isEmpty() ? activeTickets.get(childPosition) : null;
        }

        if (groupPosition == 1) {
            return !toUseTickets.isEmpty()?toUseTickets.get(childPosition) :null;
        }

        if (groupPosition == 2) {
            return !expiredTickets.isEmpty() ? expiredTickets.get(childPosition) : null;
        }

        return null;
    }

    @Override
    public int getGroupCount() {
        // There are always exactly three groups: 0 active, 1 to use, 2 expired.
        return 3;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

        // An empty group gets an invisible header view. Group 1 never reports zero children, so
        // its header is always shown.
        if (getChildrenCount(groupPosition) == 0) {

            // A recycled view is reused only when it has the right class; otherwise a new one is
            // built.
            if (view == null || !(view instanceof TicketListInvisibleGroupView)) {
                view = TicketListInvisibleGroupView_.build(context);
            }

        } else {

            if (view == null || !(view instanceof MyTicketsExpandableListHeaderView)) {
                view = MyTicketsExpandableListHeaderView_.createInstance(context);
            }

            MyTicketsExpandableListHeaderView myTicketsExpandableListHeaderView = (MyTicketsExpandableListHeaderView) view;
            myTicketsExpandableListHeaderView.setTitle(buildGroupTitle(groupPosition));
            boolean isActive = false;
            if (groupPosition == 0) {
                isActive = activeTickets.size() > 0;
            } else if (groupPosition == 1) {
                // The to-use header always counts as active because its group always has a child
                // to show.
                isActive = true;
            } else if (groupPosition == 2) {
                isActive = (expiredTickets.size() > 0);
            }
            // The arrow is shown as open only when the group is expanded and also has tickets.
            myTicketsExpandableListHeaderView.setOpen(isExpanded & isActive);
            myTicketsExpandableListHeaderView.setActive(isActive);
            // The spoken description is the title followed by an expanded or collapsed word.
            view.setContentDescription(buildGroupTitle(groupPosition) + " " + view.getContext().getResources().getString(isExpanded ? R.string.expanded : R.string.collapsed));

        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {

        // A fresh holder is made for every child, and only the date field that fits the group is
        // filled.
        MyTicketsInterface.DataHolder data = new MyTicketsInterface.DataHolder();

        final PurchasedTicket.PurchasedTicketStamp stamp = getChildStamp(groupPosition, childPosition);

        if (groupPosition == 0) {

            if (view == null || !(view instanceof ActiveTicketCardView)) {
                view = ActiveTicketCardView_.createInstance(context);
            }
            ((ActiveTicketCardView) view).setTicketPositionOnList(childPosition);

        } else if (groupPosition == 1) {

            if (toUseTickets.isEmpty()){

                if (view==null || !(view instanceof NoTicketsCardView)){
                    view = NoTicketsCardView_.build(context);
                }

            } else {
                if (view == null || !(view instanceof TicketToUseCardView)) {
                    view = TicketToUseCardView_.build(context);
                }
                // The stamp is not null here because the to-use list is not empty.
                data.validTillTime = stamp.getValidTillTime();
            }

        } else if (groupPosition == 2) {

            if (view == null || !(view instanceof TicketExpiredCardView)) {
                view = TicketExpiredCardView_.build(context);
            }

            // An expired ticket that was activated shows its activation time; otherwise it shows
            // its expiration time. Only one of the two fields is set.
            if (stamp.getActivationTime() != null) {
                data.activationTime = stamp.getActivationTime();
            } else {
                data.expirationTime = stamp.getExpirationTime();
            }
        }

        // Cards implementing MyTicketsInterface get the order item, then setupView, then the click
        // listener; the placeholder card only gets its own listener.
        if (view instanceof MyTicketsInterface) {

            data.orderItem = stamp.getOrderItem();

            MyTicketsInterface myTicketsInterface = (MyTicketsInterface) view;
            myTicketsInterface.setupView(data);
            myTicketsInterface.setTicketOnClickListener(ticketOnClickListener);
        }else if(view instanceof NoTicketsCardView){
            ((NoTicketsCardView) view).setNoTicketsCardListener(noTicketsCardListener);
        }

        return view;
    }

    @Override
    public void notifyDataSetChanged() {

        // New lists are built each time, so a list returned earlier by getTicketActiveList is not
        // changed by this call.
        activeTickets = new LinkedList<>();
        toUseTickets = new LinkedList<>();
        expiredTickets = new LinkedList<>();

        // purchasedTicketStamps must be set before this runs; each call rebuilds all three groups
        // from it.
        for (PurchasedTicket.PurchasedTicketStamp stamp : purchasedTicketStamps) {
            if (stamp.isDataValid()) {
                // Expired is checked first, so a stamp that is both expired and active goes into
                // the expired group.
                if (stamp.isExpired()) {
                    expiredTickets.add(stamp);
                } else if (stamp.isActive()) {
                    activeTickets.add(stamp);
                } else {
                    toUseTickets.add(stamp);
                }
            } else {
                // Invalid stamps are logged with their order item uuid and left out of every
                // group.
                Log.e(TAG, "Couldn't retrieve ticket : " + stamp.getOrderItemUuid());
            }
        }

        // Active tickets are ordered by activation time, oldest first; each active stamp needs a
        // non-null activation time.
        Collections.sort(activeTickets, (stamp1, stamp2) -> {
            if (stamp1.getActivationTime().after(stamp2.getActivationTime())) return 1;
            if (stamp1.getActivationTime().before(stamp2.getActivationTime())) return -1;
            return 0;
        });

        // To-use tickets are ordered by purchase time, oldest first.
        Collections.sort(toUseTickets, (stamp1,stamp2)->{
            if(stamp1.getPurchaseTime().after(stamp2.getPurchaseTime())) return 1;
            if(stamp1.getPurchaseTime().before(stamp2.getPurchaseTime())) return -1;
            return 0;
        });

        // Expired tickets: most recently expired first
        Collections.sort(expiredTickets, (stamp1, stamp2) -> {
            if (stamp1.getExpirationTime().before(stamp2.getExpirationTime())) return 1;
            if (stamp1.getExpirationTime().after(stamp2.getExpirationTime())) return -1;
            return 0;
        });

        // Observers are notified only after the lists are rebuilt, so the list redraws with the
        // new groups.
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are never selectable; actions go through the buttons on the cards.
        return false;
    }
}
