/*
 * Wraps the add-to-basket deep-link parameters in one event value; equality follows those
 * parameters.
 */
package com.brivivel.sydera.model.deeplinking

data class AddToBasketEvent(val params: AddToBasketDeepLinkParams)
