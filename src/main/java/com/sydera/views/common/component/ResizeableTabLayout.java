package com.sydera.views.common.component;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * TabLayout whose measured height is forced to the exact size given by the height spec.
 */
public class ResizeableTabLayout extends TabLayout{
    public ResizeableTabLayout(Context context) {
        super(context);
    }

    public ResizeableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call runs first so the tabs measure their children, and then the stored size
        // is overridden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width measured by the super call is kept. The height is stored as the plain pixel
        // size taken from the height spec.
        super.setMeasuredDimension(getMeasuredWidthAndState(),
                MeasureSpec.getSize(heightMeasureSpec));
    }

}
