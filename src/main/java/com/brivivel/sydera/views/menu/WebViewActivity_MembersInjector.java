package com.brivivel.sydera.views.menu;

import com.brivivel.sydera.logic.usecase.network.GetCurrentNetworkConnectionUseCase;

import dagger.MembersInjector;

import kotlinx.serialization.json.Json;

/**
 * Assigns dependencies straight into the activity's fields. This must run before the fields are
 * used.
 */
public final class WebViewActivity_MembersInjector {
    public static void injectNetworkConnectionUseCase(WebViewActivity webViewActivity, GetCurrentNetworkConnectionUseCase getCurrentNetworkConnectionUseCase) {
        // The network use case is stored in the field named bindingDelegate, not in a field named
        // after the use case.
        webViewActivity.bindingDelegate = getCurrentNetworkConnectionUseCase;
    }

    /**
     * Stores the lazy holder without resolving it, so resolution is left to the first use.
     */
    public static void injectSecondaryDependency(WebViewActivity webViewActivity, Json navigatorLazy) {
        webViewActivity.navigatorLazy = navigatorLazy;
    }
}
