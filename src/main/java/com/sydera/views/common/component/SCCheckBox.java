/*
 * Checkbox that can carry a custom error drawable state, which a state-list drawable can use to
 * show an error look. The three-argument constructor alone also applies the FontUtils typeface.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.sydera.R;
import com.sydera.utils.FontUtils;

public class SCCheckBox extends AppCompatCheckBox {

    /**
     * Merged into the drawable state only while error is true.
     */
    private static final int[] errorStateSet = { R.attr.state_error };
    private boolean error = false;

    public void setError(boolean error) {
        this.error = error;
        // Refreshing makes onCreateDrawableState run again, so the drawables gain or lose the
        // error state right away.
        refreshDrawableState();
        invalidate();
    }

    public SCCheckBox(Context context) {
        super(context);
    }

    public SCCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            Typeface defaultTypeface = FontUtils.getTypefaceFromAttributes(context, attrs,
                    defStyle, 0);
            setTypeface(defaultTypeface);
        }
    }

    public boolean isError() {
        return error;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to append the error state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (error) {
            mergeDrawableStates(drawableState, errorStateSet);
        }
        return drawableState;
    }
}
