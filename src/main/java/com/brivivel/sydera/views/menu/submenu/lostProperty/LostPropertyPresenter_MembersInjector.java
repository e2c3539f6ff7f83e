/*
 * Gives a LostPropertyPresenter its four use cases: cached dynamic settings, GetOpcoCodeUseCase,
 * address retrieval and sending the lost-property report. The constructor keeps one Provider per
 * use case in final fields. The four static setters each assign one presenter field and do not
 * read the providers. A caller needs all four calls to fill every field, and their order does not
 * matter.
 */
package com.brivivel.sydera.views.menu.submenu.lostProperty;

import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase;
import com.brivivel.sydera.logic.usecase.submenu.GetOpcoCodeUseCase;
import com.brivivel.sydera.logic.usecase.submenu.RetrieveAddressUseCase;
import com.brivivel.sydera.logic.usecase.submenu.SendLostPropertyUseCase;

import javax.inject.Provider;

public final class LostPropertyPresenter_MembersInjector {
    private final Provider<GetDynamicSettingsFromCacheUseCase> getDynamicSettingsFromCacheUseCaseProvider;

    private final Provider<GetOpcoCodeUseCase> getOpcoCodeUseCaseProvider;

    private final Provider<RetrieveAddressUseCase> retrieveAddressUseCaseProvider;

    private final Provider<SendLostPropertyUseCase> sendLostPropertyUseCaseProvider;

    /**
     * Providers are stored in the same order as the parameters, with no null checks and no get()
     * calls, so nothing is created here.
     */
    public LostPropertyPresenter_MembersInjector(Provider<GetDynamicSettingsFromCacheUseCase> getDynamicSettingsFromCacheUseCaseProvider, Provider<GetOpcoCodeUseCase> getOpcoCodeUseCaseProvider, Provider<RetrieveAddressUseCase> retrieveAddressUseCaseProvider, Provider<SendLostPropertyUseCase> sendLostPropertyUseCaseProvider) {
        this.getDynamicSettingsFromCacheUseCaseProvider = getDynamicSettingsFromCacheUseCaseProvider;
        this.getOpcoCodeUseCaseProvider = getOpcoCodeUseCaseProvider;
        this.retrieveAddressUseCaseProvider = retrieveAddressUseCaseProvider;
        this.sendLostPropertyUseCaseProvider = sendLostPropertyUseCaseProvider;
    }

    public static void injectGetDynamicSettingsFromCacheUseCase(LostPropertyPresenter lostPropertyPresenter, GetDynamicSettingsFromCacheUseCase getDynamicSettingsFromCacheUseCase) {
        lostPropertyPresenter.getDynamicSettingsFromCacheUseCase = getDynamicSettingsFromCacheUseCase;
    }

    public static void injectGetOpcoCodeUseCase(LostPropertyPresenter lostPropertyPresenter, GetOpcoCodeUseCase getOpcoCodeUseCase) {
        lostPropertyPresenter.getOpcoCodeUseCase = getOpcoCodeUseCase;
    }

    /**
     * Replaces any address use case already set. A null argument is written as is.
     */
    public static void injectRetrieveAddressUseCase(LostPropertyPresenter lostPropertyPresenter, RetrieveAddressUseCase retrieveAddressUseCase) {
        lostPropertyPresenter.retrieveAddressUseCase = retrieveAddressUseCase;
    }

    /**
     * Sets the use case that sends the report. It is independent of the other three setters.
     */
    public static void injectSendLostPropertyUseCase(LostPropertyPresenter lostPropertyPresenter, SendLostPropertyUseCase sendLostPropertyUseCase) {
        lostPropertyPresenter.sendLostPropertyUseCase = sendLostPropertyUseCase;
    }
}
