package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeaderResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//root
@Serializable
data class GetCustomerOrdersResponse(
    @SerialName("customerOrders")
    var customerOrderWrapper: CustomerOrders? = null
) : BaseHeaderResponse()
