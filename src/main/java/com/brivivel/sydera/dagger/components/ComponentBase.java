/*
 * Empty abstract base type with a public no-argument constructor and no state.
 */
package com.brivivel.sydera.dagger.components;

public abstract class ComponentBase {
  public ComponentBase() {
  }
}
