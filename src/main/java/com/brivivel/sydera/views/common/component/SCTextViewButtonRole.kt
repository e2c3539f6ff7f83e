/*
 * A text view with SCTextView's font and link handling that reports itself to accessibility
 * services as a Button. Every constructor funnels into the three-argument one, defaulting to null
 * and 0.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class SCTextViewButtonRole : SCTextView {

    constructor(context: Context) : this(context, null, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun getAccessibilityClassName() = Button::class.java.name

}
