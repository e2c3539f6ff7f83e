/*
 * Register form field with no behaviour of its own: each constructor passes straight to
 * RegisterFormEditField, and the inflating subclass supplies a separate layout.
 */
package com.sydera.views.field;

import android.content.Context;
import android.util.AttributeSet;

public class RegisterFormPasswordField extends RegisterFormEditField {
    public RegisterFormPasswordField(Context context) {
        super(context);
    }

    public RegisterFormPasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegisterFormPasswordField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
