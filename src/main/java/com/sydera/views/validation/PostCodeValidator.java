/*
 * Accepts a postcode once its separators are stripped: validateValue normalises the text, then
 * requires 1 to 9 letters or digits.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

public class PostCodeValidator extends BaseFieldValidator {

    private String postcodePattern = "[a-zA-Z0-9]{1,9}";

    public PostCodeValidator(@NonNull EditText editText, @NonNull String errorMessage) {
        super(editText, errorMessage);
    }

    @Override
    protected boolean validateValue(String value) {
        String postCodeNormalised = normalisePostCode(value);
        return postCodeNormalised.matches(postcodePattern);
    }

    public static String normalisePostCode(String postCode){
        String result = postCode.replaceAll("\\s","");
        result = result.replaceAll("\\-","");
        // Anything that is not an ASCII letter or digit is removed, so punctuation never fails the
        // check and only the remaining length does. 'SW1A 1AA' becomes 'SW1A1AA' and passes, while
        // an all-space entry becomes empty and fails.
        result = result.replaceAll("[^A-Za-z0-9]+","");
        return result;
    }
}
