/*
 * Sets an SCTextView instance's tagManager field directly, assigning the given value without any
 * checks.
 */
package com.brivivel.sydera.views.common.component;

import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.MembersInjector;

public final class SCTextView_MembersInjector {
  public static void injectTagManager(SCTextView instance, BrivivelTagManager tagManager) {
    instance.tagManager = tagManager;
  }
}
