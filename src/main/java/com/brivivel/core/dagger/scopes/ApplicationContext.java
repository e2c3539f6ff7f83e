/*
 * Defines a marker annotation with no members, kept at runtime so reflection can see it.
 */
package com.brivivel.core.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
