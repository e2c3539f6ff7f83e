/*
 * Supplies five dependencies to a ContactUsPresenter: the SecureUserInfoManager, LocationLiveData,
 * UpdateLocationUseCase, Android Geocoder and SecureApiServiceRepository. The constructor only
 * stores one Provider for each in final fields. Each static inject method writes one value into
 * the matching presenter field and is independent of the others, so a caller may set them in any
 * order or leave some unset.
 */
package com.brivivel.sydera.views.menu.submenu.contactUs;

import android.location.Geocoder;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.usecase.submenu.UpdateLocationUseCase;

import javax.inject.Provider;

public final class ContactUsPresenter_MembersInjector {
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

    private final Provider<LocationLiveData> locationLiveDataProvider;

    private final Provider<UpdateLocationUseCase> updateLocationUseCaseProvider;

    private final Provider<Geocoder> geocoderProvider;

    private final Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

    /**
     * Providers are kept without calling get(), so no dependency is created when this object is
     * constructed.
     */
    public ContactUsPresenter_MembersInjector(Provider<SecureUserInfoManager> secureUserInfoManagerProvider, Provider<LocationLiveData> locationLiveDataProvider, Provider<UpdateLocationUseCase> updateLocationUseCaseProvider, Provider<Geocoder> geocoderProvider, Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider) {
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.locationLiveDataProvider = locationLiveDataProvider;
        this.updateLocationUseCaseProvider = updateLocationUseCaseProvider;
        this.geocoderProvider = geocoderProvider;
        this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    }

    /**
     * The Geocoder is stored as given, and a later call replaces it. This method does not check
     * whether geocoding is available on the device.
     */
    public static void injectGeocoder(ContactUsPresenter contactUsPresenter, Geocoder geocoder) {
        contactUsPresenter.geocoder = geocoder;
    }

    public static void injectLocationLiveData(ContactUsPresenter contactUsPresenter, LocationLiveData locationLiveData) {
        contactUsPresenter.locationLiveData = locationLiveData;
    }

    /**
     * Each setter assigns a single field and returns nothing, so a caller that needs the full
     * presenter must call all five.
     */
    public static void injectSecureApiServiceRepository(ContactUsPresenter contactUsPresenter, SecureApiServiceRepository secureApiServiceRepository) {
        contactUsPresenter.secureApiServiceRepository = secureApiServiceRepository;
    }

    public static void injectSecureUserInfoManager(ContactUsPresenter contactUsPresenter, SecureUserInfoManager secureUserInfoManager) {
        contactUsPresenter.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectUpdateLocationUseCase(ContactUsPresenter contactUsPresenter, UpdateLocationUseCase updateLocationUseCase) {
        contactUsPresenter.updateLocationUseCase = updateLocationUseCase;
    }
}
