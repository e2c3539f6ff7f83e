/*
 * Turns a list of customer addresses into RecyclerView rows, one ChooseSavedAddressSingleView per
 * row, and checks the row whose index equals selectionPosition. The owner sets the list, click
 * listener, selection and selector flag, then attaches the adapter. onCreateViewHolder and
 * onBindViewHolder only forward to the public create and bind methods.
 */
package com.sydera.views.buy.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.views.common.component.RecyclerViewClickListener;

import java.util.List;

public class ChooseSavedAddressAdapter
    extends RecyclerView.Adapter<ChooseSavedAddressViewHolder>
{
    public ChooseSavedAddressAdapter(Context context)
    {
        this.context = context;
    }

    private Context context;

    @Override
    public ChooseSavedAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createAddressViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ChooseSavedAddressViewHolder holder, int position)
    {
        bindAddressViewHolder(holder, position);
    }

    List<CustomerAddress> addresses;
    /**
     * Compared to the row index by equality in bindAddressViewHolder: with 0 the first row is
     * checked, and a value outside 0 to size-1 checks no row.
     */
    int selectionPosition = 0;
    boolean showSelector = true;

    public void setCustomerAddressList(List<CustomerAddress> addressList)
    {
        this.addresses = addressList;
    }

    RecyclerViewClickListener clickListener;

    public void setRecyclerViewClickListener(RecyclerViewClickListener viewClickListener)
    {
        this.clickListener = viewClickListener;
    }

    public void setSelectionPosition(int position)
    {
        this.selectionPosition = position;
    }

    public void setShowSelector(boolean canSelect)
    {
        this.showSelector = canSelect;
    }

    public ChooseSavedAddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType)
    {
        ChooseSavedAddressSingleView sv = ChooseSavedAddressSingleView_.create(this.context);
        // The listener is read when the holder is made, so set it before rows are created; holders
        // built earlier keep the old one.
        return new ChooseSavedAddressViewHolder(sv, this.clickListener);
    }

    public void bindAddressViewHolder(ChooseSavedAddressViewHolder holder, int position)
    {
        holder.setShowSelector(this.showSelector);
        holder.bind(this.addresses.get(position), position == this.selectionPosition);
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows, so bindAddressViewHolder is never asked for an item before
        // a list is set.
        return addresses != null ? addresses.size() : 0;
    }
}
