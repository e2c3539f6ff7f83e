/*
 * Frame layout that measures itself at a fraction of the available width, or of the available
 * height when percentOfHeight is set. It can also force a fixed height. After measuring, it shifts
 * itself sideways by half the unused width so it appears centered. Every constructor goes through
 * readAttributes, which fills the three fields that onMeasure reads.
 */
package com.brivivel.sydera.views.common.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.R;

public class PercentWidthFrameLayout extends FrameLayout {

	/**
	 * The default of 1.0 keeps the full width when the attribute is absent.
	 */
	private float widthPercent = 1.0f;
	private boolean percentOfHeight;
	/**
	 * -1 means there is no fixed height, and the incoming height spec is passed through unchanged.
	 */
	private int fixedHeight;

	public PercentWidthFrameLayout(@NonNull Context context) {
		super(context);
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

	public PercentWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		readAttributes(attrs, defStyleAttr, defStyleRes);
	}

	private void readAttributes(AttributeSet attrs, int defStyle) {
		readAttributes(attrs, defStyle, 0);
	}

	private void readAttributes(AttributeSet attrs, int defStyle, int defStyleRes) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PercentWidthFrameLayout, defStyle, defStyleRes);
		this.widthPercent = a.getFloat(0, this.widthPercent);
		this.percentOfHeight = a.getBoolean(2, false);
		this.fixedHeight = a.getDimensionPixelSize(1, -1);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float width = MeasureSpec.getSize(widthMeasureSpec);
		float targetWidth;
		if (this.percentOfHeight) {
			float height;
			// A spec of 0 is UNSPECIFIED with size 0, so the screen height is used instead. For
			// example, a 2000px screen at 0.25 gives a width of 500.
			if (heightMeasureSpec == 0) {
				height = Resources.getSystem().getDisplayMetrics().heightPixels * widthPercent;
			} else {
				height = MeasureSpec.getSize(heightMeasureSpec) * widthPercent;
			}
			targetWidth = height;
		} else {
			targetWidth = width * widthPercent;
		}

		// The float is truncated, so 333.6 becomes 333.
		int targetWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) targetWidth, MeasureSpec.EXACTLY);
		int targetHeightMeasureSpec;
		if (this.fixedHeight != -1) {
			targetHeightMeasureSpec = MeasureSpec.makeMeasureSpec(this.fixedHeight, MeasureSpec.EXACTLY);
		} else {
			targetHeightMeasureSpec = heightMeasureSpec;
		}
		super.onMeasure(targetWidthMeasureSpec, targetHeightMeasureSpec);

		// The shift uses the original width: 1000 available at 0.8 gives a target of 800 and a
		// 100px shift to the right. A target wider than the available space gives a negative shift
		// to the left. Translation moves only the drawing, not the layout bounds.
		float margin = (width - targetWidth) / 2;
		setTranslationX(margin);
	}
}
