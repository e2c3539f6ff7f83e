/*
 * Source-retained annotation with an empty companion and no members.
 */
package com.brivivel.sydera.logic.alerts

@Retention(AnnotationRetention.SOURCE)
annotation class MyMissingTicketsAlertType {
    companion object
}
