/*
 * Dagger factory that creates a new SplashScreenPresenter on each get call from seven providers:
 * UIPrefs, SCApplication, RootDetectionUtil, ConversionListener, PermissionsManager,
 * SecureApiServiceRepository and FirebaseRemoteConfigRepository. The constructor stores the
 * providers, get queries each one and casts its raw result, and newInstance passes the values to
 * the presenter constructor. The provider order in all three places must match the presenter
 * constructor, and a provider of the wrong type fails the cast with ClassCastException.
 */
package com.brivivel.sydera.views.splash;

import remoteconfig.FirebaseRemoteConfigRepository;

import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.RootDetectionUtil;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.model.corporate.ConversionListener;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashScreenPresenter_Factory implements Factory {
    private Provider applicationProvider;
    private Provider conversionListenerProvider;
    /**
     * Supplies the FirebaseRemoteConfigRepository, which get passes as the seventh presenter
     * argument.
     */
    private Provider extraProvider;
    private Provider permissionsManagerProvider;
    private Provider repositoryProvider;
    private Provider rootDetectionUtilProvider;
    private Provider uiPrefsProvider;

    /**
     * The seven providers arrive in presenter-constructor order; the fields themselves are
     * declared in a different order.
     */
    public SplashScreenPresenter_Factory(Provider uiPrefsProvider, Provider applicationProvider, Provider rootDetectionUtilProvider, Provider conversionListenerProvider, Provider permissionsManagerProvider, Provider repositoryProvider, Provider extraProvider) {
        this.uiPrefsProvider = uiPrefsProvider;
        this.applicationProvider = applicationProvider;
        this.rootDetectionUtilProvider = rootDetectionUtilProvider;
        this.conversionListenerProvider = conversionListenerProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.extraProvider = extraProvider;
    }

    /**
     * Builds a presenter directly from ready values, without going through the providers.
     */
    public static SplashScreenPresenter newInstance(UIPrefs uiPrefs, SCApplication application, RootDetectionUtil rootDetectionUtil, ConversionListener conversionListener, PermissionsManager permissionsManager, SecureApiServiceRepository repository, FirebaseRemoteConfigRepository extra) {
        return new SplashScreenPresenter(uiPrefs, application, rootDetectionUtil, conversionListener, permissionsManager, repository, extra);
    }

    @Override
    public SplashScreenPresenter get() {
        // Calls every provider once per get, in constructor-argument order, so whether presenters
        // share an instance depends on each provider's scope.
        return newInstance((UIPrefs) this.uiPrefsProvider.get(), (SCApplication) this.applicationProvider.get(), (RootDetectionUtil) this.rootDetectionUtilProvider.get(), (ConversionListener) this.conversionListenerProvider.get(), (PermissionsManager) this.permissionsManagerProvider.get(), (SecureApiServiceRepository) this.repositoryProvider.get(), (FirebaseRemoteConfigRepository) this.extraProvider.get());
    }
}
