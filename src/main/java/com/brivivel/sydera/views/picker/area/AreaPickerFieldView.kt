/*
 * Extends the planner location field with a nullable area code that callers set and read, and adds
 * no other behavior.
 */
package com.brivivel.sydera.views.picker.area

import android.content.Context
import android.util.AttributeSet

import com.brivivel.sydera.views.planner.PlannerLocationField

class AreaPickerFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : PlannerLocationField(context, attrs, defStyleAttr, defStyleRes) {
    var areaCode: String? = null
}
