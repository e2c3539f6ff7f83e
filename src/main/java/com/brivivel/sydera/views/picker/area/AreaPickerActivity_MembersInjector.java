package com.brivivel.sydera.views.picker.area;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import provision.InstanceProvider;

/**
 * Six providers are held, yet inject methods exist only for three fields; customer account, user
 * info and ticket cache are never set on the activity by this class.
 */
public final class AreaPickerActivity_MembersInjector {
    private final InstanceProvider<CustomerAccountManager> customerAccountManagerProvider;

    private final InstanceProvider<SecureUserInfoManager> secureUserInfoManagerProvider;

    private final InstanceProvider<CacheTicketManager> cacheTicketManagerProvider;

    private final InstanceProvider<MyLocationManager> myLocationManagerProvider;

    /**
     * Named with a Source suffix, unlike the other provider fields.
     */
    private final InstanceProvider<DatabaseProvider> databaseProviderSource;

    private final InstanceProvider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

    public AreaPickerActivity_MembersInjector(InstanceProvider<CustomerAccountManager> customerAccountManagerProvider, InstanceProvider<SecureUserInfoManager> secureUserInfoManagerProvider, InstanceProvider<CacheTicketManager> cacheTicketManagerProvider, InstanceProvider<MyLocationManager> myLocationManagerProvider, InstanceProvider<DatabaseProvider> databaseProviderSource, InstanceProvider<SecureApiServiceRepository> secureApiServiceRepositoryProvider) {
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.myLocationManagerProvider = myLocationManagerProvider;
        this.databaseProviderSource = databaseProviderSource;
        this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    }

    /**
     * Each method overwrites the activity field directly; null passes through unchanged.
     */
    public static void injectDatabaseProvider(AreaPickerActivity areaPickerActivity, DatabaseProvider databaseProvider) {
        areaPickerActivity.databaseProvider = databaseProvider;
    }

    public static void injectMyLocationManager(AreaPickerActivity areaPickerActivity, MyLocationManager myLocationManager) {
        areaPickerActivity.myLocationManager = myLocationManager;
    }

    public static void injectSecureApiServiceRepository(AreaPickerActivity areaPickerActivity, SecureApiServiceRepository secureApiServiceRepository) {
        areaPickerActivity.secureApiServiceRepository = secureApiServiceRepository;
    }
}
