/*
 * Holds six Providers meant for an AreaPickerActivity: customer account, secure user info, the
 * ticket cache, location, the database and the secure API repository. The constructor only assigns
 * them to final fields. This class has no method that reads them or writes into the activity.
 */
package com.brivivel.sydera.views.picker.area;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;

public final class AreaPickerActivity_MembersInjector {
    private final Provider<CustomerAccountManager> customerAccountManagerProvider;

    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

    private final Provider<CacheTicketManager> cacheTicketManagerProvider;

    private final Provider<MyLocationManager> myLocationManagerProvider;

    private final Provider<DatabaseProvider> databaseProviderSource;

    private final Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

    /**
     * Each Provider is stored as given, with no null check and no get() call, so building this
     * object creates none of the six dependencies.
     */
    public AreaPickerActivity_MembersInjector(Provider<CustomerAccountManager> customerAccountManagerProvider, Provider<SecureUserInfoManager> secureUserInfoManagerProvider, Provider<CacheTicketManager> cacheTicketManagerProvider, Provider<MyLocationManager> myLocationManagerProvider, Provider<DatabaseProvider> databaseProviderSource, Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider) {
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.myLocationManagerProvider = myLocationManagerProvider;
        this.databaseProviderSource = databaseProviderSource;
        this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    }

}
