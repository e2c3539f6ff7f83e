/*
 * Fills a horizontal ticket list with one row per purchased ticket stamp, choosing between two row
 * types by whether the stamp is a QR ticket. onCreateViewHolder builds the matching view, and
 * onBindViewHolder sends the row to the QR or plain bind path by its holder class. A full bind
 * pushes the stamp, the shared word stamp, the back state stored for that position and, for QR
 * rows only, the network flag. A bind whose payloads contain PAYLOAD_WORD_CHANGED only refreshes
 * the word stamp. The setters for the list, the word stamp and the back states do not redraw
 * anything, so the caller has to notify the adapter afterwards.
 */
package com.brivivel.sydera.views.home.ticketview;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.database.word.Word;
import com.brivivel.core.utils.qrcode.QrCodeGenerator;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;
import com.brivivel.sydera.views.home.ticketview.activeticketview.ActiveTicketView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows one SingleActiveTicketView per purchased ticket stamp (an
 * ActiveTicketView for QR tickets), sharing one word stamp across all rows.
 */
public class ActiveTicketAdapter extends RecyclerView.Adapter {

    /**
     * Arrow taps on a row, which move the list to the neighbouring ticket.
     */
    public interface OnArrowClickListener {
        void onPreviousClick();

        void onNextClick();
    }

    /**
     * View type codes. getItemViewType returns them and onCreateViewHolder reads them to decide
     * which row view to build.
     */
    private static final int VIEW_TYPE_TICKET = 0;
    private static final int VIEW_TYPE_QR_TICKET = 1;

    private final OnArrowClickListener arrowClickListener;
    private final SecureUserInfoManager secureUserInfoManager;
    private final SecureApiServiceRepository mobileSecureApiManager;
    private final BrivivelTagManager brivivelTagManager;
    private final QrCodeGenerator qrCodeGenerator;
    private final CustomerAccountManager customerAccountManager;
    private final Activity activity;

    /**
     * Starts as connected, so QR rows show their code until setNetworkConnected(false) is called.
     */
    private boolean networkConnected = true;

    public ActiveTicketAdapter(OnArrowClickListener arrowClickListener, SecureUserInfoManager secureUserInfoManager,
                               SecureApiServiceRepository mobileSecureApiManager, BrivivelTagManager brivivelTagManager,
                               QrCodeGenerator qrCodeGenerator, CustomerAccountManager customerAccountManager, Activity activity) {
        this.arrowClickListener = arrowClickListener;
        this.secureUserInfoManager = secureUserInfoManager;
        this.mobileSecureApiManager = mobileSecureApiManager;
        this.brivivelTagManager = brivivelTagManager;
        this.qrCodeGenerator = qrCodeGenerator;
        this.customerAccountManager = customerAccountManager;
        this.activity = activity;
    }


    /**
     * One stamp shared by every row. It may be null, and rows are given whatever value is here at
     * bind time.
     */
    private Word.WordStamp wordStamp;


    /**
     * When this key is among a bind's payloads, the row only has its word stamp refreshed and its
     * other content stays as it is.
     */
    public static final String PAYLOAD_WORD_CHANGED = "PAYLOAD_WORD_CHANGED";

    /**
     * Keyed by adapter position, not by ticket. A position that was never set reads as false, and
     * a stored state stays with its position even if the list changes.
     */
    private SparseBooleanArray backStates = new SparseBooleanArray();

    /**
     * getItemCount treats null as an empty list, but getItemViewType and both bind paths call
     * get() on it directly.
     */
    List<PurchasedTicketStamp> purchasedTicketStamps;

    /**
     * Keeps the caller's list reference as it is and does not notify, so the rows only change on
     * the next notify call.
     */
    public void setPurchasedTicketStamps(List<PurchasedTicketStamp> purchasedTicketStamps) {
        this.purchasedTicketStamps = purchasedTicketStamps;
    }

    public List<PurchasedTicketStamp> getPurchasedTicketStamps()
    {
        return purchasedTicketStamps;
    }

    SingleActiveTicketOnClickListener onClickListener;

