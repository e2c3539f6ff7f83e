package com.brivivel.sydera.logic.usecase.network

import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single

class GetCurrentNetworkConnectionUseCase constructor(
    private val networkStateRepository: NetworkStateRepository
) : UseCaseSingle<Boolean, Unit>() {

    override fun buildSingle(params: Unit): Single<Boolean> {
        // lastOrError waits for the flowable to complete and emits its final value; if it
        // completes empty the Single fails with NoSuchElementException.
        return networkStateRepository.networkConnectedFlowable.lastOrError()
    }

}
