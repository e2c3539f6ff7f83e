/*
 * Strips characters outside an allowed set from an EditText as the user types. afterTextChanged
 * keeps only the characters that isAllowedChar accepts; if any were dropped, it rewrites the field
 * and moves the cursor to the end.
 */
package com.sydera.views.validation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class AllowedCharsTextWatcher implements TextWatcher {

    EditText editText;

    public AllowedCharsTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private boolean isAllowedChar(char ch) {
        // Accepts letters, digits, space characters and the listed punctuation, then also requires
        // ASCII, so 'é' or a non-Latin digit is rejected while 'e' and '7' pass.
        boolean result = Character.isLetterOrDigit(ch) ||
                Character.isSpaceChar(ch) ||
                "-+@,.`'?!&/#_{}".contains(ch + "");

        result = result && (ch < 128);
        return result;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String txt = s.toString();
        String newText = "";
        boolean textModifed = false;

        for (int i = 0; i < txt.length(); i++) {
            if (isAllowedChar(txt.charAt(i))) {
                newText += txt.charAt(i);
            } else {
                textModifed = true;
            }
        }
        // setText fires this watcher again, but the new text has no rejected characters, so that
        // pass changes nothing and the cycle stops. For example, 'café!' becomes 'caf!'.
        if (textModifed) {
            editText.setText(newText);
            editText.setSelection(newText.length());
        }
    }
}
