/*
 * Single-method callback that receives the grouped basket items; as a fun interface it can take a
 * lambda.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase

fun interface OnBasketItemsLoadedListener {
    fun onBasketItemsLoaded(items : List<GetBasketItemsGroupedUseCase.GroupedBasketItems>)
}
