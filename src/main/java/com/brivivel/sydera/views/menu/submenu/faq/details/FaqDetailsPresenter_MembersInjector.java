/*
 * Sets the GetFaqUseCase on a FaqDetailsPresenter through one static field assignment. The
 * constructor keeps a matching Provider, which nothing shown here reads.
 */
package com.brivivel.sydera.views.menu.submenu.faq.details;

import com.brivivel.sydera.logic.usecase.submenu.GetFaqUseCase;

import javax.inject.Provider;

public final class FaqDetailsPresenter_MembersInjector {
    private final Provider<GetFaqUseCase> getFaqUseCaseProvider;

    public FaqDetailsPresenter_MembersInjector(Provider<GetFaqUseCase> getFaqUseCaseProvider) {
        this.getFaqUseCaseProvider = getFaqUseCaseProvider;
    }

    /**
     * Overwrites any earlier value, and null is stored as given.
     */
    public static void injectGetFaqUseCase(FaqDetailsPresenter faqDetailsPresenter, GetFaqUseCase getFaqUseCase) {
        faqDetailsPresenter.getFaqUseCase = getFaqUseCase;
    }
}
