/*
 * Marker annotation with no members, retained at runtime for reflection.
 */
package com.brivivel.core.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {

}
