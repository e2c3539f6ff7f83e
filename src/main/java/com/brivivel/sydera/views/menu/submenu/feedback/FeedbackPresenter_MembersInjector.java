/*
 * Fills three use-case fields of a FeedbackPresenter: one that reads dynamic settings from a
 * cache, one for the GetOpcoCodeUseCase and one that sends feedback. The constructor stores a
 * Provider for each in final fields. Three independent static setters each assign one presenter
 * field, so the order in which a caller invokes them does not matter.
 */
package com.brivivel.sydera.views.menu.submenu.feedback;

import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase;
import com.brivivel.sydera.logic.usecase.submenu.GetOpcoCodeUseCase;
import com.brivivel.sydera.logic.usecase.submenu.SendFeedbackUseCase;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector {
    private final Provider<GetDynamicSettingsFromCacheUseCase> getDynamicSettingsFromCacheUseCaseProvider;

    private final Provider<GetOpcoCodeUseCase> getOpcoCodeUseCaseProvider;

    private final Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider;

    /**
     * Stores the providers without resolving them, so constructing this object creates none of the
     * use cases.
     */
    public FeedbackPresenter_MembersInjector(Provider<GetDynamicSettingsFromCacheUseCase> getDynamicSettingsFromCacheUseCaseProvider, Provider<GetOpcoCodeUseCase> getOpcoCodeUseCaseProvider, Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider) {
        this.getDynamicSettingsFromCacheUseCaseProvider = getDynamicSettingsFromCacheUseCaseProvider;
        this.getOpcoCodeUseCaseProvider = getOpcoCodeUseCaseProvider;
        this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
    }

    /**
     * Writes the given instance directly, replacing any earlier value. The field must be visible
     * from this package for the assignment to compile.
     */
    public static void injectGetDynamicSettingsFromCacheUseCase(FeedbackPresenter feedbackPresenter, GetDynamicSettingsFromCacheUseCase getDynamicSettingsFromCacheUseCase) {
        feedbackPresenter.getDynamicSettingsFromCacheUseCase = getDynamicSettingsFromCacheUseCase;
    }

    public static void injectGetOpcoCodeUseCase(FeedbackPresenter feedbackPresenter, GetOpcoCodeUseCase getOpcoCodeUseCase) {
        feedbackPresenter.getOpcoCodeUseCase = getOpcoCodeUseCase;
    }

    public static void injectSendFeedbackUseCase(FeedbackPresenter feedbackPresenter, SendFeedbackUseCase sendFeedbackUseCase) {
        feedbackPresenter.sendFeedbackUseCase = sendFeedbackUseCase;
    }
}
