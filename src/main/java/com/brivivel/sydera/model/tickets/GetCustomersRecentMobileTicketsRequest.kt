/*
 * Request body: customer UUID, nullable product code and a freshly constructed default Header.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.customeraccount.Header

data class GetCustomersRecentMobileTicketsRequest(
    val customerUuid: String,
    val productCode: String?,
    val header: Header = Header()
)
