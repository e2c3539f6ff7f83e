/*
 * Holds one address row and forwards taps on the row or its check box to the shared listener,
 * together with the row's adapter position. bind fills the row and applies the selection state
 * only when showSelector is set.
 */
package com.sydera.views.buy.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.views.common.component.RecyclerViewClickListener;

public class ChooseSavedAddressViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener
{
    private final RecyclerViewClickListener clickListener;
    private ChooseSavedAddressSingleView view;
    private boolean showSelector = false;

    public ChooseSavedAddressViewHolder(ChooseSavedAddressSingleView itemView, RecyclerViewClickListener clickListener)
    {
        super(itemView);
        this.clickListener = clickListener;
        this.view = itemView;
        itemView.setOnClickListener(this);
        // The check box goes to the same handler, so ticking it selects the row just as a tap on
        // the row does.
        itemView.checkBox.setOnClickListener(this);
    }

    public void setShowSelector(boolean showSelector)
    {
        this.showSelector = showSelector;
    }

    public void bind(CustomerAddress address, boolean isSelected)
    {
        view.setData(address);

        if (showSelector)
        {
            view.applySelection(isSelected);
        }
    }

    @Override
    public void onClick(View v)
    {
        clickListener.onItemClick(v, this.getAdapterPosition());
    }
}
