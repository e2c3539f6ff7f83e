/*
 * Writes a universities use case straight into the presenter's package-visible field, so that the
 * presenter has it once injection has run.
 */
package com.brivivel.sydera.views.account.educationalestablishment;

import com.brivivel.sydera.logic.usecase.tickets.GetUniversitiesUseCase;

import dagger.MembersInjector;

public final class UniversitySearchPresenter_MembersInjector {
    public static void injectGetUniversitiesUseCase(UniversitySearchPresenter universitySearchPresenter, GetUniversitiesUseCase getUniversitiesUseCase) {
        universitySearchPresenter.getUniversitiesUseCase = getUniversitiesUseCase;
    }
}
