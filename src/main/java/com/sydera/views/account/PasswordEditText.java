/*
 * Password field that draws a show or hide icon at its right edge and switches between masked and
 * plain text when that icon is pressed. The constructor installs the show icon, onTouchEvent
 * hit-tests presses against the icon area, and toggleVisibility flips the flag, input type and
 * icon together so they stay in step. setTextLimit replaces the field's input filters with a
 * single length limit.
 */
package com.sydera.views.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sydera.R;
import com.sydera.views.common.component.SCEditText;

public class PasswordEditText extends SCEditText {
    /**
     * Current right-hand drawable; replaced with a new drawable on each toggle.
     */
    private Drawable icon;
    /**
     * Starts false to match the show-password icon set in the constructor.
     */
    private boolean isPasswordVisible = false;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        icon = ContextCompat.getDrawable(context, R.drawable.global_icon_show_password);
        setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // a press on the right-hand icon toggles password visibility
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Index 2 of getCompoundDrawables() is the right drawable; its bounds were set by
            // setCompoundDrawablesWithIntrinsicBounds.
            int drawableRightWidth = getCompoundDrawables()[2].getBounds().width();

            // With width 600, icon width 48 and right padding 24, presses at x of 528 or more
            // count as icon hits.
            if (event.getX() >= getWidth() - drawableRightWidth - getPaddingRight()) {
                // An empty field consumes the press but keeps its current visibility.
                if (!getText().toString().isEmpty()) {
                    toggleVisibility();
                }
                // Returning true keeps icon presses from reaching the base handler, so they do not
                // move the cursor.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void toggleVisibility() {
        isPasswordVisible = !isPasswordVisible;
        if (isPasswordVisible) {
            // The visible-password variation shows plain characters.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            icon = ContextCompat.getDrawable(getContext(), R.drawable.global_icon_hide_password);
        } else {
            // The password variation masks the characters again.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            icon = ContextCompat.getDrawable(getContext(), R.drawable.global_icon_show_password);
        }
        // Re-set after each toggle so the new icon is drawn with its intrinsic bounds.
        setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    public void setTextLimit(int limit){
        // Replaces every existing filter, including any set in XML; a limit of 20 stops input at
        // 20 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
    }

}
