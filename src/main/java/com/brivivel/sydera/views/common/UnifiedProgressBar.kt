/*
 * ProgressBar subclass with no added behavior whose constructors forward to ProgressBar, and
 * @JvmOverloads also exposes the one- and two-argument forms used by Java callers and XML
 * inflation.
 */
package com.brivivel.sydera.views.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class UnifiedProgressBar : ProgressBar {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)
}
