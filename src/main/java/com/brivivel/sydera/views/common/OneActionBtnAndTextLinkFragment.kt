/*
 * A dialog that cannot be cancelled and shows an icon, a title, a description whose links can be
 * tapped, and one action button, all taken from resource ids. newInstance sets the four ids on a
 * new instance, and onViewCreated reads them back and binds them to the inflated views. Taps on a
 * link and on the button go to two optional callbacks, and each callback receives the fragment so
 * the caller can dismiss it. When a callback is null, the tap does nothing.
 */
package com.brivivel.sydera.views.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentOneActionBtnAndTextLinkBinding
import com.brivivel.sydera.utils.delegate.argument
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class OneActionBtnAndTextLinkFragment : BaseDialogFragment() {

    /**
     * viewBinding is read only in onViewCreated, after onCreateView has inflated the layout that
     * the bind function wraps.
     */
    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentOneActionBtnAndTextLinkBinding::bind)
    private val viewBinding by viewBindingDelegate

    private var iconResId by argument<Int>()
    private var titleTextResId by argument<Int>()
    private var descriptionResId by argument<Int>()
    private var btnTextResId by argument<Int>()

    /**
     * These callbacks are plain properties rather than arguments, so a fragment rebuilt from saved
     * state starts with both set to null.
     */
    var btnOnClickListener: ((BaseDialogFragment) -> Unit)? = null
    var linkOnClickListener: ((String, BaseDialogFragment) -> Unit)? = null

    companion object {
        fun newInstance(
            @DrawableRes iconResId: Int,
            @StringRes titleTextResId: Int,
            @StringRes descriptionResId: Int,
            @StringRes btnTextResId: Int,
        ): OneActionBtnAndTextLinkFragment =
            OneActionBtnAndTextLinkFragment().apply {
                this.iconResId = iconResId
                this.titleTextResId = titleTextResId
                this.descriptionResId = descriptionResId
                this.btnTextResId = btnTextResId
            }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_one_action_btn_and_text_link, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With isCancelable false, back presses and outside touches do not close the dialog, so
        // only the callbacks can close it.
        isCancelable = false

        viewBinding.apply {
            icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconResId))
            title.setText(titleTextResId)
            link.setText(descriptionResId)
            actionButton.setText(btnTextResId)

            // The clicked link arrives as a String, and the lambda yields true whether or not a
            // callback is set.
            link.setOnLinkClickListener {
                linkOnClickListener?.invoke(it, this@OneActionBtnAndTextLinkFragment)
                true
            }
            // Inside apply, a bare this would mean the binding, so the labelled this passes the
            // fragment instead.
            actionButton.setOnClickListener {
                btnOnClickListener?.invoke(this@OneActionBtnAndTextLinkFragment)
            }
        }
    }

}
