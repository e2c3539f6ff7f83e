/*
 * Draws a horizontal dashed line along the view's top edge. The dashes are 7 pixels long and
 * repeat every 14 pixels across the canvas width, drawn with one Paint and one Path that every
 * constructor sets up.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class DottedLineView extends View {
    Path path;
    Paint paint;

    public DottedLineView(Context context) {
        super(context);
        initDrawing(context);
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDrawing(context);
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawing(context);
    }

    private void initDrawing(Context context) {
        path = new Path();
        paint = new Paint();

        paint.setAlpha(255);
        paint.setStrokeWidth(2);
        paint.setColor(0xFF888888);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pointsDistance = 14;
        int pointsLength = 7;

        // Dashes start at 0, 14, 28 and so on. On a 30 px canvas this gives dashes at 0–7, 14–21
        // and 28–35, with the last one cut at the edge. The path is reset each time so it holds
        // one segment per draw.
        for (int x = 0; x < canvas.getWidth(); x+= pointsDistance) {
            path.reset();
            path.moveTo(x, 0);
            path.lineTo(x + pointsLength, 0);

            canvas.drawPath(path, paint);
        }
    }
}
