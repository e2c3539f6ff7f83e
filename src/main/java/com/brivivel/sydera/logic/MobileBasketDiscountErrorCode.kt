/*
 * Declares a source-retained annotation with an empty companion object.
 */
package com.brivivel.sydera.logic

@Retention(AnnotationRetention.SOURCE)
annotation class MobileBasketDiscountErrorCode
{
    companion object
}
