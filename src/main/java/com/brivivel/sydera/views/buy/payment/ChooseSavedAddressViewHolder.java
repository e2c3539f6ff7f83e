/*
 * Holds one address row and forwards taps on the row or its checkbox to the shared click listener,
 * along with the row's adapter position. The adapter sets showSelector before each bind. When
 * showSelector is false, bind only fills the text and leaves the checkbox and background as they
 * were.
 */
package com.brivivel.sydera.views.buy.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.views.common.component.RecyclerViewClickListener;

public class ChooseSavedAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final RecyclerViewClickListener listener;
    private boolean showSelector = false;
    private ChooseSavedAddressSingleView singleView;

    public ChooseSavedAddressViewHolder(ChooseSavedAddressSingleView itemView, RecyclerViewClickListener listener) {
        super(itemView);

        this.listener = listener;
        singleView = itemView;

        this.itemView.setOnClickListener(this);
        // The checkbox gets the same listener, so a tap on the box reaches the click listener just
        // as a tap on the row does.
        itemView.checkBox.setOnClickListener(this);
    }

    public void bind(CustomerAddress customerAddress, boolean selected) {
        singleView.setData(customerAddress);
        if (showSelector)
            singleView.setSelectedState(selected);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is pending,
        // and that value is passed on unchanged.
        listener.onItemClick(view, getAdapterPosition());
    }

    public void setShowSelector(boolean showSelector) {
        this.showSelector = showSelector;
    }

}
