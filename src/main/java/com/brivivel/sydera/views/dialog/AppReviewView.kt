/*
 * The contract the presenter uses to drive the dialog: closing it, reading the label and location,
 * and opening URLs.
 */
package com.brivivel.sydera.views.dialog

import com.brivivel.sydera.basemvp.BaseView

interface AppReviewView : BaseView {
    fun dismissDialog()
    fun getButtonLabel(): String
    fun getPageLocation(): String
    fun openWebView(url: String, title: String)
}
