package com.brivivel.sydera.logic.usecase.network

import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single

class GetCurrentNetworkConnectionUseCase constructor(
    private val networkStateRepository: NetworkStateRepository
) : UseCaseSingle<Boolean, Unit>() {

    override fun buildSingle(params: Unit): Single<Boolean> {
        // The flowable never completes: its first item is the current state of the connection.
        return networkStateRepository.networkConnectedFlowable.firstOrError()
    }

}
