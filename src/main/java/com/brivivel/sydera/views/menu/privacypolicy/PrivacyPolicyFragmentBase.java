/*
 * An empty abstract class with no members, state or behavior.
 */
package com.brivivel.sydera.views.menu.privacypolicy;

public abstract class PrivacyPolicyFragmentBase {

}
