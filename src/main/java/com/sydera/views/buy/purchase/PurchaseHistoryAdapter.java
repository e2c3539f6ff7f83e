/*
 * RecyclerView adapter that shows one PurchaseHistorySingleView per customer order and hands every
 * row the same PurchaseHistoryListener. The caller sets both the orders and the listener; a null
 * list counts as zero rows.
 */
package com.sydera.views.buy.purchase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sydera.model.tickets.order.CustomerOrder;

import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.ViewHolder> {

    private Context context;
    List<CustomerOrder> orders;
    PurchaseHistoryListener listener;

    public PurchaseHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setCustomerOrders(List<CustomerOrder> orders) {
        this.orders = orders;
    }

    public void setPurchaseHistoryListener(PurchaseHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public PurchaseHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built with create, so their fields are bound before setData. The parent and
        // viewType arguments are not used.
        PurchaseHistorySingleView view = PurchaseHistorySingleView_.create(context);
        PurchaseHistoryAdapter.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(PurchaseHistoryAdapter.ViewHolder holder, int position) {
        // The current listener is passed on every bind, so a listener set later reaches each row
        // as it is rebound.
        holder.view.setData(listener, orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public PurchaseHistorySingleView view;

        public ViewHolder(PurchaseHistorySingleView view) {
            super(view);
            this.view = view;
        }
    }

}
