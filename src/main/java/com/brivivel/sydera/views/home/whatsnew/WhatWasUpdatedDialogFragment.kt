/*
 * Shows an update notice dialog in which the image and the button both run an optional callback
 * supplied by the caller and then dismiss it. The window styling matches the other popup: a
 * transparent background, 0.4 dim, and no cancel by back press or outside tap.
 */
package com.brivivel.sydera.views.home.whatsnew

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.WhatUpdateFragmentBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class WhatWasUpdatedDialogFragment : DialogFragment() {

    /**
     * The caller sets this from outside. It isn't saved with the fragment's state, so after the
     * fragment is recreated it is null and taps only dismiss.
     */
    var closeDialogClickListener: (() -> Unit)? = null

    private val viewBinding by FragmentViewBindingDelegate(this, WhatUpdateFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.what_update_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(viewBinding) {
            imageFirst.setOnClickListener {
                // The callback runs before dismissal is requested, so the caller reacts while the
                // dialog is still showing.
                closeDialogClickListener?.invoke()
                dismiss()
            }

            button.setOnClickListener {
                closeDialogClickListener?.invoke()
                dismiss()
            }
        }
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setDimAmount(0.4f)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    companion object
}
