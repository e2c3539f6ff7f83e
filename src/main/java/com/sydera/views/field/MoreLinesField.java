/*
 * Multi-line form field that reads a title from XML attributes and, when a hint is set, shows that
 * hint in its own view until the input holds text. The constructor only stores the title. The
 * title and hint views are bound later by the inflating subclass, so updateTitle and setTitleText
 * need that binding done first, or they dereference null views.
 */
package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

public class MoreLinesField extends BaseFormEditField {

    SCTextView hintView;
    TextView titleView;

    public MoreLinesField(Context context) {
        this(context, null, 0);
    }

    public MoreLinesField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreLinesField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 2 is read as the title and is null when unset or when attrs is null. Recycle comes
        // after the last read because the array must not be used afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);

        String title = typedArray.getString(2);
        typedArray.recycle();

        this.fieldTitle = title;
    }

    public EditText getEditField() {
        return inputField;
    }

    @Override
    protected void updateTitle() {
        titleView.setText(fieldTitle);
        if (!TextUtils.isEmpty(hint)) {
            hintView.setHint(hint);
            hintView.setVisibility(View.VISIBLE);
            // A new watcher is added each time this runs with a hint. Example: typing "a" gives
            // length 1 and hides the hint, and deleting back to "" shows it again.
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(s.length() == 0) {
                        hintView.setVisibility(View.VISIBLE);
                    } else {
                        hintView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Only the shown text changes and fieldTitle is left as is, so the next updateTitle puts the
     * stored title back.
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }
}
