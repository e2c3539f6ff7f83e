/*
 * Holds Cardinal configuration in plain fields: each setter stores its argument unchecked, and
 * each getter returns that value or the field default.
 */
package com.cardinalcommerce.cardinalmobilesdk.models;

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType;

import org.json.JSONArray;

/**
 * Stand-in for the Cardinal Mobile SDK's CardinalConfigurationParameters (not served by any registry):
 * the environment, render and UI types the SDK is configured with.
 */
public class CardinalConfigurationParameters {
    private CardinalEnvironment environment = CardinalEnvironment.PRODUCTION;
    private JSONArray renderType = new JSONArray();
    private CardinalUiType uiType = CardinalUiType.BOTH;
    private boolean enableQuickAuth;

    public CardinalEnvironment getEnvironment() {
        return environment;
    }

    public void setEnvironment(CardinalEnvironment environment) {
        this.environment = environment;
    }

    public JSONArray getRenderType() {
        return renderType;
    }

    public void setRenderType(JSONArray renderType) {
        this.renderType = renderType;
    }

    public CardinalUiType getUiType() {
        return uiType;
    }

    public void setUiType(CardinalUiType uiType) {
        this.uiType = uiType;
    }

    public boolean isEnableQuickAuth() {
        return enableQuickAuth;
    }

    public void setEnableQuickAuth(boolean enableQuickAuth) {
        this.enableQuickAuth = enableQuickAuth;
    }
}
