/*
 * Marks Int result-type values; it is kept in source only and is absent at runtime.
 */
package com.brivivel.sydera.logic.usecase.livetimes

@Retention(AnnotationRetention.SOURCE)
annotation class ResultType {
    companion object
}
