/*
 * Thin repository for the corporate travel association endpoints on CustomerAccountService. Each
 * method wraps its arguments in a request object, wraps that in a query object, and returns the
 * service's Single unchanged. There is no caching, retry or error mapping here, so the caller
 * handles failures and threading. The code itself enforces no order between the three calls.
 */
package com.brivivel.sydera.logic

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.corporate.FinishCustomerAssociationQuery
import com.brivivel.sydera.model.corporate.FinishCustomerAssociationRequest
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationQuery
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationRequest
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationResponse
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusQuery
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusRequest
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusResponse
import com.brivivel.sydera.service.CustomerAccountService
import io.reactivex.Single

@ApplicationScope
class CorporateEnrollmentRepository(
    private val customerAccountService: CustomerAccountService
) {

    /**
     * Method to call the finishCorporateTravelAssociation endpoint.
     */
    fun finishAssociation(customerUuid: String): Single<BaseHeaderResponse> {
        // Only the customer UUID is sent; the response is the common header type, with no body of
        // its own.
        val request = FinishCustomerAssociationRequest(customerUuid)
        val query = FinishCustomerAssociationQuery(request)
        return customerAccountService.finishCorporateTravelAssociation(query)
    }

    /**
     * Method used to call the getCustomerCorporateStatus endpoint.
     */
    fun getCorporateStatus(customerId: String): Single<GetCustomerCorporateStatusResponse> {
        // The customer ID is passed through as-is, with no check for an empty value.
        val request = GetCustomerCorporateStatusRequest(customerId)
        val query = GetCustomerCorporateStatusQuery(request)
        return customerAccountService.getCustomerCorporateStatusRx(query)
    }

    /**
     * Method used to call the storeCorporateTravelAssociation endpoint, storing the customer against the scheme ID
     */
    fun storeTravelAssociation(
        customerId: String,
        schemeId: String,
        schemeCode: String? = null,
        reference: String? = null
    ): Single<StoreCustomerCorporateTravelAssociationResponse> {
        // Note the mapping: schemeCode is sent as mfaUuid and reference as verificationCode.
        // Both default to null when left out.
        val request = StoreCustomerCorporateTravelAssociationRequest(
            customerUuid = customerId,
            verificationCode = reference,
            mfaUuid = schemeCode,
            schemeId = schemeId,
        )
        // The request already carries the swapped field names, so callers pass the scheme code and
        // reference by their own names.
        val query = StoreCustomerCorporateTravelAssociationQuery(request)
        return customerAccountService.storeCorporateTravelAssociation(query)
    }
}
