/*
 * Feeds a list of CustomerAddress rows to a RecyclerView and marks one row as selected. The owner
 * sets the list, the click listener, the selection index and the selector flag through the
 * setters. onCreateViewHolder builds each row view and gives it the listener. onBindViewHolder
 * then passes each address to its holder, along with whether its position equals
 * selectionPosition. Set the listener before rows are created, because each holder keeps the
 * listener it was built with.
 */
package com.brivivel.sydera.views.buy.payment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.views.common.component.RecyclerViewClickListener;

import java.util.List;

public class ChooseSavedAddressAdapter extends RecyclerView.Adapter<ChooseSavedAddressViewHolder> {

    List<CustomerAddress> customerAddressList;
    RecyclerViewClickListener recyclerViewClickListener;

    /**
     * Index of the marked row, 0 by default, so the first row starts selected. None of the setters
     * refresh the list, so callers must notify the adapter after changing this or the other
     * settings.
     */
    int selectionPosition = 0;
    boolean showSelector = true;

    private Context context;

    public ChooseSavedAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ChooseSavedAddressViewHolder holder, int position) {

        // The flag is pushed before bind because the holder reads it inside bind to decide whether
        // to touch the selection state.
        holder.setShowSelector(showSelector);
        CustomerAddress ca = customerAddressList.get(position);

        holder.bind(ca, position == selectionPosition);

    }

    @Override
    public ChooseSavedAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ChooseSavedAddressSingleView ccaV = ChooseSavedAddressSingleView.create(context);
        return new ChooseSavedAddressViewHolder(ccaV, recyclerViewClickListener);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before
        // setCustomerAddressList is called.
        return (customerAddressList != null) ? customerAddressList.size() : 0;
    }

    public void setCustomerAddressList(List<CustomerAddress> platformAddresses) {
        this.customerAddressList = platformAddresses;
    }

    public void setRecyclerViewClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    public void setSelectionPosition(int selectionPosition) {
        this.selectionPosition = selectionPosition;
    }

    public void setShowSelector(boolean showSelector) {
        this.showSelector = showSelector;
    }
}
