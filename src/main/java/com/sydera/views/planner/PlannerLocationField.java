/*
 * Location field that shows one of three text views at a time: a hint, or a value in one of two
 * styles. textType records which one is shown, with -1 meaning the hint, and currentTextView
 * points at the visible view so the next setText can hide it. Clearing returns the field to the
 * hint and notifies an optional listener. The three views are not created here and must be
 * assigned before any text is set.
 */
package com.sydera.views.planner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydera.R;

public class PlannerLocationField extends FrameLayout {
    protected TextView hintView;
    protected TextView styleOneView;
    protected TextView styleTwoView;

    /**
     * The view made visible by the last setText call; null until the first call.
     */
    private TextView currentTextView;
    private String hintText = "";
    /**
     * -1 while the hint is shown, otherwise the type passed to setText(String, int).
     */
    private int textType = -1;



    /**
     * This constructor reads no attributes, so hintText keeps its initial value until setHintText
     * is called.
     */
    public PlannerLocationField(Context context) {
        super(context);
    }

    public PlannerLocationField(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public PlannerLocationField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlannerLocationField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }





    /**
     * Gets the text type in place, or -1 if it's the hint text.
     * @return the text type of the field, or -1
     */
    public int getTextType() {
        return textType;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Field);

        // Takes the attribute at index 1 of the Field styleable; it is null when the attribute is
        // not set, and that null then becomes the hint.
        final String fieldHintText = typedArray.getString(1);

        //release resources
        typedArray.recycle();

        hintText = fieldHintText;
    }

    /**
     * Shows the hint only when no value type is set, so a field already showing a value keeps it.
     */
    protected void restoreHint() {
        if(textType == -1) {
            setHintText(hintText);
        }
    }

    private void setText(String text, TextView target) {
        // In the layout editor the views are left untouched.
        if(isInEditMode()) {
            return;
        }

        // Hiding the previous view first keeps only one of the three visible.
        if(currentTextView != null) {
            currentTextView.setVisibility(GONE);
        }

        // A null text is shown as an empty string.
        target.setText(text == null ? "" : text);
        target.setVisibility(VISIBLE);
        currentTextView = target;
    }



    public void setHintText(String hint) {
        setText(hint, hintView);
        textType = -1;
        hintText = hint;
    }

    /**
     * Type 0 selects styleOneView and any other value selects styleTwoView: setText("Central", 2)
     * shows styleTwoView and sets textType to 2. A null text ignores the type and falls back to
     * the stored hint.
     */
    public void setText(String text, int type) {
        if(text != null) {
            textType = type;
            setText(text, type == 0 ? styleOneView : styleTwoView);
        }
        else {
            setHintText(hintText);
        }
    }

    /**
     * Returns null while the hint is shown, so callers can tell a field showing its hint from one
     * holding a value.
     */
    public String getText() {
        if(currentTextView != null && textType != -1) {
            return currentTextView.getText().toString();
        }

        return null;
    }

    /**
     * Resets to the hint before calling the listener, so the listener sees getText() return null.
     */
    protected void clear() {
        setHintText(hintText);
        textType = -1;

        if(clearListener != null) {
            clearListener.onClear();
        }
    }

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener clearListener;

    public void setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }
}
