/*
 * Static helpers set the web view activity's network-connection use case and its kotlinx Json
 * field by direct assignment, one helper per field. The caller supplies both values, and those
 * fields must be reachable from this package.
 */
package com.brivivel.sydera.views.menu;

import com.brivivel.sydera.logic.usecase.network.GetCurrentNetworkConnectionUseCase;

import dagger.MembersInjector;

import kotlinx.serialization.json.Json;

public final class WebViewActivity_MembersInjector {
    public static void injectGetCurrentNetworkConnectionUseCase(WebViewActivity webViewActivity, GetCurrentNetworkConnectionUseCase getCurrentNetworkConnectionUseCase) {
        webViewActivity.getCurrentNetworkConnectionUseCase = getCurrentNetworkConnectionUseCase;
    }

    public static void injectJson(WebViewActivity webViewActivity, Json json) {
        webViewActivity.json = json;
    }
}
