/*
 * Retrofit interface for the customer account API, covering registration and password emails,
 * profile details, addresses, favourites, contactless payment cards, corporate travel status and
 * association, purchase history and account closure. Every method posts one query object as the
 * request body, whether its path ends in -json or -query. Profile and address writes share
 * CustomerAccountResponse, and several deletes and settings changes share BaseHeaderResponse, so
 * those calls return no changed data. Corporate status is reachable twice on one path, once for
 * each return style.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.corporate.FinishCustomerAssociationQuery
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationQuery
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationResponse
import com.brivivel.sydera.model.customeraccount.AddContactlessPaymentCardQuery
import com.brivivel.sydera.model.customeraccount.AddContactlessPaymentCardResponse
import com.brivivel.sydera.model.customeraccount.CheckSocialCustomerExistsQuery
import com.brivivel.sydera.model.customeraccount.CheckSocialCustomerExistsResponse
import com.brivivel.sydera.model.customeraccount.CloseCustomerAccountQuery
import com.brivivel.sydera.model.customeraccount.CustomerAccountResponse
import com.brivivel.sydera.model.customeraccount.DeleteAddressQuery
import com.brivivel.sydera.model.customeraccount.DeleteCustomerContactlessCardQuery
import com.brivivel.sydera.model.customeraccount.DeleteFavouriteQuery
import com.brivivel.sydera.model.customeraccount.GetAddressesQuery
import com.brivivel.sydera.model.customeraccount.GetAddressesResponse
import com.brivivel.sydera.model.customeraccount.GetAllFormFactorsQuery
import com.brivivel.sydera.model.customeraccount.GetAllFormFactorsResponse
import com.brivivel.sydera.model.customeraccount.GetClientSessionKeyQuery
import com.brivivel.sydera.model.customeraccount.GetClientSessionKeyResponse
import com.brivivel.sydera.model.customeraccount.GetContactlessPaymentCardActivityQuery
import com.brivivel.sydera.model.customeraccount.GetContactlessPaymentCardActivityResponse
import com.brivivel.sydera.model.customeraccount.GetCustomerContactlessCardsQuery
import com.brivivel.sydera.model.customeraccount.GetCustomerContactlessCardsResponse
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusQuery
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusResponse
import com.brivivel.sydera.model.customeraccount.GetCustomerDetailsQuery
import com.brivivel.sydera.model.customeraccount.GetCustomerDetailsResponse
import com.brivivel.sydera.model.customeraccount.GetFavouritesQuery
import com.brivivel.sydera.model.customeraccount.GetFavouritesResponse
import com.brivivel.sydera.model.customeraccount.GetUserAppCodeQuery
import com.brivivel.sydera.model.customeraccount.GetUserAppCodeResponse
import com.brivivel.sydera.model.customeraccount.PurchaseHistoryQuery
import com.brivivel.sydera.model.customeraccount.PurchaseHistoryResponse
import com.brivivel.sydera.model.customeraccount.RegistrationQuery
import com.brivivel.sydera.model.customeraccount.ResendVerificationEmailQuery
import com.brivivel.sydera.model.customeraccount.SendForgottenPasswordEmailQuery
import com.brivivel.sydera.model.customeraccount.SetFavouriteAlertQuery
import com.brivivel.sydera.model.customeraccount.StoreAddressQuery
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsQuery
import com.brivivel.sydera.model.customeraccount.StoreFavouriteQuery
import com.brivivel.sydera.model.customeraccount.StoreFavouriteResponse
import com.brivivel.sydera.model.customeraccount.UpdateCustomerContactlessCardQuery
import com.brivivel.sydera.model.customeraccount.UpdateCustomerContactlessCardResponse
import com.brivivel.sydera.model.customeraccount.VerifyPasswordQuery

import io.reactivex.Single

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Customer account endpoints. Paths carry their own v2 or v3 prefix, so version changes are per
 * method. Call methods return a Retrofit Call; the rest return the Single type.
 */
interface CustomerAccountService {

    /**
     * Returns the shared CustomerAccountResponse rather than a registration-specific type, the
     * same shape verifyPassword and the address writes use.
     */
    @POST("v2/customer-account/registration-json")
    fun register(@Body registrationQuery: RegistrationQuery): Call<CustomerAccountResponse>

    /**
     * Sits under v3 while most account calls stay on v2; its query and response types are used by
     * no other method here.
     */
    @POST("v3/customer-account/getClientSessionKey-json")
    fun getClientSessionKey(@Body query: GetClientSessionKeyQuery): Call<GetClientSessionKeyResponse>

    /**
     * Returning the same CustomerAccountResponse as register lets one response handler serve both.
     */
    @POST("v2/customer-account/verifyPassword-json")
    fun verifyPassword(@Body query: VerifyPasswordQuery): Call<CustomerAccountResponse>

    /**
     * Read side of the address calls; storeAddress and deleteAddress return
     * CustomerAccountResponse rather than a GetAddressesResponse, so an updated list needs another
     * call here.
     */
    @POST("v2/customer-account/getAddresses-json")
    fun getAddresses(@Body getAddressesQuery: GetAddressesQuery): Call<GetAddressesResponse>

    /**
     * Returns Single instead of Call, so the caller's handling differs from the Call-based methods.
     */
    @POST("v2/customer-account/storeCustomerFavourite-json")
    fun storeFavourite(@Body query: StoreFavouriteQuery): Single<StoreFavouriteResponse>

    /**
     * Triggers a verification email; the reply is the generic CustomerAccountResponse, with no
     * email-specific result type, as with sendForgottenPasswordEmail.
     */
    @POST("v2/customer-account/resendVerificationEmail-json")
    fun resendVerificationEmail(@Body query: ResendVerificationEmailQuery): Call<CustomerAccountResponse>

