/*
 * Wraps the FormFactorDto list that Jackson reads from the key "formFactor".
 * GetAllFormFactorsResponse nests this wrapper under "formFactors".
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public final class FormFactorItemsDto {

    @JsonProperty("formFactor")
    private ArrayList<FormFactorDto> formFactors;

    public final ArrayList<FormFactorDto> getFormFactors() {
        return formFactors;
    }

    public final void setFormFactors(ArrayList<FormFactorDto> formFactors) {
        this.formFactors = formFactors;
    }
}
