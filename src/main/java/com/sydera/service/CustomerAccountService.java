/*
 * Declares the Retrofit calls for customer account upkeep: addresses, personal details,
 * favourites, registration, verification and forgotten-password emails, and password checks. Every
 * call is a POST to a "-json" path, with its query object as the body. The address, details,
 * registration and email operations decode into the shared CustomerAccountResponse, while the
 * favourite calls decode into CustomerFavouritesResponse.
 */
package com.sydera.service;

import com.sydera.model.customeraccount.CustomerAccountResponse;
import com.sydera.model.customeraccount.CustomerAccountResponseDetails;
import com.sydera.model.customeraccount.CustomerAddressesQuery;
import com.sydera.model.customeraccount.CustomerAddressesResponse;
import com.sydera.model.customeraccount.CustomerDetailsQuery;
import com.sydera.model.customeraccount.CustomerFavouritesQuery;
import com.sydera.model.customeraccount.CustomerFavouritesResponse;
import com.sydera.model.customeraccount.DeleteCustomerAddressQuery;
import com.sydera.model.customeraccount.DeleteCustomerFavouriteQuery;
import com.sydera.model.customeraccount.RegistrationQuery;
import com.sydera.model.customeraccount.ResendVerificationEmailQuery;
import com.sydera.model.customeraccount.SendForgottenPasswordEmailQuery;
import com.sydera.model.customeraccount.StoreCustomerAddressQuery;
import com.sydera.model.customeraccount.StoreCustomerDetailsQuery;
import com.sydera.model.customeraccount.StoreCustomerFavouriteQuery;
import com.sydera.model.customeraccount.VerifyPasswordQuery;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerAccountService {

    @POST("getAddresses-json")
    Call<CustomerAddressesResponse> getCustomerAddresses(@Body CustomerAddressesQuery request);

    /**
     * Details come back as CustomerAccountResponseDetails, a different type from the
     * CustomerAccountResponse that storeCustomerDetails returns.
     */
    @POST("getCustomerDetails-json")
    Call<CustomerAccountResponseDetails> getCustomerDetails2(@Body CustomerDetailsQuery request);

    @POST("getCustomerFavourites-json")
    Call<CustomerFavouritesResponse> getCustomerFavourites(@Body CustomerFavouritesQuery request);

    /**
     * Deleting an address returns the generic account response, not CustomerAddressesResponse.
     */
    @POST("deleteAddress-json")
    Call<CustomerAccountResponse> deleteCustomerAddress(@Body DeleteCustomerAddressQuery request);

    /**
     * Storing and deleting a favourite decode into the same CustomerFavouritesResponse type as the
     * fetch call.
     */
    @POST("deleteCustomerFavourite-json")
    Call<CustomerFavouritesResponse> deleteCustomerFavourite(@Body DeleteCustomerFavouriteQuery request);

    @POST("registration-json")
    Call<CustomerAccountResponse> register(@Body RegistrationQuery request);

    @POST("resendVerificationEmail-json")
    Call<CustomerAccountResponse> resendVerificationEmail(@Body ResendVerificationEmailQuery request);

    @POST("sendForgottenPasswordEmail-json")
    Call<CustomerAccountResponse> sendForgottenPasswordEmail(@Body SendForgottenPasswordEmailQuery request);

    @POST("storeAddress-json")
    Call<CustomerAccountResponse> storeCustomerAddress(@Body StoreCustomerAddressQuery request);

    @POST("storeCustomerDetails-json")
    Call<CustomerAccountResponse> storeCustomerDetails(@Body StoreCustomerDetailsQuery request);

    @POST("storeCustomerFavourite-json")
    Call<CustomerFavouritesResponse> storeCustomerFavourite(@Body StoreCustomerFavouriteQuery request);

    /**
     * Password verification returns the generic CustomerAccountResponse, like the other account
     * operations.
     */
    @POST("verifyPassword-json")
    Call<CustomerAccountResponse> verifyPassword(@Body VerifyPasswordQuery request);
}
