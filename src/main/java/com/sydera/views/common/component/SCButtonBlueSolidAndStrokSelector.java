/*
 * Button whose text color and background follow its selected state, using the white color with the
 * solid rounded drawable when selected, and the blue color with the other rounded drawable when
 * not.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.sydera.R;

public class SCButtonBlueSolidAndStrokSelector extends SCButton {
    public SCButtonBlueSolidAndStrokSelector(Context context) {
        super(context);
    }

    public SCButtonBlueSolidAndStrokSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCButtonBlueSolidAndStrokSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // These resources are applied only in setSelected, and the constructors here do not call
        // it, so until the first call the button keeps its XML or style look.
        if (selected) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            setBackgroundResource(R.drawable.background_button_rounded_blue_solid);
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            setBackgroundResource(R.drawable.background_button_rounded_blue_stork);
        }
    }
}
