package com.brivivel.sydera.logic.usecase.tickets

import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.OrderServiceRepository
import com.brivivel.sydera.model.order.CustomerOrder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the signed-in customer's orders for the purchase history screen; results arrive on the
 * main thread.
 */
class GetPurchaseHistoryUseCase(
    private val databaseProvider: DatabaseProvider,
    private val orderServiceRepository: OrderServiceRepository
) {
    private val disposables = CompositeDisposable()

    fun execute(onSuccess: (List<CustomerOrder>) -> Unit, onError: (Throwable) -> Unit, customerUUID: String) {
        disposables.add(
            orderServiceRepository.getCustomerOrder()
                .map { response ->
                    // An unsuccessful response becomes an error carrying the error id.
                    if (!response.success()) throw RuntimeException("Error id: ${response.errorInfo?.id}")
                    response.customerOrderWrapper?.customerOrders ?: emptyList()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
        )
    }

    fun dispose() {
        disposables.clear()
    }
}
