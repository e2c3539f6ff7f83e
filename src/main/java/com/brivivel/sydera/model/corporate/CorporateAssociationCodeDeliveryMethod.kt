/*
 * Lists delivery methods for a corporate association code, each with its string value.
 */
package com.brivivel.sydera.model.corporate

enum class CorporateAssociationCodeDeliveryMethod(val value: String) {

    EMAIL("EMAIL")
}
