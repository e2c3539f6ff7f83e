/*
 * Validates a Spinner, not an EditText, so it passes no field to the base class and overrides
 * isValid directly. When required, position 0 counts as no selection; otherwise it always passes.
 */
package com.brivivel.sydera.views.validation

import android.widget.Spinner

class NonEmptySpinnerValidator : BaseFieldValidator {

    var spinner: Spinner
    private var required = true

    constructor(spinner: Spinner, errorText: String) : super(null, errorText){
        this.spinner = spinner
    }

    constructor(spinner: Spinner, errorText: String, required: Boolean) : super(null, errorText){
        this.spinner = spinner
        this.required = required
    }

    override fun validateValue(value: String?) = true

    override fun isValid() = if (required) spinner.selectedItemPosition > 0 else true
}
