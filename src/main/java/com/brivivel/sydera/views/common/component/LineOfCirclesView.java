/*
 * Draws a vertical column of filled circles whose diameter is the view width. The color comes from
 * the LineOfCirclesView styled attribute, or from a default color resource when the attribute is
 * absent. Each circle sits in a slot three widths tall, with two widths kept empty below the last
 * circle, and onDraw spreads the leftover height between the circles.
 */
package com.brivivel.sydera.views.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.brivivel.sydera.R;

public class LineOfCirclesView extends View {

	private Path path;
	private Paint paint;

	public LineOfCirclesView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public LineOfCirclesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public LineOfCirclesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineOfCirclesView, defStyle, 0);
		final int dividerColor = a.getColor(1, getResources().getColor(R.color.line_of_circles_divider_color));
		a.recycle();

		path = new Path();
		paint = new Paint();
		paint.setColor(dividerColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int w = getWidth();
		int r = w/2;
		int h = getHeight();
		int circleStart = 2 * w;
		int circleSum = w + circleStart;
		// For example, with w=10 and h=215: circleStart=20, circleSum=30, circles=6, space=15,
		// separator=2 and remainder=3. At least one circle is always drawn. When the height is too
		// small for one circle, space goes negative and that circle moves up.
		int circles = (h - circleStart) / circleSum;
		if (circles == 0) circles = 1;
		int space = h - circleSum * circles - circleStart;
		int separator = space / circles;
		int separator_remainder = space % circles;

		// Spread the leftover space over the gaps, one extra pixel at a time
		int position = circleStart;
		for (int i = 0; i < circles; i++) {
			// With remainder 3 over 6 circles, the gaps come out as 2,3,2,3,2,3 pixels, which adds
			// exactly the 15 leftover pixels.
			int iSeparator = separator + ((separator_remainder * (i+1))/ circles - (separator_remainder * i)/circles);
			int circleC_y = position + iSeparator + r;
			canvas.drawCircle(r, circleC_y, r, paint);
			int circleTop = circleC_y - r;
			position = circleTop + circleSum;
		}
	}
}
