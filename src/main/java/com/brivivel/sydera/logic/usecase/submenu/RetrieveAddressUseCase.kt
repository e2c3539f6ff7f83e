/*
 * Fetches a retrieved address for a pca address id through the repository, wrapped as a Single for
 * the UseCaseSingle base.
 */
package com.brivivel.sydera.logic.usecase.submenu

import com.brivivel.sydera.logic.LoqateRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress
import io.reactivex.Single
import javax.inject.Inject

class RetrieveAddressUseCase @Inject constructor(private val loqateRepository: LoqateRepository): UseCaseSingle<LoqateRetrievedAddress?, String>() {
    override fun buildSingle(pcaAddressId: String): Single<LoqateRetrievedAddress?> {
        // The repository call runs at subscription, not when buildSingle is called.
        return Single.fromCallable{ loqateRepository.retrieveAddress(pcaAddressId) }
    }

}
