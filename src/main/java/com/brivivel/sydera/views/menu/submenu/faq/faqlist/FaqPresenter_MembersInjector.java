/*
 * Writes a SecureApiServiceRepository into a FaqPresenter through a static setter. The constructor
 * stores the provider for that same type in a final field, but the setter takes its value as an
 * argument rather than from that provider.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqlist;

import com.brivivel.sydera.logic.SecureApiServiceRepository;

import javax.inject.Provider;

public final class FaqPresenter_MembersInjector {
    private final Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

    public FaqPresenter_MembersInjector(Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider) {
        this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    }

    public static void injectSecureApiServiceRepository(FaqPresenter faqPresenter, SecureApiServiceRepository secureApiServiceRepository) {
        faqPresenter.secureApiServiceRepository = secureApiServiceRepository;
    }
}
