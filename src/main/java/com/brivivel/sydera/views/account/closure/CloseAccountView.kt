/*
 * Declares the callbacks CloseAccountPresenter drives: reason and extra-info form state, length
 * counter and error, button enablement, loading, reason options, errors and successful closure.
 */
package com.brivivel.sydera.views.account.closure

interface CloseAccountView {
    fun setClosureReason(closureReason: String)
    fun setAdditionalInfoGroupEnabled(enabled: Boolean)
    fun showLoading(shouldShowLoading: Boolean)
    fun showClosureReasonOptions(closureReasons: List<String>)
    fun setAdditionalInfoLengthError(visible: Boolean)
    fun setCloseAccountBtnEnabled(enabled: Boolean)
    fun setAdditionalInfoTextLength(length: Int)
    fun showGenericError()
    fun onAccountClosed()
}
