/*
 * Full-screen dialog that lets the user pick one saved address and reports the chosen index to the
 * fragment that opened it. newInstance stores the address wrapper and the starting index in the
 * arguments, and onCreateView reads them back. onCreateView also fills the adapter and registers
 * this fragment as the row click listener. Each click updates selectedAddressPosition and redraws
 * the list. The confirm button sends the index to the target fragment through onActivityResult and
 * then closes the dialog.
 */
package com.brivivel.sydera.views.buy.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.RecyclerViewClickListener;
import com.brivivel.sydera.views.common.component.SCButton;

public class ChooseSavedAddressFragment extends DialogFragment implements RecyclerViewClickListener {

    public static String TAG = "ChooseSavedAddressFragment";

    SCButton confirmButton;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ChooseSavedAddressAdapter adapter;

    ChooseSavedAddressObject addressObject;

    int selectedAddressPosition = 0;

    /**
     * The list travels as one Serializable value so it fits in the Bundle. These keys must match
     * the ones read back in onCreateView.
     */
    public static ChooseSavedAddressFragment newInstance(ChooseSavedAddressObject addressObject, int selectedPosition) {
        Bundle args = new Bundle();
        args.putSerializable("chooseSavedAddressObject", addressObject);
        args.putInt("selectedAddressPosition", selectedPosition);

        ChooseSavedAddressFragment fragment = new ChooseSavedAddressFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public String getTitle() {
        return getString(2131887117);
    }

    /**
     * The target receives request code 12357 and the index under extra_address_position, so its
     * onActivityResult must check both. getTargetFragment() is used directly, so a target must be
     * set before confirm is pressed.
     */
    void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("extra_address_position", selectedAddressPosition);

        getTargetFragment().onActivityResult(12357, Activity.RESULT_OK, intent);
        dismissDialog();
    }


    /**
     * The index is kept here because it is what returnResult sends. A whole-list refresh is used
     * so that both the previously marked row and the new one redraw.
     */
    @Override
    public void onItemClick(View view, int position) {
        selectedAddressPosition = position;
        adapter.setSelectionPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131493153, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);

        confirmButton = v.findViewById(R.id.continueButton);
        confirmButton.setOnClickListener(this::onConfirmClicked);

        Bundle args = getArguments();

        // addressObject must arrive in the arguments, because the adapter setup below calls
        // getCustomerAddressList on it. Build the fragment through newInstance to guarantee that.
        if (args != null) {
            if (args.containsKey("chooseSavedAddressObject"))
                addressObject = (ChooseSavedAddressObject) args.getSerializable("chooseSavedAddressObject");

            if (args.containsKey("selectedAddressPosition"))
                selectedAddressPosition = args.getInt("selectedAddressPosition");
        }

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ChooseSavedAddressAdapter(getActivity());
        // The starting selection comes from the arguments, or stays 0 when none was given.
        adapter.setSelectionPosition(selectedAddressPosition);
        adapter.setCustomerAddressList(addressObject.getCustomerAddressList());
        adapter.setRecyclerViewClickListener(this);

        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretch the dialog to fill the screen
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Stopping closes the dialog without calling returnResult, so leaving the screen drops the
     * choice and the target gets no result.
     */
    @Override
    public void onStop() {
        super.onStop();
        dismissDialog();
    }

    private void onConfirmClicked(View v) {
        returnResult();
    }

    /**
     * Relies on getDialog(), so this only works while the fragment is shown as a dialog.
     */
    public void dismissDialog() {
        getDialog().dismiss();
    }

}
