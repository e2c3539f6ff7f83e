/*
 * Callbacks FaqDetailsPresenter drives: toolbar setup on attach, progress toggling, and delivering
 * then showing the FAQ response.
 */
package com.brivivel.sydera.views.menu.submenu.faq.details

import com.brivivel.sydera.model.secureapi.FaqResponse

interface FaqDetailsView {

    fun showProgress(show: Boolean)

    fun setFaqResponse(faqResponse: FaqResponse)
    fun showFaqList()
    fun setUpToolbar()

}
