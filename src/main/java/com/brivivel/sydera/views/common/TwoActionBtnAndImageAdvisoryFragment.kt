/*
 * Reusable non-cancelable dialog that shows a title, a description, two labelled buttons and an
 * optional icon. Each shown value comes from a protected field if a subclass set it before the
 * view was created, and otherwise from the navigation arguments. Either button reports a code
 * under the arguments' navigation-result key, when that key is non-null, and then dismisses the
 * dialog.
 */
package com.brivivel.sydera.views.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentTwoActionBtnAndImageAdvisoryBinding
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

open class TwoActionBtnAndImageAdvisoryFragment : BaseDialogFragment(R.layout.fragment_two_action_btn_and_image_advisory) {

    protected val viewBinding: FragmentTwoActionBtnAndImageAdvisoryBinding by FragmentViewBindingDelegate(this, FragmentTwoActionBtnAndImageAdvisoryBinding::bind)
    private val navArgs: TwoActionButtonFragmentArgs by navArgs()

    protected var titleText: String? = null
    protected var descriptionText: String? = null
    protected var firstBtnText: String? = null
    protected var secondBtnText: String? = null
    protected var iconResId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            // Fields a subclass already set take priority, and only null ones are filled from the
            // arguments, so afterwards the fields hold the values actually shown.
            titleText = titleText ?: navArgs.title
            descriptionText = descriptionText ?: navArgs.description
            firstBtnText = firstBtnText ?: navArgs.primaryAction
            secondBtnText = secondBtnText ?: navArgs.secondaryAction
            iconResId = iconResId ?: navArgs.iconResId

            title.text = titleText
            description.text = descriptionText

            primaryButton.text = firstBtnText
            primaryButton.setOnClickListener(::onFirstButtonClicked)

            secondaryButton.text = secondBtnText
            secondaryButton.setOnClickListener(::onSecondButtonClicked)


            iconResId?.let {
                // -1 marks no icon, and in that case the icon view keeps whatever visibility the
                // layout gives it.
                if (it != -1) {
                    icon.visible()
                    icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconResId!!))
                }
            }
        }
    }

    /**
     * Set to false so back presses and outside taps cannot close the dialog without a choice.
     */
    init { isCancelable = false }


    private fun onFirstButtonClicked(view: View) {
        // DialogInterface.BUTTON_POSITIVE is -1, which a listener can tell apart from the second
        // button's 0.
        navArgs.navigationResult?.let { setNavigationResult(it, DialogInterface.BUTTON_POSITIVE) }
        dismiss()
    }

    private fun onSecondButtonClicked(view: View) {
        navArgs.navigationResult?.let { setNavigationResult(it, 0) }
        dismiss()
    }
}
