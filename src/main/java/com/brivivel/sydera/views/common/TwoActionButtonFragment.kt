/*
 * Non-cancelable two-button dialog built only from navigation arguments, reusing the advisory
 * layout. onViewCreated copies the title, description and button labels into the views and wires
 * both buttons. Each click reports a code under the optional result key and then dismisses. Unlike
 * the open variant, it has no fields a subclass could preset.
 */
package com.brivivel.sydera.views.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentTwoActionBtnAndImageAdvisoryBinding
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class TwoActionButtonFragment : BaseDialogFragment(R.layout.fragment_two_action_btn_and_image_advisory) {

    private val binding: FragmentTwoActionBtnAndImageAdvisoryBinding by FragmentViewBindingDelegate(this, FragmentTwoActionBtnAndImageAdvisoryBinding::bind)
    private val safeArgs: TwoActionButtonFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        binding.run {
            title.text = safeArgs.title
            description.text = safeArgs.description
            primaryButton.text = safeArgs.primaryAction
            primaryButton.setOnClickListener(::onFirstButtonClicked)
            secondaryButton.text = safeArgs.secondaryAction
            secondaryButton.setOnClickListener(::onSecondButtonClicked)
            // -1 means no icon, and the view is then hidden explicitly, so its visibility does not
            // depend on the layout default.
            if (safeArgs.iconResId != -1) {
                icon.isVisible = true
                icon.setImageResource(safeArgs.iconResId)
            } else {
                icon.isVisible = false
            }
        }
    }

    private fun onFirstButtonClicked(view: View) {
        safeArgs.navigationResult?.let { setNavigationResult(it, DialogInterface.BUTTON_POSITIVE) }
        dismiss()
    }

    private fun onSecondButtonClicked(view: View) {
        // 0 differs from BUTTON_POSITIVE (-1), so the receiver can tell which button closed the
        // dialog.
        safeArgs.navigationResult?.let { setNavigationResult(it, 0) }
        dismiss()
    }
}
