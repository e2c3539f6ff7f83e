/*
 * List of per-form-factor operational-day entries under the JSON key "formFactor".
 * GetContactlessPaymentCardActivityResponse holds it under "formFactors".
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public final class FormFactorsDto {

    @JsonProperty("formFactor")
    private ArrayList<FormFactorOperationalDaysDto> formFactors;

    public final ArrayList<FormFactorOperationalDaysDto> getFormFactors() {
        return formFactors;
    }

    public final void setFormFactors(ArrayList<FormFactorOperationalDaysDto> formFactors) {
        this.formFactors = formFactors;
    }
}
