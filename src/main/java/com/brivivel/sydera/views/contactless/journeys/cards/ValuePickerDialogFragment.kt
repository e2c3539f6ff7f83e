/*
 * Shows a dialog with a title and a vertical list of strings, and reports the tapped string to a
 * caller-supplied callback. newInstance stores the label and the items through argument delegates
 * before the fragment is shown. onCreateView inflates the layout, and onViewCreated then sizes the
 * window, sets the title and hands the items to a PickerAdapter whose click lambda forwards to
 * itemClickListener. The listener is a plain field, so a newly created instance starts with it
 * null.
 */
package com.brivivel.sydera.views.contactless.journeys.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentValuePickerDialogBinding
import com.brivivel.sydera.utils.delegate.argument
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class ValuePickerDialogFragment : DialogFragment() {

    /**
     * The callback gets the dialog fragment along with the value, so it can act on the dialog, for
     * example dismiss it. While this is null, taps in the list do nothing.
     */
    var itemClickListener: ((fragment: DialogFragment, string: String) -> Unit)? = null

    private val viewBindingDelegate: FragmentViewBindingDelegate<FragmentValuePickerDialogBinding> =
        FragmentViewBindingDelegate(this, FragmentValuePickerDialogBinding::bind)
    private val viewBinding: FragmentValuePickerDialogBinding by viewBindingDelegate

    private val labelDelegate = argument<String>()
    private var label by labelDelegate

    private val itemsDelegate = argument<List<String>>()
    private var items by itemsDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_value_picker_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is null when the fragment is not shown as a dialog, and then the window setup is
        // skipped. The window spans the screen width and its height wraps the list.
        dialog?.let {
            with(it) {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setCanceledOnTouchOutside(true)
            }
        }

        viewBinding.title.text = label
        viewBinding.list.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.list.adapter = PickerAdapter(items) { selectedValue ->
            itemClickListener?.invoke(this@ValuePickerDialogFragment, selectedValue)
        }
    }

    companion object {
        /**
         * The label and items are assigned right after construction, before any lifecycle call, so
         * onViewCreated can read them.
         */
        fun newInstance(label: String, items: List<String>) = ValuePickerDialogFragment().apply {
            this.label = label
            this.items = items
        }
    }
}
