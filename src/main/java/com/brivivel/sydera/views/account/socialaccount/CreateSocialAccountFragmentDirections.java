/*
 * Declares no actions, so no outgoing directions are defined for this screen.
 */
package com.brivivel.sydera.views.account.socialaccount;

public class CreateSocialAccountFragmentDirections {
}
