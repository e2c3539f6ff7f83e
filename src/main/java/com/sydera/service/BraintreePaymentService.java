/*
 * Declares Retrofit POST calls for the Braintree payment endpoints: reading the vault, storing and
 * deleting payment methods, and fetching a client token. Each call sends its query object as the
 * request body.
 */
package com.sydera.service;

import com.sydera.model.braintreepayment.DeletePaymentMethodQuery;
import com.sydera.model.braintreepayment.GetClientTokenQuery;
import com.sydera.model.braintreepayment.GetClientTokenResponse;
import com.sydera.model.braintreepayment.GetVaultQuery;
import com.sydera.model.braintreepayment.GetVaultResponse;
import com.sydera.model.braintreepayment.StorePaymentMethodInVaultQuery;
import com.sydera.model.braintreepayment.StorePaymentMethodInVaultResponse;
import com.sydera.model.tickets.TicketsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BraintreePaymentService {
    @POST("getVault-query")
    Call<GetVaultResponse> getVault(@Body GetVaultQuery requestObject);

    @POST("storePaymentMethodInVault")
    Call<StorePaymentMethodInVaultResponse> storePaymentMethodInVault(@Body StorePaymentMethodInVaultQuery requestObject);

    /**
     * A deleted payment method is decoded as a TicketsResponse rather than a Braintree-specific
     * type.
     */
    @POST("deletePaymentMethod-json")
    Call<TicketsResponse> deletePaymentMethod(@Body DeletePaymentMethodQuery paymentMethodQuery);

    @POST("getClientToken-query")
    Call<GetClientTokenResponse> getClientToken(@Body GetClientTokenQuery getClientTokenQuery);
}
