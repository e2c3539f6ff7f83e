/*
 * Asks whether account data should be saved and reports the answer to the previous navigation
 * destination under extra_should_save. The third button sends true and the second sends false,
 * each then dismissing the dialog. The first button only dismisses, so no value is set in that
 * case.
 */
package com.brivivel.sydera.views.account

import android.os.Bundle
import android.view.View

import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenDoYouWantToSaveAccountDataAlertBinding
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class DoYouWantToSaveAccountDataAlertFragment : BaseDialogFragment(R.layout.screen_do_you_want_to_save_account_data_alert) {

    /**
     * The delegate binds the fragment's view with the generated bind function for this dialog's
     * layout.
     */
    private val binding by FragmentViewBindingDelegate(this, ScreenDoYouWantToSaveAccountDataAlertBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        thirdButton.setOnClickListener { confirmSave() }
        firstButton.setOnClickListener { closeDialog() }
        secondButton.setOnClickListener { declineSave() }
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun declineSave() {
        setNavigationResult("extra_should_save", false)
        dismiss()
    }

    private fun confirmSave() {
        setNavigationResult("extra_should_save", true)
        dismiss()
    }

}
