package com.cardinalcommerce.cardinalmobilesdk.services;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

/**
 * Stand-in for the Cardinal Mobile SDK's CardinalValidateReceiver (not served by any registry).
 */
public interface CardinalValidateReceiver {
    void onValidated(Context currentContext, ValidateResponse validateResponse, String serverJwt);
}
