/*
 * Spinner adapter that shows each customer address as its full address text, with one layout for
 * both the closed spinner and its drop-down list.
 */
package com.sydera.views.buy.payment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.customeraccount.CustomerAddress;

import java.util.List;

public class CustomerAddressSpinnerAdapter extends ArrayAdapter<CustomerAddress>
{
    Context context;

    public CustomerAddressSpinnerAdapter(Context context, int resource, List<CustomerAddress> customerAddressList)
    {
        super(context, resource, customerAddressList);
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent)
    {
        return buildView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent)
    {
        return buildView(position, convertView, parent);
    }

    /**
     * A new row is inflated from simple_billing_address_spinner_item on every call, ignoring
     * convertView, and the resource given to the constructor is not used here.
     */
    public View buildView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View element = inflater.inflate(R.layout.simple_billing_address_spinner_item, parent, false);
        TextView textView = (TextView) element.findViewById(R.id.text1);
        CustomerAddress address = getItem(position);
        // Joining with "" turns a null full address into the text "null" instead of throwing.
        textView.setText("" + address.getFullAddress());
        return element;
    }
}
