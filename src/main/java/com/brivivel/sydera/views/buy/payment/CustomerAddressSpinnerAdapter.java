/*
 * Spinner adapter that shows each CustomerAddress as its full address text, using the same row for
 * the closed spinner and the drop-down list. getView and getDropDownView both go through
 * getCustomView, which inflates a fresh row on each call and sets its text from getItem(position).
 */
package com.brivivel.sydera.views.buy.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.brivivel.sydera.R;
import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.views.common.component.SCTextView;

import java.util.List;

public class CustomerAddressSpinnerAdapter extends ArrayAdapter<CustomerAddress> {
    Context context;

    /**
     * textViewResourceId only goes to ArrayAdapter. The rows actually shown come from the layout
     * that getCustomView inflates.
     */
    public CustomerAddressSpinnerAdapter(Context context, int textViewResourceId,
                                         List<CustomerAddress> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View mySpinner = inflater.inflate(2131493201, parent, false);
        SCTextView main_text = mySpinner.findViewById(R.id.text);
        // Concatenating with "" turns a null full address into the text "null" instead of passing
        // null to setText.
        main_text.setText("" + getItem(position).getFullAddress());

        return mySpinner;
    }
}
