/*
 * Callbacks FaqPresenter uses to set up, fill and show progress on the FAQ screen.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqlist

import com.brivivel.sydera.model.secureapi.FaqResponse

interface FaqView {
    fun showFaqs(faqResopnse: FaqResponse)
    fun showProgress(enabled: Boolean)
    fun setUpToolbar()
}
