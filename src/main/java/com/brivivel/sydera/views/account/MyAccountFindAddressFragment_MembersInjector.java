/*
 * Holds providers for BrivivelTagManager and PCAPredictServiceRepository for
 * MyAccountFindAddressFragment. Only the repository has an injection method; it writes straight
 * into the fragment's pcaPredictServiceRepository field. That direct write from another class
 * requires the field to be non-private within this package.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.sydera.logic.PCAPredictServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;

import javax.inject.Provider;

public final class MyAccountFindAddressFragment_MembersInjector {

    private final Provider<BrivivelTagManager> tagManagerProvider;

    private final Provider<PCAPredictServiceRepository> repositoryProvider;

    public MyAccountFindAddressFragment_MembersInjector(
            Provider<BrivivelTagManager> tagManagerProvider,
            Provider<PCAPredictServiceRepository> repositoryProvider) {
        this.tagManagerProvider = tagManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static void injectPcaRepository(MyAccountFindAddressFragment fragment, PCAPredictServiceRepository repository) {
        fragment.pcaPredictServiceRepository = repository;
    }

}
