package com.sydera.views.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

/**
 * View for a vertical line of circles.
 *
 */
public class LineOfCirclesView extends View {

    /** Path created with the view; drawing does not use it */
    private Path path;

    /** Paint for the circles */
    private Paint paint;

    /**
     * Constructor
     * @param context context
     */
    public LineOfCirclesView(Context context) {
        // no attributes, use defaults
        super(context);
        init(context, null, 0);
    }


    /**
     * Constructor
     * @param context context
     * @param attrs attributes
     */
    public LineOfCirclesView(Context context, AttributeSet attrs) {
        // no defStyle
        super(context, attrs);
        init(context, attrs, 0);
    }


    /**
     * Constructor
     * @param context context
     * @param attrs attributes
     * @param defStyle default style
     */
    public LineOfCirclesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    /**
     * Initialise the view
     * @param context context
     * @param attrs attributes
     * @param defStyle default style
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.SpecialView, defStyle, 0);

        // Index 1 of the SpecialView styleable is read as the circle colour, with blue as the
        // default.
        final int lineColor = a.getColor(
                1,
                getResources().getColor(R.color.blue));

        a.recycle();

        path = new Path();

        // Set up the paint
        paint = new Paint();
        paint.setColor(lineColor);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int dia = getWidth();
        int rad = dia / 2;

        // Drawing starts two diameters down, and circles repeat every three diameters (one circle
        // plus a gap of two).
        int yStart = 2 * dia;
        int yEnd = getHeight();
        int yLength = yEnd - yStart;

        // calculate circle positions
        int gap = 2 * dia;
        int circlePitch = dia + gap;

        // Example: width 10 and height 200 give yLength 180, pitch 30, six circles and no spare
        // space.
        int circleCount = yLength / circlePitch;
        if (circleCount <= 0) {
            // no circle fits
            return;
        }
        int circleSpare = yLength - circleCount * circlePitch;

        // Spare space is shared between circles, with the integer remainder spread one pixel at a
        // time.
        int remainder = circleSpare % circleCount;
        int space = circleSpare / circleCount;

        int y = yStart;
        for (int i = 0; i < circleCount; i++) {

            float cx = rad;
            // Each circle is shifted by its share of space plus the remainder step from (i+1)*r/n
            // minus i*r/n.
            float cy = y + rad + ((i + 1) * remainder / circleCount) - (i * remainder / circleCount) + space;
            canvas.drawCircle(cx, cy, rad, paint);

            y = (int) (cy - rad) + circlePitch;
        }

    }
}
