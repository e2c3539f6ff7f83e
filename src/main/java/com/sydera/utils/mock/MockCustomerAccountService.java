package com.sydera.utils.mock;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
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
import com.sydera.service.CustomerAccountService;

import retrofit2.Call;
import retrofit2.http.Body;

public class MockCustomerAccountService extends MockService implements CustomerAccountService {

    /**
     * Both arguments go to MockService; the mapper must be non-null, because every loadFromFile
     * call parses with it.
     */
    public MockCustomerAccountService(Context context, ObjectMapper mapper) {
        super(context, mapper);
    }

    @Override
    public Call<CustomerAccountResponse> register(@Body RegistrationQuery registrationQuery) {
        // The chained getters need the registration request and its customer details to be
        // non-null, or a NullPointerException is thrown. The fixed test address gets the
        // email-in-use response and every other address the success file; for example, a new
        // address returns SampleRegisterSuccessResponse.json.
        if("tester@mail.example".equals(registrationQuery.getRegistrationRequest().getCustomerDetails().getEmailAddress())){
            return loadFromFile("SampleRegisterResponseEmailInUse.json", CustomerAccountResponse.class);
        }
        return loadFromFile("SampleRegisterSuccessResponse.json", CustomerAccountResponse.class);
    }

    @Override
    public Call<CustomerAccountResponse> verifyPassword(@Body VerifyPasswordQuery verifyPasswordQuery) {
        // Any password is accepted, because the query is never read.
        return loadFromFile("SampleLoginOkResponse.json", CustomerAccountResponse.class);
    }

    @Override
    public Call<CustomerAccountResponse> sendForgottenPasswordEmail(@Body SendForgottenPasswordEmailQuery forgottenPasswordQuery) {
        // Here the fixed test address is the one that succeeds with the email-sent response, while
        // every other address gets the not-sent response, the reverse of how register treats it.
        if("tester@mail.example".equals(forgottenPasswordQuery.getSendForgottenPasswordEmailRequest().getEmail())){
            return loadFromFile("SampleForgottenPasswordEmailSentResponse.json", CustomerAccountResponse.class);
        }
        return loadFromFile("SampleForgottenPasswordEmailNotSentResponse.json", CustomerAccountResponse.class);
    }

    @Override
    public Call<CustomerAccountResponse> storeCustomerDetails(@Body StoreCustomerDetailsQuery storeCustomerDetailsQuery) {
        return loadFromFile("SampleLoginOkResponse.json", CustomerAccountResponse.class);
    }

    @Override
    public Call<CustomerAccountResponseDetails> getCustomerDetails2(@Body CustomerDetailsQuery customerDetailsQuery) {
        // The asset names for the details and addresses responses start in lower case and must
        // match the files in assets exactly.
        return loadFromFile("sampleGetCustomerDetailsResponse.json", CustomerAccountResponseDetails.class);
    }
    @Override
    public Call<CustomerAddressesResponse> getCustomerAddresses(@Body CustomerAddressesQuery customerAddressesQuery) {
        return loadFromFile("sampleCustomerAddressesResponse.json", CustomerAddressesResponse.class);
    }

    @Override
    public Call<CustomerAccountResponse> storeCustomerAddress(@Body StoreCustomerAddressQuery storeCustomerAddressQuery) {
        return null;
    }

    @Override
    public Call<CustomerAccountResponse> deleteCustomerAddress(@Body DeleteCustomerAddressQuery deleteCustomerAddressQuery) {
        // if this is true return success message otherwise return fail message.
        if("6d72bd7b-c9bf-4bdb-9fef-b6d4a16f38c8".equals(deleteCustomerAddressQuery.getRequest().getAddressUuid())){
            // Success reuses the generic login-OK payload instead of a delete-specific file.
            return loadFromFile("SampleLoginOkResponse.json", CustomerAccountResponse.class);
        }else {
            // Every other UUID, including a null one, gets the error asset; a null request or
            // getRequest() result throws before the comparison.
            return loadFromFile("sampleCustomerAddressDeleteResponseError.json", CustomerAccountResponse.class);
        }
    }

    @Override
    public Call<CustomerAccountResponse> resendVerificationEmail(@Body ResendVerificationEmailQuery resendVerificationEmailQuery) {
        return loadFromFile("SampleLoginOkResponse.json", CustomerAccountResponse.class);
    }

    @Override
    public Call<CustomerFavouritesResponse> getCustomerFavourites(@Body CustomerFavouritesQuery customerFavouritesQuery) {
        // The login-OK JSON is parsed here as a CustomerFavouritesResponse, so how unmatched
        // properties are treated depends on the configuration of the injected mapper.
        return loadFromFile("SampleLoginOkResponse.json", CustomerFavouritesResponse.class);
    }

    @Override
    public Call<CustomerFavouritesResponse> storeCustomerFavourite(@Body StoreCustomerFavouriteQuery storeCustomerFavouriteQuery) {
        return loadFromFile("SampleLoginOkResponse.json", CustomerFavouritesResponse.class);
    }

    @Override
    public Call<CustomerFavouritesResponse> deleteCustomerFavourite(@Body DeleteCustomerFavouriteQuery deleteCustomerFavouriteQuery) {
        return loadFromFile("SampleLoginOkResponse.json", CustomerFavouritesResponse.class);
    }
}
