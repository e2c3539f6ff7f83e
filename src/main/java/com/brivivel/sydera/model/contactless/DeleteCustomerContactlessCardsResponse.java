/*
 * Adds no fields or behaviour to BaseResponse and serves only as a distinct response type.
 */
package com.brivivel.sydera.model.contactless;

import com.brivivel.sydera.model.common.BaseResponse;

public final class DeleteCustomerContactlessCardsResponse extends BaseResponse {
}
