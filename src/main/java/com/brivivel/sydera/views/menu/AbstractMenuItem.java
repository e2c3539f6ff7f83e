/*
 * Abstract class with no members, so subclasses inherit only what Object provides.
 */
package com.brivivel.sydera.views.menu;

public abstract class AbstractMenuItem {
}
