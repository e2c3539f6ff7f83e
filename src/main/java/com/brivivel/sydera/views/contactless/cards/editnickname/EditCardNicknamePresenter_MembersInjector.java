/*
 * Sets the edit-nickname presenter's two use cases and its user-info manager by direct field
 * assignment, one static method per field. Each method writes the given object into the passed
 * presenter without any check, so a null argument leaves that field null. Until its method has
 * run, a field stays unset.
 */
package com.brivivel.sydera.views.contactless.cards.editnickname;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.usecase.contactless.EditCardNicknameUseCase;
import com.brivivel.sydera.logic.usecase.contactless.RemoveCardNicknameUseCase;

import dagger.MembersInjector;

public final class EditCardNicknamePresenter_MembersInjector {
  public static void injectEditCardNicknameUseCase(EditCardNicknamePresenter instance,
      EditCardNicknameUseCase editCardNicknameUseCase) {
    instance.editCardNicknameUseCase = editCardNicknameUseCase;
  }

  public static void injectRemoveCardNicknameUseCase(EditCardNicknamePresenter instance,
      RemoveCardNicknameUseCase removeCardNicknameUseCase) {
    instance.removeCardNicknameUseCase = removeCardNicknameUseCase;
  }

  public static void injectSecureUserInfoManager(EditCardNicknamePresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }
}