    public void setOnClickListener(SingleActiveTicketOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    QRTicketOnClickListener qrTicketOnClickListener;

    public void setQrTicketOnClickListener(QRTicketOnClickListener qrTicketOnClickListener) {
        this.qrTicketOnClickListener = qrTicketOnClickListener;
    }

    /**
     * Empties the list and redraws the now empty rows.
     */
    public void clear() {
        // Replaces the reference instead of clearing the old list, so a list handed in earlier
        // through setPurchasedTicketStamps is left unchanged.
        purchasedTicketStamps = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * QR rows show their code while the network is connected and the network error otherwise.
     */
    public void setNetworkConnected(boolean connected) {
        networkConnected = connected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a stamp whose isQrTicket() is true gives type 1, and onCreateViewHolder
        // then builds an ActiveTicketView for it.
        return purchasedTicketStamps.get(position).isQrTicket() ? VIEW_TYPE_QR_TICKET : VIEW_TYPE_TICKET;
    }

    @Override
    public int getItemCount() {
        // Returns zero before any list is set, so the list shows no rows.
        return purchasedTicketStamps != null ? purchasedTicketStamps.size() : 0;
    }

    public void setBackState(int position, boolean backState)
    {
        // Setting the same position again overwrites the earlier value. Nothing is redrawn; the
        // new state is only applied at the row's next full bind.
        backStates.append(position, backState);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {

        // Dispatches on the holder's class, which matches the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof QrTicketViewHolder) {
            bindQrPayload((QrTicketViewHolder) holder, position, payloads);
            return;
        }
        ActivatedTicketViewHolder specificVH = (ActivatedTicketViewHolder) holder;
        bindPayload(specificVH, position, payloads);
    }

    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof QrTicketViewHolder) {
            bindQrViewHolder((QrTicketViewHolder) holder, position);
            return;
        }
        ActivatedTicketViewHolder specificVH = (ActivatedTicketViewHolder) holder;
        bindViewHolder(specificVH, position);
    }
    public ActivatedTicketViewHolder createActivatedTicketViewHolder (ViewGroup parent, int viewType) {
        // Plain rows are built from the parent's context and only receive the arrow listener and
        // the QR code generator.
        SingleActiveTicketView singleActiveTicketView = SingleActiveTicketView.Companion.create(parent.getContext(), arrowClickListener, qrCodeGenerator);
        return new ActivatedTicketViewHolder(singleActiveTicketView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_QR_TICKET) {
            // QR rows are built with the adapter's activity instead of the parent's context, and
            // they receive the managers they need for their own work.
            ActiveTicketView activeTicketView = ActiveTicketView.Companion.create(activity, secureUserInfoManager,
                    mobileSecureApiManager, brivivelTagManager, arrowClickListener, qrCodeGenerator, customerAccountManager);
            return new QrTicketViewHolder(activeTicketView);
        }
        return createActivatedTicketViewHolder(parent,viewType);
    }

    private void bindQrPayload(QrTicketViewHolder holder, int position, List<Object> payloads) {
        // With no payloads, the base adapter performs a full bind through onBindViewHolder(holder,
        // position). When payloads are present but none of them is PAYLOAD_WORD_CHANGED, the row
        // is left untouched.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads);
        else if (payloads.contains(PAYLOAD_WORD_CHANGED)) holder.activeTicketView.setWordStamp(wordStamp);
    }

    private void bindQrViewHolder(QrTicketViewHolder holder, int position) {
        ActiveTicketView activeTicketView = holder.activeTicketView;
        // QR rows use qrTicketOnClickListener, while plain rows use onClickListener.
        activeTicketView.setData(purchasedTicketStamps.get(position), qrTicketOnClickListener);
        activeTicketView.setWordStamp(wordStamp);
        activeTicketView.setBackWithAlpha(backStates.get(position, false));
        // Only QR rows get the network flag, so after setNetworkConnected the full redraw switches
        // each QR row between its code and the error.
        activeTicketView.setQrCodeVisible(networkConnected);
        // Tags the view with its position as text, for example "3" for the fourth row.
        activeTicketView.setTag("" + position);
    }


    public void bindPayload(ActivatedTicketViewHolder holder, int position, List<Object> payloads){
        if(payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads);
        else
        {
            // Partial update: only the word stamp needs refreshing
            if(payloads.contains(PAYLOAD_WORD_CHANGED)) holder.getSingleActiveTicketView().setWordStamp(wordStamp);
        }
    }
    public void bindViewHolder(ActivatedTicketViewHolder holder, int position) {
        SingleActiveTicketView singleActiveTicketView = holder.getSingleActiveTicketView();
        // The stamp, word stamp, back state and tag are set in the same order as for QR rows, but
        // no network flag is applied here.
        singleActiveTicketView.setData(purchasedTicketStamps.get(position), onClickListener);
        singleActiveTicketView.setWordStamp(wordStamp);
        singleActiveTicketView.setBackWithAlpha(backStates.get(position,false));
        singleActiveTicketView.setTag("" + position);
    }

    /**
     * Nothing is redrawn here. Rows keep the old stamp until they are bound again, either fully or
     * with PAYLOAD_WORD_CHANGED as the payload.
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

    /**
     * Holder for QR rows; it keeps the ActiveTicketView so the bind paths can reach it without a
     * cast.
     */
    static class QrTicketViewHolder extends RecyclerView.ViewHolder {

        private final ActiveTicketView activeTicketView;

        QrTicketViewHolder(ActiveTicketView activeTicketView) {
            super(activeTicketView);
            this.activeTicketView = activeTicketView;
        }
    }

    /**
     * Holder for plain rows; it wraps the SingleActiveTicketView.
     */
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
     * Returns null, instead of throwing, when the list is empty or the position is at or beyond
     * its end. For example, position 2 in a two-item list gives null. The position must not be
     * negative.
     */
    @Nullable
    public PurchasedTicketStamp getPurchasedTicketStamp(int position) {

        if (getItemCount() == 0) {
            return null;
        }

        if (position >= purchasedTicketStamps.size()) {
            return null;
        }

        return purchasedTicketStamps.get(position);
    }

}
