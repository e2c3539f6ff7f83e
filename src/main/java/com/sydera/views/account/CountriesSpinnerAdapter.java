/*
 * Supplies country rows to a Spinner, showing each CountryDetails entry by its country name in
 * both the closed spinner and its drop-down list.
 */
package com.sydera.views.account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.utils.CountryUtils;

import java.util.List;

/**
 * Adapter to provide a list of country names to be shown within a Spinner
 *
 */
public class CountriesSpinnerAdapter extends ArrayAdapter<CountryUtils.CountryDetails> {

    /**
     * Kept for creating the LayoutInflater in createItemView.
     */
    Context context;

    public CountriesSpinnerAdapter(Context context, int textViewResourceId,
                                   List<CountryUtils.CountryDetails> countries) {
        super(context, textViewResourceId, countries);
        this.context = context;

    }

    @Override
    public View getDropDownView(int position, View cnvtView, @NonNull ViewGroup prnt) {
        return createItemView(position, cnvtView, prnt);
    }
    @Override
    @NonNull
    public View getView(int pos, View cnvtView, @NonNull ViewGroup prnt) {
        return createItemView(pos, cnvtView, prnt);
    }

    /**
     * getView and getDropDownView both route here, so both show the same row. A new
     * simple_common_spinner_item view is inflated on each call, and a null item leaves text1 with
     * whatever the layout sets.
     */
    public View createItemView(final int position, final View convertView, final ViewGroup parent){

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.simple_common_spinner_item, parent, false);

        TextView offTxt = (TextView)view.findViewById(R.id.text1);
        CountryUtils.CountryDetails country = getItem(position);
        if(country != null){
            offTxt.setText(country.getCountryName());
        }
        return view;
    }
}
