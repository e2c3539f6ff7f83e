package com.sydera.views.home.ticketview;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.database.word.Word;

import java.util.List;

/**
 * RecyclerView adapter that shows one SingleActiveTicketView per purchased ticket stamp, sharing
 * one word stamp across all rows.
 */
public class ActiveTicketAdapter extends RecyclerView.Adapter {


    private Word.WordStamp wordStamp;


    /**
     * Payload passed to notifyItemChanged so rows refresh only their word stamp instead of
     * rebinding all data.
     */
    public static final String PAYLOAD_WORD_CHANGED = "PAYLOAD_WORD_CHANGED";

    /**
     * Per-position flag for the back alpha; positions never set read as false.
     */
    private SparseBooleanArray backStates = new SparseBooleanArray();

    List<PurchasedTicket.PurchasedTicketStamp> purchasedTicketStamps;

    /**
     * Holds the caller's list as given; call notifyDataSetChanged afterwards, since nothing here
     * does.
     */
    public void setPurchasedTicketStamps(List<PurchasedTicket.PurchasedTicketStamp> purchasedTicketStamps) {
        this.purchasedTicketStamps = purchasedTicketStamps;
    }

    public List<PurchasedTicket.PurchasedTicketStamp> getPurchasedTicketStamps()
    {
        return purchasedTicketStamps;
    }

    SingleActiveTicketOnClickListener onClickListener;

    public void setOnClickListener(SingleActiveTicketOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return purchasedTicketStamps != null ? purchasedTicketStamps.size() : 0;
    }

    public void setBackState(int position, boolean backState)
    {
        // append is cheapest when positions are added in increasing order; an existing key is
        // replaced.
        backStates.append(position, backState);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {

        ActivatedTicketViewHolder specificVH = (ActivatedTicketViewHolder) holder;
        bindPayload(specificVH, position, payloads);
    }

    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, final int position) {

        ActivatedTicketViewHolder specificVH = (ActivatedTicketViewHolder) holder;
        bindViewHolder(specificVH, position);
    }
    public ActivatedTicketViewHolder createActivatedTicketViewHolder (ViewGroup parent, int viewType) {
        SingleActiveTicketView singleActiveTicketView = SingleActiveTicketView_.build(parent.getContext());
        return new ActivatedTicketViewHolder(singleActiveTicketView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createActivatedTicketViewHolder(parent,viewType);
    }


    public void bindPayload(ActivatedTicketViewHolder holder, int position, List<Object> payloads){
        // The base class forwards an empty payload to the two-argument onBindViewHolder, giving a
        // full rebind.
        if(payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads);
        else
        {
            // Partial update: only the word stamp needs refreshing
            if(payloads.contains(PAYLOAD_WORD_CHANGED)) holder.getSingleActiveTicketView().setWordStamp(wordStamp);
        }
    }
    public void bindViewHolder(ActivatedTicketViewHolder holder, int position) {
        SingleActiveTicketView singleActiveTicketView = holder.getSingleActiveTicketView();
        // Throws if the stamp list is null or shorter than position; getItemCount keeps the two in
        // step.
        singleActiveTicketView.setData(purchasedTicketStamps.get(position), onClickListener);
        singleActiveTicketView.setWordStamp(wordStamp);
        singleActiveTicketView.setBackWithAlpha(backStates.get(position,false));
        // The tag is the position as a string, letting callers find a row's view by position.
        singleActiveTicketView.setTag("" + position);
    }

    /**
     * Rows already on screen keep the old stamp until notified, for example with
     * PAYLOAD_WORD_CHANGED.
     */
    public void setWordStamp(Word.WordStamp wordStamp)
    {
            this.wordStamp = wordStamp;
    }

    @Nullable
    public Word.WordStamp getWordStamp()
    {
        return wordStamp;
    }

    static class ActivatedTicketViewHolder extends RecyclerView.ViewHolder {

        private SingleActiveTicketView singleActiveTicketView;

        public SingleActiveTicketView getSingleActiveTicketView() {
            return singleActiveTicketView;
        }

        public ActivatedTicketViewHolder(SingleActiveTicketView singleActiveTicketView) {
            super(singleActiveTicketView);
            this.singleActiveTicketView = singleActiveTicketView;
        }


    }

    /**
     * Returns null for an empty or null list or a position past the end; negative positions still
     * throw.
     */
    @Nullable
    public PurchasedTicket.PurchasedTicketStamp getPurchasedTicketStamp(int position) {

        if (getItemCount() == 0) {
            return null;
        }

        if (position >= purchasedTicketStamps.size()) {
            return null;
        }

        return purchasedTicketStamps.get(position);
    }

}
