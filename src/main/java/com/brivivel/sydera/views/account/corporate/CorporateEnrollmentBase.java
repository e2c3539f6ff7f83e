/*
 * Declares an abstract class with no members; subclasses inherit nothing from it.
 */
package com.brivivel.sydera.views.account.corporate;

public abstract class CorporateEnrollmentBase {
}
