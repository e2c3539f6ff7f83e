/*
 * Annotation whose KClass value keys a Dagger map of ViewModel bindings, one entry per annotated
 * provider method.
 */
package com.brivivel.sydera.dagger.mapkeys

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.reflect.KClass

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
