/*
 * Declares an empty holder with no navigation actions from this screen.
 */
package com.brivivel.sydera.views.contactless.cards.editnickname;

public class EditCardNicknameFragmentDirections {
}
