/*
 * Lets the user pick one address from a postcode lookup. searchAddresses asks predictManager for
 * matches to searchPostcode and shows either a list of SelectAddressSingleView rows or a
 * no-results message. Tapping a row sends the address back to the target fragment through its
 * onActivityResult under "extra_address" and then goes back. cancelSelection does the same with
 * RESULT_CANCELED and no address.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.logic.PCAPredictManager;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.component.SCTextView;

import java.util.List;

import org.parceler.Parcels;

public class MyAccountFindAddressFragment extends BaseFragmentWithTopBar {

    /**
     * Nothing in this class assigns predictManager or searchPostcode, so both must be set before
     * searchAddresses runs.
     */
    PCAPredictManager predictManager;

    String searchPostcode;

    /**
     * When true, the title becomes select_your_address, and setupAddressSearch hides both the
     * header and the navigation bar.
     */
    boolean isSelectingAddress = false;

    ViewGroup addressListPanel;

    SCTextView headerView;

    SCTextView noResultsView;


    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    @Override
    public boolean shouldShowBasket() { return false; }

    @Override
    public String getTitle() {
        if (isSelectingAddress) {
            return getString(R.string.select_your_address);
        } else {
            return super.getTitle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.startScreen("selectAddressZip");
    }

    void setupAddressSearch() {
        searchAddresses();

        if (isSelectingAddress) {
            headerView.setVisibility(View.GONE);
            getNavigationProvider().hideNavigationBar();
        }
    }

    void searchAddresses() {
        showFavouriteProgress();

        // The lookup is called directly on the current thread. A null result and an empty list
        // both lead to showNoResults.
        List<PCAAddress> addresses = predictManager.findAddresses(searchPostcode);

        if (addresses != null && addresses.size() > 0) {
            showAddressList(addresses);
        } else {
            showNoResults();
        }
    }

    void showAddressList(List<PCAAddress> addresses) {
        hideFavouriteProgress();

        // Cleared first, so a repeated search replaces the rows instead of adding to them.
        addressListPanel.removeAllViews();

        for (PCAAddress address : addresses) {
            SelectAddressSingleView singleView = SelectAddressSingleView_.build(getActivity());
            singleView.setData(address);
            // Each lambda captures that iteration's address, so a tap returns the address shown in
            // that row.
            singleView.setOnClickListener(v -> returnSelectedAddress(address));

            addressListPanel.addView(singleView);
        }

    }

    private void returnSelectedAddress(PCAAddress address) {
        Intent intent = new Intent();
        intent.putExtra("extra_address", Parcels.wrap(address));

        // The result is delivered by calling the target fragment's onActivityResult directly with
        // its target request code, so a target fragment must be set.
        // MyAccountAddAddressesFragment_ reads "extra_address" for request code 999.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        // Going back removes this screen only after the target has handled the result.
        getActivity().onBackPressed();
    }

    void showNoResults() {
        hideFavouriteProgress();

        addressListPanel.setVisibility(View.GONE);
        noResultsView.setVisibility(View.VISIBLE);
    }

    void cancelSelection() {
        Intent data = new Intent();

        // The Intent carries no extras, so a receiver that reads "extra_address" finds nothing.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, data);
        getActivity().onBackPressed();
    }


}