    @POST("v2/customer-account/sendForgottenPasswordEmail-json")
    fun sendForgottenPasswordEmail(@Body query: SendForgottenPasswordEmailQuery): Call<CustomerAccountResponse>

    /**
     * Same path and query type as getCustomerCorporateStatus, returned as Single; if the path or
     * types change, both declarations need the same change.
     */
    @POST("v2/customer-account/getCustomerCorporateStatus-json")
    fun getCustomerCorporateStatusRx(@Body query: GetCustomerCorporateStatusQuery): Single<GetCustomerCorporateStatusResponse>

    /**
     * Every contactless card method returns Single; adding, reading and updating have their own
     * response types, while deleting returns only BaseHeaderResponse.
     */
    @POST("v2/customer-account/addContactlessPaymentCard-json")
    fun addContactlessPaymentCard(@Body query: AddContactlessPaymentCardQuery): Single<AddContactlessPaymentCardResponse>

    /**
     * Uses v3 and a -query suffix, while finishCorporateTravelAssociation stays on v2 with
     * FinishCustomerAssociationQuery and returns only BaseHeaderResponse.
     */
    @POST("v3/customer-account/storeCustomerCorporateTravelAssociation-query")
    fun storeCorporateTravelAssociation(@Body query: StoreCustomerCorporateTravelAssociationQuery): Single<StoreCustomerCorporateTravelAssociationResponse>

    /**
     * Being a Single, the request is sent on subscription, and each new subscription sends it
     * again.
     */
    @POST("v2/customer-account/getPurchaseHistory-json")
    fun getPurchaseHistory(@Body query: PurchaseHistoryQuery): Single<PurchaseHistoryResponse>

    @POST("v2/customer-account/getUserAppCode-json")
    fun getUserAppCode(@Body query: GetUserAppCodeQuery): Call<GetUserAppCodeResponse>

    @POST("v2/customer-account/getContactlessPaymentCardActivity-json")
    fun getContactlessPaymentCardActivity(@Body query: GetContactlessPaymentCardActivityQuery): Single<GetContactlessPaymentCardActivityResponse>

    /**
     * Details are read through their own response type but written back through
     * storeCustomerDetails, whose reply is the generic CustomerAccountResponse.
     */
    @POST("v2/customer-account/getCustomerDetails-json")
    fun getCustomerDetails(@Body getCustomerDetailsQuery: GetCustomerDetailsQuery): Call<GetCustomerDetailsResponse>

    @POST("v2/customer-account/deleteCustomerFavourite-json")
    fun deleteFavourite(@Body query: DeleteFavouriteQuery): Single<BaseHeaderResponse>

    @POST("v2/customer-account/checkSocialCustomerExists-json")
    fun checkSocialCustomerExists(@Body query: CheckSocialCustomerExistsQuery): Single<CheckSocialCustomerExistsResponse>

    @POST("v2/customer-account/deleteAddress-json")
    fun deleteAddress(@Body query: DeleteAddressQuery): Call<CustomerAccountResponse>

    /**
     * Setting an alert and deleting a favourite both return BaseHeaderResponse, so neither returns
     * the changed favourite and getFavourites is needed to read it again.
     */
    @POST("v2/customer-account/setFavouriteAlert-json")
    fun setFavouriteAlert(@Body query: SetFavouriteAlertQuery): Single<BaseHeaderResponse>

    @POST("v2/customer-account/finishCustomerCorporateTravelAssociation-query")
    fun finishCorporateTravelAssociation(@Body query: FinishCustomerAssociationQuery): Single<BaseHeaderResponse>

    @POST("v2/customer-account/updateCustomerContactlessCard-json")
    fun updateContactlessCard(@Body query: UpdateCustomerContactlessCardQuery): Single<UpdateCustomerContactlessCardResponse>

    @POST("v2/customer-account/getCustomerContactlessCards-json")
    fun getContactlessCards(@Body query: GetCustomerContactlessCardsQuery): Single<GetCustomerContactlessCardsResponse>

    @POST("v2/customer-account/getAllFormFactors-json")
    fun getAllFormFactors(@Body query: GetAllFormFactorsQuery): Single<GetAllFormFactorsResponse>

    @POST("v2/customer-account/storeCustomerDetails-json")
    fun storeCustomerDetails(@Body query: StoreCustomerDetailsQuery): Call<CustomerAccountResponse>

    @POST("v2/customer-account/deleteContactlessPaymentCard-json")
    fun deleteContactlessCard(@Body query: DeleteCustomerContactlessCardQuery): Single<BaseHeaderResponse>

    @POST("v2/customer-account/getCustomerCorporateStatus-json")
    fun getCustomerCorporateStatus(@Body query: GetCustomerCorporateStatusQuery): Call<GetCustomerCorporateStatusResponse>

    @POST("v2/customer-account/getCustomerFavourites-json")
    fun getFavourites(@Body query: GetFavouritesQuery): Single<GetFavouritesResponse>

    /**
     * Returns only BaseHeaderResponse, and no method in this interface reverses a closure.
     */
    @POST("v2/customer-account/closeCustomerAccount-json")
    fun closeAccount(@Body query: CloseCustomerAccountQuery): Single<BaseHeaderResponse>

    /**
     * Returns CustomerAccountResponse, the same type deleteAddress returns, not the address list.
     */
    @POST("v2/customer-account/storeAddress-json")
    fun storeAddress(@Body query: StoreAddressQuery): Call<CustomerAccountResponse>
}
