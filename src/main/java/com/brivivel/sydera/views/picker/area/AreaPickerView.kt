/*
 * Callbacks the area presenter uses to deliver areas or messages.
 */
package com.brivivel.sydera.views.picker.area

interface AreaPickerView {
    fun showAreas(areas: HashMap<String, String>?)
    fun showMessage(message: String)
}
