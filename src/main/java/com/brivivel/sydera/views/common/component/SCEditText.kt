/*
 * An EditText that takes its typeface from FontUtils.getFontFromAttr and attaches an
 * AllowedCharsTextWatcher unless attribute index 3 of R.styleable.SCEditText is false. The
 * two-argument constructor passes editTextStyle. The one-argument constructor and edit mode skip
 * both the font and the watcher.
 */
package com.brivivel.sydera.views.common.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.FontUtils
import com.brivivel.sydera.utils.addAllowedCharsTextWatcher
import com.brivivel.sydera.views.validation.AllowedCharsTextWatcher

class SCEditText : AppCompatEditText {

    /**
     * Stays null in edit mode and with the one-argument constructor. Otherwise it is created even
     * when the attribute keeps it from being attached.
     */
    private var allowedCharsWatcher: AllowedCharsTextWatcher? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(context, attrs, defStyle, 0)
    }

    private fun initAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleArr: Int
    ) {
        if (!isInEditMode()) {
            typeface = FontUtils.getFontFromAttr(context, attrs, defStyle, defStyleArr)
            // No defStyle is passed here, so the flag is read only from the XML attributes and the
            // theme.
            val style = context.obtainStyledAttributes(
                attrs,
                R.styleable.SCEditText
            )

            allowedCharsWatcher = AllowedCharsTextWatcher(this)
            // The default is true, so the watcher is attached when the attribute is absent.
            if (style.getBoolean(3, true)) {
                allowedCharsWatcher?.let { addAllowedCharsWatcher(it) }
            }
            style.recycle()
        }
    }

    protected fun addAllowedCharsWatcher(watcher: AllowedCharsTextWatcher?) {
        // Delegates to the addAllowedCharsTextWatcher extension from the utils package.
        addAllowedCharsTextWatcher(watcher)
    }
}
