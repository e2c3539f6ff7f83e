/*
 * Shows a label and a value as the spinner's single view; the setters keep the strings for later
 * getView calls, write them into the last inflated view, then notify observers.
 */
package com.brivivel.sydera.views.planner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.databinding.SpinnerWithLabelBinding

class LeavingArrivingAdapter(private var label: String, private var text: String) : SingleItemSpinnerAdapter() {

    private var binding: SpinnerWithLabelBinding? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates a new binding on every call, ignoring convertView, and keeps only the latest
        // one.
        binding = SpinnerWithLabelBinding.inflate(LayoutInflater.from(parent.context))
        binding!!.label.text = label
        binding!!.value.text = text
        return binding!!.root
    }

    fun setLabel(label: String) {
        this.label = label
        binding?.label?.text = label
        notifyDataSetChanged()
    }

    fun setText(text: String) {
        this.text = text
        binding?.value?.text = text
        notifyDataSetChanged()
    }
}
