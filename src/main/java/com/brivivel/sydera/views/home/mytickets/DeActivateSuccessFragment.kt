/*
 * Shows a success dialog from its layout. Its single action button closes the dialog.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentDeActivateSuccessBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class DeActivateSuccessFragment : BaseDialogFragment(R.layout.fragment_de_activate_success) {

    /**
     * The delegate binds the layout views of this fragment's root view.
     */
    private val binding: FragmentDeActivateSuccessBinding by FragmentViewBindingDelegate(this, FragmentDeActivateSuccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button only dismisses the dialog and reports nothing back to the caller.
        binding.actionButton.setOnClickListener { dismissDialog() }
    }

    companion object
}
