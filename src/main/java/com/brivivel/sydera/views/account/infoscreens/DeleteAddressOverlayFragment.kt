/*
 * Shows a confirmation dialog for deleting an address. The second button posts
 * RESULT_ADDRESS_DELETED as a navigation result under REQUEST_KEY_DELETE_ADDRESS and closes the
 * dialog. The first button closes it without setting any result.
 */
package com.brivivel.sydera.views.account.infoscreens

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentDeleteAddressBinding
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class DeleteAddressOverlayFragment : BaseDialogFragment(R.layout.fragment_delete_address) {

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentDeleteAddressBinding::bind)
    private val binding by bindingDelegate

    private fun onDeleteConfirmed() {
        // The result is set before dismissing, and both constants must match what the requesting
        // screen reads.
        setNavigationResult(REQUEST_KEY_DELETE_ADDRESS, RESULT_ADDRESS_DELETED)
        dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        secondButton.setOnClickListener { onDeleteConfirmed() }

        firstButton.setOnClickListener { dismissDialog() }
    }

    internal companion object {
        const val REQUEST_KEY_DELETE_ADDRESS = "requestDeleteAddress"
        const val RESULT_ADDRESS_DELETED = "resultAddressDeleted"
    }
}
