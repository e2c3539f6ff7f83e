/*
 * Lists the screen operations that CorporateEnrollmentPresenter calls: enabling or disabling the
 * code fields and buttons, showing success and error messages, and navigating to the
 * verification-code screen. The presenter calls all of them on the main thread.
 */
package com.brivivel.sydera.views.account.corporate

interface CorporateEnrollmentView {
    fun setVerificationCodeFieldsEnabled(enabled: Boolean)
    fun setSubmitVerificationCodeEnabled(enabled: Boolean)
    fun showInvalidCodeError()
    fun showVerificationSuccess(successMsg: String)
    fun showSchemeIdSubmitError()
    fun showCodeSubmitError()
    fun showVerificationRequestError()
    fun showVerificationCodeSent(firstMessage: String)
    fun setVerificationCodeRequestEmailButtonEnabled(enabled: Boolean)
    fun showErrorMessage(message: String)
    fun showAttemptsExceeded()
    fun showVerificationCodeExpired()
    fun showSchemeIdInvalid()
    fun showSchemeIdCannotJoin()
    fun showCompanyName(companyName: String)
    fun showNotCorporate()
    fun navigateToCorporateVerificationCode()
    fun showLeaveSuccess()
    fun showLeaveError()
}
