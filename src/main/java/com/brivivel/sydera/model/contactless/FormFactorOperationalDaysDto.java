/*
 * Pairs a form factor code, read as a plain string from the JSON key "formFactor", with the
 * OperationalDaysDto found under "operationalDays".
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class FormFactorOperationalDaysDto {

    /**
     * Unlike in FormFactorItemsDto, this "formFactor" key holds only a code string, not a
     * code-and-label object.
     */
    @JsonProperty("formFactor")
    private String formFactorCode;

    @JsonProperty("operationalDays")
    private OperationalDaysDto operationalDaysObject;

    public final String getFormFactorCode() {
        return formFactorCode;
    }

    public final OperationalDaysDto getOperationalDaysObject() {
        return operationalDaysObject;
    }

    public final void setFormFactorCode(String formFactorCode) {
        this.formFactorCode = formFactorCode;
    }

    public final void setOperationalDaysObject(OperationalDaysDto operationalDaysObject) {
        this.operationalDaysObject = operationalDaysObject;
    }
}
