/*
 * Button that replaces its typeface with one that FontUtils picks from the XML attributes and the
 * default style, skipping that lookup in the layout editor preview.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.sydera.utils.FontUtils;

public class SCButton extends AppCompatButton {

    public SCButton(Context context) {
        super(context);
    }

    public SCButton(Context context, AttributeSet attrs) {
        // Routing through the three-argument constructor with the AppCompat buttonStyle attribute
        // lets the font lookup see the same default style; the one-argument form does no font
        // lookup.
        this(context, attrs, android.support.v7.appcompat.R.attr.buttonStyle);
    }

    public SCButton(Context context,  AttributeSet attrs, int defStyle) {
        // defStyle is passed to the super class and also used for the font lookup.
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            Typeface defaultTypeface = FontUtils.getTypefaceFromAttributes(context, attrs,
                    defStyle, 0);
            setTypeface(defaultTypeface);
        }
    }
}
