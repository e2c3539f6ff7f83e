/*
 * Shows a dialog whose content text has an inline icon drawn where the text contains "%icon%". The
 * text is built once the view is created, and the button and the icon each dismiss the dialog.
 */
package com.brivivel.sydera.views.alert

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.DialogEmailAlertBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class EmailAlertDialogFragment : BaseDialogFragment(R.layout.dialog_email_alert) {

    private val binding by FragmentViewBindingDelegate(this, DialogEmailAlertBinding::bind)

    private fun setupIconText() {
        val text = requireContext().getString(R.string.email_alert_dialog_content)
        val icon = SpannableString(text)
        // The drawable gets its intrinsic size as bounds, because a drawable's bounds start empty
        // and the span would otherwise draw nothing.
        ResourcesCompat.getDrawable(resources, R.drawable.ic_facebook, null)
            ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
            ?.let {
                // The "%icon%" placeholder in the text is replaced by the drawable
                val index = text.indexOf("%icon%")
                // The span covers index to index + 6, exactly the six characters of "%icon%". If
                // the placeholder is missing, indexOf returns -1 and setSpan rejects the negative
                // start.
                icon.setSpan(
                    ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE),
                    index,
                    index + 6,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The text is replaced only when the drawable loads; otherwise the content view
                // keeps its text from the layout.
                binding.contentText.setText(icon)
            }
    }

    private fun onNegativeClick(view: View) {
        dismiss()
    }

    private fun onPositiveClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupIconText()
        // The button is wired to the negative handler and the icon to the positive one; both only
        // dismiss.
        binding.button.setOnClickListener(::onNegativeClick)
        binding.icon.setOnClickListener(::onPositiveClick)
    }
}
