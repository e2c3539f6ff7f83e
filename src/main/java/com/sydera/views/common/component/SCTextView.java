/*
 * Text view whose typeface is set from FontUtils, either from the XML attributes at construction
 * or later from a font id and style passed in.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.sydera.utils.FontUtils;

public class SCTextView extends AppCompatTextView {
    public SCTextView(Context context) {
        super(context);
    }

    public SCTextView(Context context, AttributeSet attrs) {
        // Passing 0 means no default style attribute is used for either the view or the font
        // lookup.
        this(context, attrs, 0);
    }

    public SCTextView(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()){
            Typeface defaultTypeface = FontUtils.getTypefaceFromAttributes(context, attrs, defStyle, 0);
            setTypeface(defaultTypeface);
        }
    }

    public void setCustomTypeface(int font, int style) {
        // The returned typeface replaces the current one, including any set from XML.
        Typeface typeface = FontUtils.getTypeface(getContext(), font, style);
        setTypeface(typeface);
    }

    public void setLatoTypeface(int style) {
        // Same as setCustomTypeface with font id 0.
        setCustomTypeface(0, style);
    }
}
