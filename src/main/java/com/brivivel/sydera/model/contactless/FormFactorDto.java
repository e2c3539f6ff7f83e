/*
 * Jackson model of one form factor, with a code and a label, which toFormFactor turns into the
 * domain FormFactor.
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class FormFactorDto {

    @JsonProperty("code")
    private String code;

    @JsonProperty("label")
    private String label;

    public final String getCode() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns null unless both fields are set. For example, a code with a missing label gives
     * null, not a partial FormFactor. The constructor takes the code first, then the label.
     */
    public final FormFactor toFormFactor() {
        String formFactorLabel = label;
        String formFactorCode = code;
        return formFactorLabel != null && formFactorCode != null ? new FormFactor(formFactorCode, formFactorLabel) : null;
    }
}
