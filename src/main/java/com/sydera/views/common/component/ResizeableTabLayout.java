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
        // The raw width spec is passed as a size, so any mode bits stay in it. The height is also
        // stored as a full EXACTLY spec rather than a plain pixel size.
        super.setMeasuredDimension(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                        MeasureSpec.EXACTLY));
    }

}
