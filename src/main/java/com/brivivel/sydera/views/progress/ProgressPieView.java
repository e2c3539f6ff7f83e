/*
 * Keeps progress between 0 and max and keeps max at least 1, redrawing after each change. onDraw
 * fills a wedge inside the padding that sweeps 360 × progress / max degrees, so 25 of 100 gives 90
 * degrees, a quarter.
 */
package com.brivivel.sydera.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator: a pie slice that grows clockwise from the top with the progress.
 */
public class ProgressPieView extends View {

    private final Paint piePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private int progress = 0;
    private int max = 100;

    public ProgressPieView(Context context) {
        super(context);
        init();
    }

    public ProgressPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        piePaint.setStyle(Paint.Style.FILL);
        piePaint.setColor(0xFFFFFFFF);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped rather than rejected: with max 100, setProgress(150)
        // stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Keeping max at least 1 stops onDraw from dividing by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Canvas measures angles clockwise from three o'clock, so -90 starts at the top, and
        // useCenter true closes the arc into a wedge.
        canvas.drawArc(bounds, -90f, 360f * progress / max, true, piePaint);
    }
}
