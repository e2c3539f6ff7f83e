/*
 * A text field that, outside the layout editor, takes its font from XML attributes. Unless the
 * styled boolean at index 3 is false, it also attaches an AllowedCharsTextWatcher built around
 * itself. The watcher is kept in a field so that removeTextWatcher can detach that same instance.
 * The one-argument constructor reads no attributes, so it gets neither a font nor a watcher, and
 * accessibility services see the field as a plain EditText.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.FontUtils
import com.brivivel.sydera.utils.addAllowedCharsTextWatcher
import com.brivivel.sydera.views.validation.AllowedCharsTextWatcher

open class SCEditTextFullStyle : AppCompatEditText {

    /**
     * Stays null until addAllowedCharsWatcher runs, and only applyAttributes calls that.
     */
    private var textWatcher: AllowedCharsTextWatcher? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        applyAttributes(context, attrs, 0)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs, defStyle)
    }

    private fun addAllowedCharsWatcher() {
        textWatcher =
            AllowedCharsTextWatcher(
                this
            )
        // The !! cannot fail here, because the field was assigned just above.
        addAllowedCharsTextWatcher(textWatcher!!)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) {
        if (!isInEditMode) {
            typeface = FontUtils.getFontFromAttr(context, attrs,
                defStyle, 0
            )
            val a =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.SCEditTextFullStyle
                )
            // Attribute at index 3 turns the allowed-characters filter on (default: on)
            if (a.getBoolean(
                    3,
                    true
                )
            ) {
                addAllowedCharsWatcher()
            }
            // Recycled after its last read, since a TypedArray must not be read once it has been
            // recycled.
            a.recycle()
        }
    }

    fun removeTextWatcher() {
        removeTextChangedListener(textWatcher)
    }

    override fun getAccessibilityClassName() = EditText::class.java.name

}
