/*
 * FrameLayout that forces its own width to a fraction of a reference length and can force an exact
 * height. It then shifts itself sideways by half the difference between the parent's offered width
 * and that new width. The reference is the parent's width, or, when relativeToScreen is set, the
 * height spec size, falling back to the display height in pixels.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sydera.R;

public class PercentWidthFrameLayout extends FrameLayout {

    /**
     * Defaults to 1, the full reference length, when the attribute is absent.
     */
    private float widthPercent = 1f;
    private boolean relativeToScreen;
    /**
     * -1 means no fixed height, so the parent's height spec is passed on as given.
     */
    private int fixedHeight;

    public PercentWidthFrameLayout(@NonNull Context context) {
        super(context);
        // With no attribute set, the fields fall back to the defaults given below.
        readAttributes(null, 0);
    }

    public PercentWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public PercentWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PercentWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        readAttributes(attrs, defStyleAttr, 0);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PercentWidthFrameLayout, defStyleAttr, defStyleRes);
        widthPercent = a.getFloat(0, widthPercent);
        relativeToScreen = a.getBoolean(2, false);
        fixedHeight = a.getDimensionPixelSize(1, -1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        float maxWidth;
        if (relativeToScreen) {
            // A spec equal to 0 is UNSPECIFIED mode with size 0; for example, with widthPercent
            // 0.5 and a display height of 1920, the width becomes 960.
            if (heightMeasureSpec == 0) {
                maxWidth = (float) Resources.getSystem().getDisplayMetrics().heightPixels * widthPercent;
            } else {
                maxWidth = (float) MeasureSpec.getSize(heightMeasureSpec) * widthPercent;
            }
        } else {
            maxWidth = parentWidth * widthPercent;
        }
        // The cast drops the fractional part, so 863.9 pixels becomes 863.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) maxWidth, MeasureSpec.EXACTLY),
                fixedHeight != -1 ?
                        MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
                        : heightMeasureSpec);
        // Parent width 1080 and a width of 864 give a shift of 108, which centers the view; if the
        // width is larger than the parent's, the shift is negative.
        setTranslationX((parentWidth - maxWidth) / 2f);
    }
}
