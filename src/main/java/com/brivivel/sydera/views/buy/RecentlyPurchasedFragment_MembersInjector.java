/*
 * Static setters that place an OrderServiceRepository, a SecureUserInfoManager and a
 * CustomerAccountManager into the matching fields of a RecentlyPurchasedFragment. Each setter
 * writes one field directly and checks nothing, so a null argument is stored as null. The three
 * calls are independent and can run in any order, but each field stays unset until its setter has
 * run.
 */
package com.brivivel.sydera.views.buy;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.OrderServiceRepository;

import dagger.MembersInjector;

public final class RecentlyPurchasedFragment_MembersInjector {
  public static void injectOrderServiceRepository(RecentlyPurchasedFragment instance,
      OrderServiceRepository orderServiceRepository) {
    instance.orderServiceRepository = orderServiceRepository;
  }

  public static void injectSecureUserInfoManager(RecentlyPurchasedFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectCustomerAccountManager(RecentlyPurchasedFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }
}
