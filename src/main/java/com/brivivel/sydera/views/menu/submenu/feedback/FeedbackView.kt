/*
 * Screen-side calls the feedback presenter makes for toolbar, messages, code, progress and
 * success.
 */
package com.brivivel.sydera.views.menu.submenu.feedback

interface FeedbackView {
    fun setUpToolbar()
    fun showMessage(resId: Int)
    fun applyCode(feedbackCode: String)
    fun showNoSettings()
    fun hideProgress()
    fun showSuccess()
}
