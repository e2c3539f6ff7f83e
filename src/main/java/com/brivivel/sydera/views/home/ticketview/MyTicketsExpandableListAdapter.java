/*
 * Feeds an ExpandableListView with four fixed ticket sections built from one list of purchased
 * ticket stamps: active here, to use, expired, and active on another device. Callers set the
 * source with setPurchasedTicketStamps, then call notifyDataSetChanged, which rebuilds and sorts
 * the four section lists before the base class refreshes the view. The section lists are null
 * until that first call. The group and child methods map positions 0 to 3 onto these lists, pick a
 * card view per section and fill it through a MyTicketsInterface DataHolder, passing along the
 * student flag and both listeners.
 */
package com.brivivel.sydera.views.home.ticketview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MyTicketsExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Source list as handed in; this adapter only iterates it when notifyDataSetChanged partitions
     * it.
     */
    private List<PurchasedTicketStamp> purchasedTicketStamps;
    /**
     * These section lists are replaced with new lists on each notifyDataSetChanged and stay null
     * before the first call.
     */
    private List<PurchasedTicketStamp> toUseTickets;
    private List<PurchasedTicketStamp> activeTickets;
    private List<PurchasedTicketStamp> expiredTickets;
    private LinkedList<PurchasedTicketStamp> otherDeviceTickets;
    /**
     * Copied into every DataHolder built in getChildView, so a change reaches cards only when they
     * are bound again.
     */
    private boolean studentDetailsComplete = false;
    TicketOnClickListener ticketClickListener;
    NoTicketsCardView.NoTicketsCardListener noTicketsCardListener;

    Context context;

    public MyTicketsExpandableListAdapter(Context context) {
        this.context = context;
    }

    private void removeDuplicateUnactivatedTickets(List<PurchasedTicketStamp> list) {
        // Keeps only the first unactivated ticket for each order item

        if(list != null) {
            // HashSet.add returns false for a UUID already seen, which is what marks a later
            // duplicate.
            Set<String> seen = new HashSet<>();
            // An explicit Iterator is used because removing through it avoids a
            // ConcurrentModificationException while looping.
            for (Iterator<PurchasedTicketStamp> iterator = list.iterator(); iterator.hasNext(); ) {
                PurchasedTicketStamp purchasedTicketStamp = iterator.next();
                // For unactivated tickets A1, B1, A2 with order items A, B, A, only A2 is removed.
                // Activated tickets never enter the set and are always kept.
                if (purchasedTicketStamp.isUnActivated() && !seen.add(purchasedTicketStamp.getOrderItemUuid())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public PurchasedTicketStamp getChild(int groupPosition, int childPosition) {
        PurchasedTicketStamp purchasedTicketStamp = null;
        // Each branch returns null for an empty section instead of calling get, and positions
        // outside 0 to 3 also yield null. getChildView then leaves the holder's ticket fields
        // unset.
        if (groupPosition == 0) {
            if (!activeTickets.isEmpty()) {
                purchasedTicketStamp = activeTickets.get(childPosition);
            }
        } else if (groupPosition == 1) {
            if (!toUseTickets.isEmpty()) {
                purchasedTicketStamp = toUseTickets.get(childPosition);
            }
        } else if (groupPosition == 2) {
            if (!expiredTickets.isEmpty()) {
                purchasedTicketStamp = expiredTickets.get(childPosition);
            }
        } else if (groupPosition == 3) {
            if(!otherDeviceTickets.isEmpty()){
                purchasedTicketStamp = otherDeviceTickets.get(childPosition);
            }
        }

        return purchasedTicketStamp;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Computed from both positions; for example, group 1 child 2 gives 1 + 2 + 1 = 4.
        return groupPosition + childPosition + 1;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A fresh holder is built on every bind, so nothing carries over from the ticket a
        // recycled view last showed.
        MyTicketsInterface.DataHolder holder = new MyTicketsInterface.DataHolder();


        PurchasedTicketStamp purchasedTicketStamp = getChild(groupPosition, childPosition);
        if (purchasedTicketStamp != null){
            holder.purchasedTicketStamp = purchasedTicketStamp;
            holder.orderItem = purchasedTicketStamp.getOrderItem();
            holder.activationDate = purchasedTicketStamp.getActivationTime();
            holder.expirationDate = purchasedTicketStamp.getExpirationTime();
            holder.validTillDate = purchasedTicketStamp.getValidTillTime();
        }
        holder.studentDetailsComplete = studentDetailsComplete;

        if (groupPosition == 0) {
            // convertView is reused only when it is already the right card class, since the list
            // can hand back a view made for another section.
            if (!(convertView instanceof ActiveTicketCardView)) {
                convertView = new ActiveTicketCardView(context);
            }
            ((ActiveTicketCardView) convertView).setTicketPositionOnList(childPosition);
        } else if (groupPosition == 1) {
            // An empty to-use section gets a NoTicketsCardView. Otherwise a new TicketToUseView is
            // created on every bind without reusing convertView.
            if (toUseTickets.isEmpty()) {
                if (!(convertView instanceof NoTicketsCardView)) {
                    convertView = NoTicketsCardView.create(context);
                }
            }else{
                convertView = new TicketToUseView(context);
            }

        } else if (groupPosition == 2) {
            if (!(convertView instanceof TicketExpiredCardView)) {
                convertView = TicketExpiredCardView.create(context);
            }
            // Picks activation time when present and expiration otherwise. The expired card shows
            // the activation date first and falls back to the expiration date.
            if (purchasedTicketStamp != null){
                if (purchasedTicketStamp.getActivationTime() != null){
                    holder.activationDate =  purchasedTicketStamp.getActivationTime();
                }else{
                    holder.expirationDate =  purchasedTicketStamp.getExpirationTime();
                }
            }

        }
        else if (groupPosition == 3) {
            // The other-device card is created fresh on every bind through its factory, and its
            // dates follow the same activation-first choice as the expired section.
            convertView = TicketOnOtherCardView.createView(context);

            if (purchasedTicketStamp != null){
                if (purchasedTicketStamp.getActivationTime() != null){
                    holder.activationDate =  purchasedTicketStamp.getActivationTime();
                }else{
                    holder.expirationDate =  purchasedTicketStamp.getExpirationTime();
                }
            }

        }
        // Cards implementing MyTicketsInterface get the holder and the ticket click listener,
        // while the no-tickets card gets only its own listener. For any other group position the
        // view is returned unchanged.
        if(convertView instanceof MyTicketsInterface){
            MyTicketsInterface v = (MyTicketsInterface) convertView;
            v.setupView(holder);
            v.setTicketOnClickListener(ticketClickListener);
        }else if (convertView instanceof NoTicketsCardView) {
            ((NoTicketsCardView) convertView).setNoTicketsCardListener(noTicketsCardListener);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The null checks cover calls made before the first notifyDataSetChanged, when the section
        // lists do not yet exist. Positions outside 0 to 3 count as empty.
        if (groupPosition == 0) {
            return activeTickets != null ? activeTickets.size() : 0;
        } else if (groupPosition == 1) {
            return toUseTickets != null ? toUseTickets.size() : 0;
        } else if (groupPosition == 2) {
            return expiredTickets != null ? expiredTickets.size() : 0;
        } else if (groupPosition == 3) {
            return otherDeviceTickets != null ? otherDeviceTickets.size() : 0;
        }
        return 0;
    }

    @Override
    public String getGroup(int groupPosition) {
        String groupTitle = null;

            // Each position selects its own string resource. Any other position leaves the title
            // null and skips the count suffix.
            if (groupPosition == 0) {
                groupTitle = context.getString(2131886164);
            }

            if (groupPosition == 1) {
                groupTitle = context.getString(2131887346);
            }

            if (groupPosition == 2) {
                groupTitle = context.getString(2131886521);
            }

            if (groupPosition == 3) {
                groupTitle = context.getString(2131886158);
            }

            if (groupTitle != null){
                int childrenCount;

                if (groupPosition == 1){
                    if (toUseTickets.isEmpty()){
                        childrenCount = 0;
                    }else{
                        childrenCount = getChildrenCount(groupPosition);
                    }
                }else{
                    childrenCount = getChildrenCount(groupPosition);
                }

                // Appends a space and a plural quantity string for the section size. The count is
                // passed twice: once to pick the plural form and once as the format argument, so a
                // section of 3 gets the form chosen for 3, filled with 3.
                groupTitle += " " + context.getResources().getQuantityString(2131755024, childrenCount, childrenCount);
            }

        return groupTitle;
    }

    @Override
    public int getGroupCount() {
        // Fixed at four so sections keep their positions even when empty. getGroupView hides empty
        // ones rather than the adapter dropping them.
        return 4;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public List<PurchasedTicketStamp> getTicketActiveList() {
        return activeTickets == null ? new ArrayList<>() : activeTickets;
    }

    public List<PurchasedTicketStamp> getTicketExpiredList() {
        return expiredTickets == null ? new ArrayList<>() : expiredTickets;
    }

    public List<PurchasedTicketStamp> getTicketToUseList() {
        return toUseTickets == null ? new ArrayList<>() : toUseTickets;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int childrenCount = getChildrenCount(groupPosition);
        // Empty sections render as TicketListInvisibleGroupView, so the group slot exists without
        // a visible header.
        if (childrenCount == 0) {
            if (!(convertView instanceof TicketListInvisibleGroupView)) {
                convertView = TicketListInvisibleGroupView.create(context);
            }
        } else {
            if (!(convertView instanceof MyTicketsExpandableListHeaderView)) {
                convertView = MyTicketsExpandableListHeaderView.create(context);
            }
            MyTicketsExpandableListHeaderView v = (MyTicketsExpandableListHeaderView) convertView;
            v.setTitle(getGroup(groupPosition));

            // The active flag drives arrow visibility, and an expanded group draws its arrow open
            // only when the section has tickets.
            boolean active = false;
            if (groupPosition == 0) {
                active = activeTickets.size() > 0;
            } else if (groupPosition == 1) {
                active = toUseTickets.size() > 0;
            } else if (groupPosition == 2) {
                active = expiredTickets.size() > 0;
            } else if (groupPosition == 3) {
                active = otherDeviceTickets.size() > 0;
            }

            v.setOpen(isExpanded & active);
            v.setActive(active);
            // Joins the titled group text with one of two strings chosen by the expanded state, so
            // the spoken description names both the section and whether it is open.
            convertView.setContentDescription(getGroup(groupPosition) + " " + convertView.getContext().getResources().getString(isExpanded ? 2131886516 : 2131886330));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // No child row is selectable; cards handle taps through the click listener passed in
        // getChildView.
        return false;
    }


    @Override
    public void notifyDataSetChanged() {

        // Rebuilds all four sections from scratch, so purchasedTicketStamps must be set before any
        // call, since the loop iterates it directly. Every stamp is reclassified each time.
        activeTickets = new LinkedList<>();
        toUseTickets = new LinkedList<>();
        expiredTickets = new LinkedList<>();
        otherDeviceTickets = new LinkedList<>();

        for (PurchasedTicketStamp purchasedTicketStamp : purchasedTicketStamps) {
            // Classification order matters: expiry wins over everything, then active on another
            // device, then active here, and any other valid stamp is to use. Invalid stamps are
            // logged by order item UUID and left out of every section.
            if (purchasedTicketStamp.isDataValid()){
                if (purchasedTicketStamp.isExpired()) {
                    expiredTickets.add(purchasedTicketStamp);
                } else {
                    if (purchasedTicketStamp.isActiveOnAnotherDevice()) {
                        otherDeviceTickets.add(purchasedTicketStamp);
                    } else if (purchasedTicketStamp.isActive()) {
                        activeTickets.add(purchasedTicketStamp);
                    } else {
                        toUseTickets.add(purchasedTicketStamp);
                    }
                }
            }else {
                Timber.e (
                        "Couldn't retrieve ticket : %s",
                        purchasedTicketStamp.getOrderItemUuid()
                );
            }

        }

        // Remove any later duplicate of an unactivated ticket
        removeDuplicateUnactivatedTickets(toUseTickets);

        // Sort active / active section - first activated first
        Collections.sort(activeTickets, (purchasedTicketStamp1, purchasedTicketStamp2) -> compareActiveByActivationTime(purchasedTicketStamp1, purchasedTicketStamp2));

        // Sort active / not active on this phone - first activated first
        Collections.sort(otherDeviceTickets, (purchasedTicketStamp1, purchasedTicketStamp2) -> compareOtherDeviceByActivationTime(purchasedTicketStamp1, purchasedTicketStamp2));

        // Sort / to use - oldest purchase first
        Collections.sort(toUseTickets, (purchasedTicketStamp1, purchasedTicketStamp2) -> compareByPurchaseTime(purchasedTicketStamp1, purchasedTicketStamp2));

        // Sort for the expired tickets Most recently expired at the top
        Collections.sort(expiredTickets, (purchasedTicketStamp1, purchasedTicketStamp2) -> compareByExpirationTimeDescending(purchasedTicketStamp1, purchasedTicketStamp2));

        // The base class is notified only after the lists are rebuilt, so the view reads the new
        // sections.
        super.notifyDataSetChanged();
    }


    // A ticket without a time is sorted after the other one
    private static int compareActiveByActivationTime(PurchasedTicketStamp purchasedTicketStamp1, PurchasedTicketStamp purchasedTicketStamp2){
        // Returns -1 when the first time is strictly earlier, 0 when equal and 1 when later.
        // Activations at 08:00 and 09:00 give -1, placing 08:00 first.
        return (purchasedTicketStamp1.getActivationTime() != null && !purchasedTicketStamp1.getActivationTime().after(purchasedTicketStamp2.getActivationTime())) ? purchasedTicketStamp1.getActivationTime().before(purchasedTicketStamp2.getActivationTime()) ? -1 : 0 : 1;

    }

    /**
     * Same rule as compareActiveByActivationTime, applied to the other-device section.
     */
    private static int compareOtherDeviceByActivationTime(PurchasedTicketStamp purchasedTicketStamp1, PurchasedTicketStamp purchasedTicketStamp2){
        return (purchasedTicketStamp1.getActivationTime() != null && !purchasedTicketStamp1.getActivationTime().after(purchasedTicketStamp2.getActivationTime())) ? purchasedTicketStamp1.getActivationTime().before(purchasedTicketStamp2.getActivationTime()) ? -1 : 0 : 1;
    }

    private static int compareByPurchaseTime(PurchasedTicketStamp purchasedTicketStamp1, PurchasedTicketStamp purchasedTicketStamp2){
        // Same shape on purchase time: an earlier purchase comes first, and a null first purchase
        // time goes after.
        return (purchasedTicketStamp1.getPurchaseTime() != null && !purchasedTicketStamp1.getPurchaseTime().after(purchasedTicketStamp2.getPurchaseTime())) ? purchasedTicketStamp1.getPurchaseTime().before(purchasedTicketStamp2.getPurchaseTime()) ? -1 : 0 : 1;

    }

    /*
    Purchased Tickets use this method to sort the expired tickets
     */
    private static int compareByExpirationTimeDescending(PurchasedTicketStamp purchasedTicketStamp1, PurchasedTicketStamp purchasedTicketStamp2) {
        // The reversed comparisons put the newest expiry on top. Expirations on day 10 and day 12
        // return 1 for (day 10, day 12), so day 12 comes first, and a null first expiration also
        // returns 1.
        return (purchasedTicketStamp1.getExpirationTime() != null && !purchasedTicketStamp1.getExpirationTime().before(purchasedTicketStamp2.getExpirationTime())) ? purchasedTicketStamp1.getExpirationTime().after(purchasedTicketStamp2.getExpirationTime()) ? -1 : 0 : 1;
    }

    /**
     * Reaches cards only at their next bind, since getChildView copies it into each holder.
     */
    public void setIsStudentDetailsComplete (boolean complete) {
        this.studentDetailsComplete = complete;
    }

    public void setNoTicketsCardListener(NoTicketsCardView.NoTicketsCardListener noTicketsCardListener) {
        this.noTicketsCardListener = noTicketsCardListener;
    }

    /**
     * Stores the reference only; the sections stay as they are until notifyDataSetChanged runs.
     */
    public void setPurchasedTicketStamps(List<PurchasedTicketStamp> purchasedTicketStamps) {
        this.purchasedTicketStamps = purchasedTicketStamps;
    }

    public void setTicketOnClickListener(TicketOnClickListener clickListener) {
        this.ticketClickListener = clickListener;
    }
}
