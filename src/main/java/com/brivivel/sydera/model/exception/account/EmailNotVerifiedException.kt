/*
 * Extends Throwable directly, so handlers that only catch Exception never receive it.
 */
package com.brivivel.sydera.model.exception.account

class EmailNotVerifiedException:Throwable()
