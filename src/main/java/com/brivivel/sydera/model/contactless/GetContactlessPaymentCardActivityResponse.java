/*
 * Adds to BaseResponse the FormFactorsDto under "formFactors". Its list under "formFactor" holds
 * FormFactorOperationalDaysDto entries, each pairing a code with operational days.
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.model.common.BaseResponse;

public final class GetContactlessPaymentCardActivityResponse extends BaseResponse {

    @JsonProperty("formFactors")
    private FormFactorsDto formFactorsObject;

    public final FormFactorsDto getFormFactorsObject() {
        return formFactorsObject;
    }

    public final void setFormFactorsObject(FormFactorsDto formFactorsObject) {
        this.formFactorsObject = formFactorsObject;
    }
}
