/*
 * Draws red diagonal stripes over the whole view. init reads the color, the stroke width and the
 * spacing from resources into one Paint. onDraw then draws lines one spacing apart until they pass
 * the view's width.
 */
package com.sydera.views.home.ticketview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

public class DiagonalStripesView extends View {

    private int color;
    private float stripeDistance;
    private Paint paint;

    public DiagonalStripesView(Context context) {
        super(context);
        init(context);
    }

    public DiagonalStripesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiagonalStripesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DiagonalStripesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        // API 23 and later use the getColor overload that takes a theme; older versions fall back
        // to the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = res.getColor(R.color.red, null);
        } else {
            color = res.getColor(R.color.red);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(res.getDimension(R.dimen.diagonal_stripes_width));
        // The horizontal distance in pixels between the starts of two neighbouring stripes. It
        // must be greater than zero, or the loop in onDraw never ends.
        stripeDistance = res.getDimension(R.dimen.diagonal_stripes_distance);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Parallel 45-degree lines from bottom-left to top-right, shifted by stripeDistance
        float x0 = -getHeight(), y1 = getHeight(), x1 = 0, y0 = 0;
        // The first line starts at minus the height so that it ends at the top-left corner and
        // covers the bottom-left corner. For example, with width 100, height 40 and distance 20,
        // lines start at x0 = -40, -20, 0, 20, 40, 60 and 80, which gives seven lines; the last
        // one runs off the right edge and is clipped.
        while (x0 < getWidth()) {
            canvas.drawLine(x0, y1, x1, y0, paint);
            x0 += stripeDistance;
            x1 += stripeDistance;
        }
    }
}
