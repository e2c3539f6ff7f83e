package com.brivivel.sydera.views.common.component;

import com.brivivel.sydera.logic.BrivivelTagManager;

import ek.b_2;

public final class SCTextView_MembersInjector implements b_2 {
  /**
   * Assigns the field directly, so tagManager must be visible to this package.
   */
  public static void injectTagManager(SCTextView instance, BrivivelTagManager tagManager) {
    instance.tagManager = tagManager;
  }
}
