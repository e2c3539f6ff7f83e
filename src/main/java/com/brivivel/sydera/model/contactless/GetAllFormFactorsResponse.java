/*
 * Adds to BaseResponse the FormFactorItemsDto under JSON key "formFactors". Its own list sits
 * under "formFactor", so callers unwrap two levels to reach the FormFactorDto items.
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.model.common.BaseResponse;

public final class GetAllFormFactorsResponse extends BaseResponse {

    @JsonProperty("formFactors")
    private FormFactorItemsDto formFactorsObject;

    public final FormFactorItemsDto getFormFactorsObject() {
        return formFactorsObject;
    }

    public final void setFormFactorsObject(FormFactorItemsDto formFactorsObject) {
        this.formFactorsObject = formFactorsObject;
    }
}
