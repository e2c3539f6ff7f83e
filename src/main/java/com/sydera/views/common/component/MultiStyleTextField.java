/*
 * Stacks TextView children centered on top of each other, gives them all the same text and keeps
 * one of them visible, so one text field can switch its look by choosing a child index. The text
 * comes from the first styleable attribute at inflation or from setText, and is copied into each
 * child when it is added and again on every setText call. addView hides each new child and shows
 * it only if its index equals selectedIndex; selectChild then swaps visibility between the old and
 * new index.
 */
package com.sydera.views.common.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydera.R;

/**
 * Represents common and simple view for that type of views:
 *
 * Views that represents static text fields but have different styles such as
 * style that changes according to some event like clicking
 *
 * Every child must be a TextView; all children share the same text and only the selected one is visible.
 */
public class MultiStyleTextField extends FrameLayout {

    /**
     * Changes only to an index of an existing child, because selectChild ignores indexes past the
     * last child.
     */
    private int selectedIndex = 0;
    /**
     * Stays null when the one-argument constructor is used, since only the others read attributes.
     */
    private CharSequence text;

    public CharSequence getText() {
        return text;
    }

    public MultiStyleTextField(Context context) {
        super(context);
    }

    public MultiStyleTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
    }

    public MultiStyleTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public MultiStyleTextField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getSelectedStyle() {
        return selectedIndex;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStyleTextField, defStyleAttr, defStyleRes);

        text = a.getString(0);
        a.recycle();

    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // The cast requires FrameLayout params, and forcing CENTER gravity makes every child
        // overlap in the middle.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
        lp.gravity = Gravity.CENTER;
        super.addView(child, lp);

        if (child instanceof TextView) {
            ((TextView) child).setText(text);
            // A non-TextView child is already attached by the super call when this exception is
            // thrown.
            child.setVisibility(GONE);
        } else {
            throw new IllegalStateException("This component accepts only TextView and descendants!");
        }

        // With the default index 0, the first child added becomes visible and later ones stay
        // hidden until selected.
        int idx = getChildCount() - 1;
        if (idx == selectedIndex) {
            selectChild(idx);
        }
    }

    public void selectChild(int child) {
        if (child >= getChildCount()) {
            //ignore
            return;
        } else {
            // Reselecting the child that is already visible does nothing.
            if (getChildAt(child).getVisibility() == VISIBLE) {
                //ignore
                return;
            }
        }

        // When addView selects the current index, both calls hit the same child and the final
        // VISIBLE wins.
        getChildAt(selectedIndex).setVisibility(GONE);
        getChildAt(child).setVisibility(VISIBLE);
        selectedIndex = child;
    }

    public void setText(CharSequence text) {
        this.text = text;
        // The casts hold because addView rejects any child that is not a TextView.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(this.text);
        }
    }
}
