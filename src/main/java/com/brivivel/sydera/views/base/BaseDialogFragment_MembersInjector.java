package com.brivivel.sydera.views.base;

import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.MembersInjector;

/**
 * Assigns the tag manager straight into the dialog fragment's field; call after construction,
 * before the field is read.
 */
public final class BaseDialogFragment_MembersInjector implements MembersInjector {

  public static void injectTagManager(BaseDialogFragment instance, BrivivelTagManager tagManager) {
    instance.brivivelTagManager = tagManager;
  }
}
