/*
 * Groups three Throwable subclasses without messages, so handlers that only catch Exception never
 * receive them.
 */
package com.brivivel.sydera.model.errorcodes

class Errors {
    class InternetConnectionError : Throwable()
    class RetrievePaymentMethodsError : Throwable()
    class OrderReceiptAPIFails : Throwable()
}
