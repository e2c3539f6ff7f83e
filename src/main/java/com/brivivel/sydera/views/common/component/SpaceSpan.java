/*
 * Draws the replaced range of text followed by one space, so the range takes up exactly one space
 * more width than its own characters.
 */
package com.brivivel.sydera.views.common.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class SpaceSpan extends ReplacementSpan {
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Both widths are measured with the same paint, so the drawn string fits the reserved
        // width; the font metrics argument is not changed.
        return (int) (paint.measureText(" ", 0, 1) + paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text.subSequence(start, end) + " ", x, y, paint);
    }
}
