/*
 * Shows a non-cancellable two-button dialog and forwards each button tap to its own caller-set
 * callback, passing the dialog so the callback can dismiss it.
 */
package com.brivivel.sydera.views.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentDownloadStatementAdvisoryBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class DownloadStatementAdvisoryFragment : BaseDialogFragment() {

    private val viewBinding: FragmentDownloadStatementAdvisoryBinding by FragmentViewBindingDelegate(this, FragmentDownloadStatementAdvisoryBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_download_statement_advisory, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches are ignored, so the dialog stays until it is dismissed
        // in code.
        isCancelable = false

        viewBinding.firstButton.setOnClickListener {
            firstBtnOnClickListener?.invoke(this)
        }

        viewBinding.secondButton.setOnClickListener {
            secondBtnOnClickListener?.invoke(this)
        }
    }

    /**
     * These are read at tap time, so they may be set before or after the view exists; a null
     * callback makes its button do nothing.
     */
    var firstBtnOnClickListener: ((BaseDialogFragment) -> Unit)? = null
    var secondBtnOnClickListener: ((BaseDialogFragment) -> Unit)? = null

}
