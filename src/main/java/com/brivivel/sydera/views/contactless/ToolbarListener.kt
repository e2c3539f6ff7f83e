/*
 * Lets hosted screens toggle the host toolbar's download button without referencing the activity.
 */
package com.brivivel.sydera.views.contactless

interface ToolbarListener {
    fun hideDownloadButton()
    fun showDownloadButton()
}
