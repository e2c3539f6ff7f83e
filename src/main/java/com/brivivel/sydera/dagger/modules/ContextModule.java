/*
 * Empty class with no fields, methods or annotations.
 */
package com.brivivel.sydera.dagger.modules;

public class ContextModule {
}
