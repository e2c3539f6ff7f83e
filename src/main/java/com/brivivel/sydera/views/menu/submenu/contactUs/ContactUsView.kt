/*
 * Operations the contact-us presenter calls on its screen, with messages passed as string resource
 * ids.
 */
package com.brivivel.sydera.views.menu.submenu.contactUs

import androidx.annotation.StringRes

interface ContactUsView {
    fun setSupertramVisible(showSupertram: Boolean)
    fun setUpToolbar()
    fun showMessage(@StringRes resId: Int)
    fun showErrorMessage(@StringRes errorMessage: Int)
}
