/*
 * An empty class that declares no navigation actions or other members.
 */
package com.brivivel.sydera.views.contactless.addcard;

@SuppressWarnings("unused")
public class AddContactlessCardFragmentDirections {
}
