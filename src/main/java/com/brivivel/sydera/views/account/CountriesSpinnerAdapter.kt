/*
 * Shows a list of CountryDetails in a spinner by country name. Both the closed view and each
 * drop-down row come from one builder that inflates the country row layout.
 */
package com.brivivel.sydera.views.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.brivivel.sydera.R
import com.brivivel.sydera.utils.CountryUtils.CountryDetails
import com.brivivel.sydera.views.common.component.SCTextView

class CountriesSpinnerAdapter(context: Context, resource: Int, objects: MutableList<CountryDetails>) : ArrayAdapter<CountryDetails>(context, resource, objects) {
    /**
     * A new view is inflated on every call and convertView is ignored. If the item at a position
     * is null, the text keeps whatever the layout sets.
     */
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.country_spinner_item, parent, false)
        val textView = view.findViewById<SCTextView>(R.id.name)
        getItem(position)?.let {
            textView.text = it.countryName
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }
}
