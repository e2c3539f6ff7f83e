/*
 * A button that replaces SCButton's look after construction. It forces the unselected state, a
 * fixed text appearance, a background drawable and a font, and makes itself focusable. Every
 * constructor ends in the three-argument one, with the platform button style attribute as the
 * default. Because applyStyle runs last, these values replace any set from XML.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.util.AttributeSet
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.FontUtils
import androidx.core.content.res.ResourcesCompat

class TwoStyleButton : SCButton {

    constructor(context: Context) : this(context, null, android.R.attr.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        applyStyle(context)
    }

    private fun applyStyle(context: Context) {
        isSelected = false

        setTextAppearance(R.style.two_style_button_text_appearance)

        background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.two_style_button_background_2,
                context.theme
        )

        // Assigned after setTextAppearance so that this font wins over any font the appearance
        // defines.
        typeface = FontUtils.getFont(
                context,
                1,
                1
        )

        isFocusable = true
    }
}
