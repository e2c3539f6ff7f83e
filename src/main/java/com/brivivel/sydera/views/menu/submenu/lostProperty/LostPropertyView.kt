package com.brivivel.sydera.views.menu.submenu.lostProperty

import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress

/**
 * Implemented by the lost property screen, which holds two progress states: setProgressVisible for
 * the address lookup and setSendingProgressVisible for the rest.
 */
interface LostPropertyView {
    fun showSuccess()
    fun applyCode(lostPropertyCode: String)
    fun showNoSettings()
    /**
     * Set to false on every failure or missing-code path of the presenter.
     */
    fun setSendingProgressVisible(visible: Boolean)
    fun showMessage(resId: Int)
    fun setProgressVisible(show: Boolean)
    fun setUpSelectedAddressDetails(retrievedAddress: LoqateRetrievedAddress)
    fun enableSubmitButton()
    fun setUpToolbar()
}
