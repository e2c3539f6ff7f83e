/*
 * Declares a second memberless marker annotation, also retained at runtime for reflective lookup.
 */
package com.brivivel.core.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
