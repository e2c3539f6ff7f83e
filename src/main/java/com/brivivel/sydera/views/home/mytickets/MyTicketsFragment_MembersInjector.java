/*
 * Assigns the fragment's uiPrefs field directly, so that field must be visible within this
 * package.
 */
package com.brivivel.sydera.views.home.mytickets;

import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.MembersInjector;

public final class MyTicketsFragment_MembersInjector {
  public static void injectUiPrefs(MyTicketsFragment instance, UIPrefs uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }
}
