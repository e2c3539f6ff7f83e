/*
 * Marker annotation for service type integers, kept only in source and absent at runtime.
 */
package com.brivivel.sydera.views.home.favourites.model

@Retention(AnnotationRetention.SOURCE)
annotation class ServiceType
