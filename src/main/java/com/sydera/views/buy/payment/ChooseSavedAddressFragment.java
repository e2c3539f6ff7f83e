/*
 * Shows the saved addresses as a single-choice list and hands the chosen index back to the
 * fragment that opened it. Its subclass fills addressObject and selectedPosition from the
 * arguments, binds the views and then calls setUpRecyclerView. The fragment owns selectedPosition
 * and pushes every change into the adapter, and the done button sends the index to the target
 * fragment before going back.
 */
package com.sydera.views.buy.payment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydera.R;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.component.RecyclerViewClickListener;

public class ChooseSavedAddressFragment
    extends BaseFragmentWithTopBar
    implements RecyclerViewClickListener
{
    @Override
    public String getTitle()
    {
        return getString(R.string.select_address);
    }

    @Override
    public boolean shouldStartAppSeeRecording()
    {
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        appSeeUtils.logScreen("selectAddress");

        sendOpenScreenTag();
    }
    @Override
    public boolean shouldShowBasket()
    {
        return false;
    }

    RecyclerView recyclerView;

    ChooseSavedAddressObject addressObject;
    int selectedPosition = 0;

    LinearLayoutManager layoutManager;
    ChooseSavedAddressAdapter addressAdapter;

    // Called by the generated subclass once the views are bound
    void setUpRecyclerView()
    {
        getNavigationProvider().refreshNavigation();

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        addressAdapter = new ChooseSavedAddressAdapter(getContext());
        addressAdapter.setSelectionPosition(selectedPosition);
        addressAdapter.setCustomerAddressList(addressObject.getCustomerAddressList());
        addressAdapter.setRecyclerViewClickListener(this);
        recyclerView.setAdapter(addressAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void returnSelectedAddress()
    {
        Intent intentData = new Intent();
        // Only the index is returned, so the target fragment has to map it back onto its own
        // address list.
        intentData.putExtra("extra_address_position", selectedPosition);
        // Delivered straight to the target fragment, so one must be set with setTargetFragment
        // before this screen opens.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intentData);

        this.getActivity().onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position)
    {
        selectedPosition = position;
        addressAdapter.setSelectionPosition(selectedPosition);
        // A full refresh rebinds every row, so the old choice loses its check and the new one
        // gains it.
        addressAdapter.notifyDataSetChanged();
    }

    // Bound to the done button by the generated subclass
    void onDoneClicked()
    {
        returnSelectedAddress();
    }
}
