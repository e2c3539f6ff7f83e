/*
 * Declares an empty class with no properties, members or serialization annotation.
 */
package com.brivivel.sydera.model.tickets

class GetCustomerOrderResponse
