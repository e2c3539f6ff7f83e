/*
 * A button whose typeface comes from FontUtils.getFontFromAttr. The two-argument constructor
 * passes the AppCompat buttonStyle attribute. The one-argument constructor skips the font lookup,
 * as does any constructor in edit mode (layout preview).
 */
package com.brivivel.sydera.views.common.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.brivivel.sydera.utils.FontUtils

open class SCButton: AppCompatButton {
    constructor(context:Context): super(context)
    constructor(context:Context, attrs:AttributeSet?):this(context, attrs, androidx.appcompat.R.attr.buttonStyle)
    @SuppressLint("CustomViewStyleable")
    constructor(context:Context, attrs:AttributeSet?, defStyleAttr:Int): super(context, attrs, defStyleAttr){
        if (!isInEditMode){
            typeface = FontUtils.getFontFromAttr(context, attrs, defStyleAttr, 0)
        }
    }
}
