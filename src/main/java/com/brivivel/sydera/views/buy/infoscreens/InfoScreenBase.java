/*
 * Empty abstract base type with no members, so it adds no state or behaviour to subclasses.
 */
package com.brivivel.sydera.views.buy.infoscreens;

public abstract class InfoScreenBase {
}
