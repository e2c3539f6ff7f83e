/*
 * Shows a selectable list of areas from a name-to-code map passed in its arguments, under a header
 * holding the area name. onViewCreated reads the arguments and installs the adapter, and onStart,
 * which runs afterwards, builds the rows each time the fragment starts. Tapping a row hands its
 * code, city and the area name back as the activity result and finishes the host activity.
 */
package com.brivivel.sydera.views.picker.area

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.AreaPickerFragmentBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.BaseRecyclerViewAdapter
import com.brivivel.sydera.views.picker.search.old.OldStyleLocationRecyclerViewAdapter

class AreaPickerFragment : BaseFragmentWithTopBar(R.layout.area_picker_fragment) {

    private val binding by FragmentViewBindingDelegate(this, AreaPickerFragmentBinding::bind)

    private var areaName: String? = null
    private var opcoCodes: HashMap<String, String>? = null

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to [Activity.onStart] of the containing
     * Activity's lifecycle.
     */
    override fun onStart() {
        super.onStart()
        // With a null or empty map the adapter is given no rows, not even the header.
        if (opcoCodes != null && opcoCodes!!.isNotEmpty()) {
            val headerDescriptor = SearchRowDescriptor().apply {
                name = areaName
                type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
            }
            // Rows follow the HashMap's key order, which is not sorted. Each key becomes the row
            // name and its value the code kept in extraName, so "Town A" to "A1" gives a row named
            // Town A carrying A1.
            val backingList = listOf(headerDescriptor) + opcoCodes!!.keys.toList().map {
                    location ->
                SearchRowDescriptor().apply {
                    name = location
                    extraName = opcoCodes!![location]
                    iconResId = R.drawable.ic_planner_location
                    // The callback captures this exact descriptor, so each row returns its own
                    // values.
                    callback = createRowCallback(this)
                    type = SearchRowDescriptor.LocationPickerRowDescriptorType.CELL
                }
            }
            (binding.list.adapter as OldStyleLocationRecyclerViewAdapter).setBackingList(backingList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.list) {
            super.onViewCreated(view, savedInstanceState)
            arguments?.let{
                // getString returns the fallback both when the key is missing and when a null area
                // was stored, as newInstance does for the activity.
                areaName = it.getString("area_arg", "Greater Manchester")
                @Suppress("UNCHECKED_CAST")
                opcoCodes = it.getSerializable("opco_codes_arg") as HashMap<String, String>
            }
            val adapter = OldStyleLocationRecyclerViewAdapter()
            adapter.setClickListener{
                    location: SearchRowDescriptor ->
                location.callback?.onClick()
            }
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(BaseRecyclerViewAdapter.createDivider(requireContext()))
        }
    }

    private fun createRowCallback(descriptor: SearchRowDescriptor): SearchRowCallback {
        // For a row built from "Town A" to "A1", the result carries AreaCode A1, AreaCity Town A
        // and AreaName set to the header name.
        return SearchRowCallback {
            val parentActivity = requireActivity()
            val result = Intent()
            result.putExtra("AreaCode", descriptor.extraName)
            result.putExtra("AreaCity", descriptor.name)
            result.putExtra("AreaName", areaName)
            parentActivity.setResult(Activity.RESULT_OK, result)
            parentActivity.finish()
        }
    }

    companion object{
        fun newInstance(opcoCodes: HashMap<String, String>?, area: String?): AreaPickerFragment {
            return AreaPickerFragment().apply {
                arguments = bundleOf("opco_codes_arg" to opcoCodes, "area_arg" to area )
            }
        }
    }
}
