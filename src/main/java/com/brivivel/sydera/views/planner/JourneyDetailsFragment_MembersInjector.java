/*
 * Assigns dependencies to a JourneyDetailsFragment. The constructor keeps twelve Provider objects,
 * and each of the three static inject methods writes one dependency straight into a field of the
 * given fragment. Each inject method replaces whatever the field held before, so the last call
 * wins.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.TisServiceManager;

import javax.inject.Provider;

public final class JourneyDetailsFragment_MembersInjector {
    /**
     * The providers are stored in the constructor's parameter order: provider1 holds the first
     * argument and provider12 the twelfth.
     */
    private final Provider provider1;
    private final Provider provider2;
    private final Provider provider3;
    private final Provider provider4;
    private final Provider provider5;
    private final Provider provider6;
    private final Provider provider7;
    private final Provider provider8;
    private final Provider provider9;
    private final Provider provider10;
    private final Provider provider11;
    private final Provider provider12;

    public JourneyDetailsFragment_MembersInjector(Provider tisManager, Provider kmlRepository, Provider secureUserInfoManager, Provider journeyDetailsHelper, Provider fifthProvider, Provider sixthProvider, Provider resources, Provider sharedPreferences, Provider sortBusinessLogic, Provider tenthProvider, Provider eleventhProvider, Provider bookedTitleTextFormatter) {
        this.provider1 = tisManager;
        this.provider2 = kmlRepository;
        this.provider3 = secureUserInfoManager;
        this.provider4 = journeyDetailsHelper;
        this.provider5 = fifthProvider;
        this.provider6 = sixthProvider;
        this.provider7 = resources;
        this.provider8 = sharedPreferences;
        this.provider9 = sortBusinessLogic;
        this.provider10 = tenthProvider;
        this.provider11 = eleventhProvider;
        this.provider12 = bookedTitleTextFormatter;
    }

    /**
     * Writes directly to the fragment's field, which must therefore be reachable from this
     * package; there is no null check, so a null argument is stored as given.
     */
    public static void injectKmlRepository(JourneyDetailsFragment journeyDetailsFragment, KmlRepository kmlRepository) {
        journeyDetailsFragment.kmlRepository = kmlRepository;
    }

    public static void injectSecureUserInfoManager(JourneyDetailsFragment journeyDetailsFragment, SecureUserInfoManager secureUserInfoManager) {
        journeyDetailsFragment.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectTisServiceManager(JourneyDetailsFragment journeyDetailsFragment, TisServiceManager tisServiceManager) {
        journeyDetailsFragment.tisServiceManager = tisServiceManager;
    }
}
