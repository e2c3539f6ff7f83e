/*
 * Gets a customer's purchase history. It wraps the uuid in a request and a query object and
 * returns the service's Single directly, with no scheduling or error mapping added.
 */
package com.brivivel.sydera.logic.usecase.authetntication

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.customeraccount.PurchaseHistoryQuery
import com.brivivel.sydera.model.customeraccount.PurchaseHistoryRequest
import com.brivivel.sydera.model.customeraccount.PurchaseHistoryResponse
import com.brivivel.sydera.service.CustomerAccountService
import io.reactivex.Single

@ApplicationScope
class GetPurchaseHistorySingleUseCase(
    private val customerAccountService: CustomerAccountService
) : UseCaseSingle<PurchaseHistoryResponse, GetPurchaseHistorySingleUseCase.GetPurchaseHistorySingleUseCaseParams>() {

    data class GetPurchaseHistorySingleUseCaseParams(
        val customerUuid: String?
    )

    override fun buildSingle(params: GetPurchaseHistorySingleUseCaseParams): Single<PurchaseHistoryResponse> {
        /**
         * A null customerUuid is sent as an empty string instead of being rejected, so the server
         * decides how to answer it.
         */
        val purchaseHistoryQuery =
            PurchaseHistoryQuery(PurchaseHistoryRequest(params.customerUuid ?: ""))
        return customerAccountService.getPurchaseHistory(purchaseHistoryQuery)
    }

}
