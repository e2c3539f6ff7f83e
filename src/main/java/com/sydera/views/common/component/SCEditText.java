/*
 * Edit text that takes its typeface from FontUtils. When the first RegisterFormEditField attribute
 * is true, it also attaches the allowed-characters watcher from ViewUtils. Both steps are skipped
 * in the layout editor and by the one-argument constructor.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.sydera.R;
import com.sydera.utils.FontUtils;
import com.sydera.utils.ViewUtils;

public class SCEditText extends AppCompatEditText {

    public SCEditText(Context context) {
        super(context);
    }

    public SCEditText(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle attribute keeps the default edit text styling and
        // lets the font lookup use it too.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SCEditText(Context context,  AttributeSet attrs, int defStyle) {
        // Passes defStyle as the default style to the super class. It is also used for the
        // typeface.
        super(context, attrs, defStyle);

        applyAttributes(context, attrs, defStyle, 0);

    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (!isInEditMode()) {
            Typeface defaultTypeface = FontUtils.getTypefaceFromAttributes(context, attrs, defStyleAttr, defStyleRes);
            setTypeface(defaultTypeface);
            // The flag is read from the XML attributes only, without the default style, and is
            // false when it is absent.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);
            boolean shouldBeStyled = a.getBoolean(0, false);
            if (shouldBeStyled) {
                applyViewStyle();
            }
            a.recycle();
        }
    }

    /**
     * Subclasses can override this to change what a true flag adds; the base version only adds the
     * ViewUtils watcher.
     */
    protected void applyViewStyle() {
        ViewUtils.addAllowedCharsWatcher(this);
    }
}
