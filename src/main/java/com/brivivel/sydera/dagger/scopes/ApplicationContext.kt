/*
 * A qualifier annotation, retained at runtime, that marks which Context binding to inject.
 */
package com.brivivel.sydera.dagger.scopes

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
