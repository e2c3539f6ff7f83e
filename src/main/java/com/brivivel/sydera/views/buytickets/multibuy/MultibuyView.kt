package com.brivivel.sydera.views.buytickets.multibuy

import com.brivivel.sydera.basemvp.BaseView

interface MultibuyView: BaseView {

    /**
     * Dismisses the current view.
     */
    fun dismiss()
}
