/*
 * Shows a bottom sheet that lists duration categories and reports the chosen one to its parent
 * fragment. newInstance stores the list in the arguments under "CATEGORY_LIST". onViewCreated
 * reads that list back and hands it to the layout's selection view, with onFilterSelected as the
 * callback. The listener is taken from the parent fragment in onAttach and cleared in
 * onDestroyView, so a pick reaches a parent only if it implements
 * DurationCategorySelectorListener. When the dialog is shown, it is forced fully open.
 */
package com.brivivel.sydera.views.picker.durationcategory

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brivivel.sydera.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivivel.sydera.databinding.FragmentDurationCategorySelectionBottomSheetDialogBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.common.filters.FilterItem

class DurationCategorySelectionBottomSheetFragment: BottomSheetDialogFragment(R.layout.fragment_duration_category_selection_bottom_sheet_dialog) {

    private val bindingDelegate = FragmentViewBindingDelegate(this) {
        FragmentDurationCategorySelectionBottomSheetDialogBinding.bind (it)
    }
    private val binding by bindingDelegate

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    /**
     * The dialog is built here so that its show listener can expand the sheet. expandBottomSheet
     * casts the DialogInterface, and the cast holds because this method always creates a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                it.expandBottomSheet()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // This key must match the one written in newInstance. If the arguments or the list are
            // absent, no categories are set up and only the button works.
            val durationCategories: ArrayList<FilterItem>? = it.getParcelableArrayList("CATEGORY_LIST")
            durationCategories?.let { list ->
                binding.selectionView.setUpDurationCategories(list) { item: FilterItem? ->
                    onFilterSelected(item)
                }
            }
        }

        binding.button.setOnClickListener {
            this.dismissOnClick(it)
        }
    }


    /**
     * A null item still closes the sheet but notifies no one. The view passes null when no
     * category matches the checked label.
     */
    private fun onFilterSelected(item: FilterItem?) {
        item?.let { listener?.onCategorySelected(it) }
        this.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is DurationCategorySelectorListener) {
            listener = if (parent is DurationCategorySelectorListener) parent else null
        }
    }

    private var listener: DurationCategorySelectorListener? = null

    interface DurationCategorySelectorListener {

        fun onCategorySelected(category: FilterItem)
    }

    private fun dismissOnClick(view: View) {
        this.dismiss()
    }

    companion object {
        fun newInstance(
            categories: List<FilterItem>
        ) = DurationCategorySelectionBottomSheetFragment().apply {
            arguments = bundleOf("CATEGORY_LIST" to categories)
        }

        /**
         * The sheet is sized to its content and peekHeight is set to its measured height. This
         * makes the collapsed and expanded states show the same full sheet, not a partial peek.
         */
        private fun DialogInterface.expandBottomSheet() {
            (this as BottomSheetDialog)
                .findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )?.apply {
                    layoutParams = layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    BottomSheetBehavior.from(this).apply {
                        peekHeight = measuredHeight
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
        }
    }
}
