/*
 * Shows a non-cancellable dialog with a title, optional icon, optional description and one action
 * button, and forwards the button tap to a caller-set callback along with the dialog itself. The
 * texts and icon live in the fragment arguments through property delegates; newInstance writes
 * them and onViewCreated reads them back into the bound views. The class is open, and its binding
 * and argument properties are protected for subclasses.
 */
package com.brivivel.sydera.views.common

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentOneActionBtnAndImageAdvisoryBinding
import com.brivivel.sydera.utils.delegate.argument
import com.brivivel.sydera.utils.delegate.argumentNullable
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

open class OneActionBtnAndImageAdvisoryFragment : BaseDialogFragment(R.layout.fragment_one_action_btn_and_image_advisory) {

    protected val viewBinding: FragmentOneActionBtnAndImageAdvisoryBinding by FragmentViewBindingDelegate(this, FragmentOneActionBtnAndImageAdvisoryBinding::bind)

    protected var titleText by argument<String>()
    protected var descriptionText by argumentNullable<String>()
    protected var iconResId by argumentNullable<Int>()
    protected var btnText by argumentNullable<String>()
    /**
     * Held as a plain field rather than an argument, so it is null after the fragment is
     * recreated, and the button then does nothing.
     */
    private var btnOnClickListener: ((BaseDialogFragment) -> Unit)? = null

    fun setBtnOnClickListener(listener: (BaseDialogFragment) -> Unit) {
        btnOnClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false

        // A null icon leaves whatever image the layout sets.
        iconResId?.let { resId ->
            viewBinding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(viewBinding.root.context, resId)
            )
        }

        viewBinding.titleText.text = titleText

        // Copied to a local so the null check can smart-cast; a null description hides the view
        // instead of showing empty text.
        val description = descriptionText
        if (description != null) {
            viewBinding.description.text = description
        } else {
            viewBinding.description.gone()
        }

        viewBinding.actionButton.setOnClickListener {
            btnOnClickListener?.invoke(this)
        }

        // A null btnText keeps the button label from the layout.
        btnText?.let {
            viewBinding.actionButton.text = it
        }

    }

    companion object {
        fun newInstance(
            title: String,
            description: String? = null,
            iconResId: Int? = null,
            btnText: String? = null
        ): OneActionBtnAndImageAdvisoryFragment =
            OneActionBtnAndImageAdvisoryFragment().apply {
                titleText = title
                descriptionText = description
                this.iconResId = iconResId
                this.btnText = btnText
            }
    }

}
