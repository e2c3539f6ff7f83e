/*
 * An abstract class with no members, so subclasses inherit nothing from it.
 */
package com.brivivel.sydera.views.dialog;

public abstract class DialogBase {
}
