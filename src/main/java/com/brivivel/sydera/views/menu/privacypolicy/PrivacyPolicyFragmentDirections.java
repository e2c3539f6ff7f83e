/*
 * An empty class that declares no navigation actions or members.
 */
package com.brivivel.sydera.views.menu.privacypolicy;

public class PrivacyPolicyFragmentDirections {
}
