/*
 * Assigns the given BrivivelTagManager directly to the fragment's brivivelTagManager field, so
 * that field must not be private.
 */
package com.brivivel.sydera.views.tutorial;

import com.brivivel.sydera.logic.BrivivelTagManager;

public final class BaseTutorialCarouselFragment_MembersInjector {
  public static void injectBrivivelTagManager(BaseTutorialCarouselFragment instance, BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }
}
