/*
 * Dagger factory for SplashScreenPresenter. get reads seven providers once each and casts them to
 * UI prefs, application, root detection, conversion listener, permissions manager, secure API
 * repository and remote-config repository. It passes them positionally to newInstance, which calls
 * the presenter constructor.
 */
package com.brivivel.sydera.views.start;

import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.RootDetectionUtil;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.model.corporate.ConversionListener;
import com.brivivel.sydera.model.preferences.UIPrefs;

import remoteconfig.FirebaseRemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenPresenter_Factory implements Factory {
    private Provider prefsProvider;

    private Provider applicationProvider;

    private Provider rootDetectionProvider;

    private Provider listenerProvider;

    private Provider permissionsProvider;

    private Provider repositoryProvider;

    /**
     * appRateManagerProvider supplies a FirebaseRemoteConfigRepository, which newInstance receives
     * under the parameter name appRateManager.
     */
    private Provider appRateManagerProvider;

    public static SplashScreenPresenter newInstance(UIPrefs uIPrefs, SCApplication application,
            RootDetectionUtil rootDetectionUtil, ConversionListener conversionListener,
            PermissionsManager permissionsManager, SecureApiServiceRepository secureServiceRepository,
            FirebaseRemoteConfigRepository appRateManager) {
        return new SplashScreenPresenter(uIPrefs, application, rootDetectionUtil, conversionListener, permissionsManager, secureServiceRepository, appRateManager);
    }

    @Override
    public SplashScreenPresenter get() {
        // Provider reads run left to right in argument order, and a provider returning the wrong
        // type throws ClassCastException before the presenter is constructed.
        return newInstance(((UIPrefs) (prefsProvider.get())), ((SCApplication) (applicationProvider.get())), ((RootDetectionUtil) (rootDetectionProvider.get())), ((ConversionListener) (listenerProvider.get())), ((PermissionsManager) (permissionsProvider.get())), ((SecureApiServiceRepository) (repositoryProvider.get())), ((FirebaseRemoteConfigRepository) (appRateManagerProvider.get())));
    }
}
