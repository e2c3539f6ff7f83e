package com.brivivel.sydera.views.account;

import com.brivivel.sydera.logic.PCAPredictServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;

import pc.a_2;

/**
 * Both providers are stored, but only the static injector below is shown writing into the
 * fragment.
 */
public final class MyAccountFindAddressFragment_MembersInjector {

    private final a_2<BrivivelTagManager> tagManagerProvider;

    private final a_2<PCAPredictServiceRepository> repositoryProvider;

    public MyAccountFindAddressFragment_MembersInjector(
            a_2<BrivivelTagManager> tagManagerProvider,
            a_2<PCAPredictServiceRepository> repositoryProvider) {
        this.tagManagerProvider = tagManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Assigns the field directly, so that field must stay non-private and live in the same
     * package.
     */
    public static void injectPcaRepository(MyAccountFindAddressFragment fragment, PCAPredictServiceRepository repository) {
        fragment.pcaPredictServiceRepository = repository;
    }

}
