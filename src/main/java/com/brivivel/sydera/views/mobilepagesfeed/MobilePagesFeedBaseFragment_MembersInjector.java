/*
 * Sets the repository field of an existing MobilePagesFeedBaseFragment directly, storing whatever
 * is passed, null included.
 */
package com.brivivel.sydera.views.mobilepagesfeed;

import com.brivivel.sydera.logic.SecureApiServiceRepository;

public final class MobilePagesFeedBaseFragment_MembersInjector {
  public static void injectSecureApiServiceRepository(MobilePagesFeedBaseFragment instance, SecureApiServiceRepository secureApiServiceRepository) {
    instance.secureApiServiceRepository = secureApiServiceRepository;
  }
}
