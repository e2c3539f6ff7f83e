/*
 * Fetches the mobile-secure JSON feeds (FAQ, mobile pages, dynamic settings and operator feed)
 * over Retrofit, each through a short-lived signed CloudFront URL built by buildSignedUrl. The FAQ
 * and pages feeds run through NetworkManager.executeCall and go through fallbackResponse, which
 * turns a null result into a response carrying a network-problem error. The settings and operator
 * feeds use the local executeCall instead, which handles ETag and 304 replies and reports a new
 * ETag back through a listener. The serviceFactory, networkManager, authenticationManager and
 * context fields must be set, as the singleton subclass does, before any public method is called,
 * since every path reads them.
 */
package com.sydera.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sydera.Constants;
import com.sydera.ConstantsServer;
import com.sydera.R;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.secureapi.DynamicSettingsResponse;
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.model.secureapi.MobilePagesFeedResponse;
import com.sydera.model.secureapi.OpcoFeedResponse;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.service.SecureApiService;
import com.sydera.utils.DateUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jets3t.service.CloudFrontService;
import org.jets3t.service.CloudFrontServiceException;
import org.jets3t.service.utils.ServiceUtils;

import retrofit2.Call;
import retrofit2.Response;

public class MobileSecureApiService {

    /**
     * Two-value status that BitmapErrorHolder pairs with a bitmap.
     */
    public enum  Error{
        OK,
        NOT_OK,
    }
    /**
     * Non-static inner class, so each instance belongs to an enclosing MobileSecureApiService; it
     * pairs a Bitmap with an Error status, and the no-argument constructor leaves both null.
     */
    public class BitmapErrorHolder {
        Bitmap bitmap;

        public void setError(Error error) {
            this.error = error;
        }

        Error error;

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }



        public BitmapErrorHolder(Bitmap bitmap, Error error) {
            this.bitmap = bitmap;
            this.error = error;
        }
        public BitmapErrorHolder() {
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Error getError() {
            return error;
        }
    }

    private String getFaqFeedPath() {
        return buildSignedUrl("faqfeed.json");
    }

    /**
     * This class leaves these dependencies null; the singleton subclass assigns them during
     * initialization.
     */
    public SCServiceFactory serviceFactory;

    NetworkManager networkManager;

    AuthenticationManager authenticationManager;

    /**
     * Returns null directly when no service is available. When the Call itself is null,
     * fallbackResponse turns the null result into a new FaqResponse holding one network-problem
     * error.
     */
    public FaqResponse getFaq() {
        FaqResponse result = new FaqResponse();

        final SecureApiService service = serviceFactory.getSecureApiService(null);

        if (service == null) {
            Log.e(logTag, "getFaq: serviceFactory.getSecureApiService() == null");
            return null;
        }

        Call<List<FaqResponse.FaqResponseObj>> faqFeed = service.getFaqs(getFaqFeedPath());

        if(faqFeed != null) {
            result.setFaqResponseObj(networkManager.executeCall(faqFeed));
        } else {
            result = null;
        }

        return fallbackResponse(result, FaqResponse.class);
    }

    private String getMobilePagesFeedPath() {
        return buildSignedUrl("mobilepagesfeed.json");
    }

    /**
     * Same flow as getFaq for the mobile pages feed; the downloaded list is stored through
     * setTcResponseObj.
     */
    public MobilePagesFeedResponse getMobilePagesFeedURL() {

        MobilePagesFeedResponse result = new MobilePagesFeedResponse();

        final SecureApiService service = serviceFactory.getSecureApiService(null);

        if (service == null) {
            Log.e(logTag, "getMobilePagesFeedURL: serviceFactory.getSecureApiService() == null");
            return null;
        }

        Call<List<MobilePagesFeedResponse.MobilePagesFeedObject>> mobilepagesfeed = service.getMobilePagesFeed(getMobilePagesFeedPath());

        if(mobilepagesfeed != null) {
            result.setTcResponseObj(networkManager.executeCall(mobilepagesfeed));
        } else {
            result = null;
        }

        return fallbackResponse(result, MobilePagesFeedResponse.class);
    }

    private static final String logTag = MobileSecureApiService.class.getCanonicalName();

    public Context context;

    /**
     * Builds baseUrl + "/mobile-secure/" + name, so "faqfeed.json" becomes
     * "<base>/mobile-secure/faqfeed.json". It then signs that URL with a CloudFront canned policy,
     * using the key pair id and the private key read from the assets file named by a string
     * resource. Returns null if signing or date parsing throws.
     */
    private String buildSignedUrl(String name) {
        String baseUrl = ConstantsServer.getUrl(context, -5);
        final String relativePath = "mobile-secure/" + name;
        String url = baseUrl + "/" + relativePath;
        String keyPairId = context.getString(R.string.amazon_cloud_key_pair_id);
        String keyRes = context.getString(R.string.amazon_cloud_key);

        // The expiry is the authentication manager's header timestamp plus
        // Constants.fiveMinutesLongMillis, so the signed URL is valid only for a short window
        // after that timestamp.
        final Date policyEndDate = new Date(authenticationManager.getHeaderTimestamp() + Constants.fiveMinutesLongMillis);
        final String dateISO8601 = DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(policyEndDate);

        byte[] keyData = new byte[]{};
        try {
            keyData = ServiceUtils.readInputStreamToBytes(context.getAssets().open(keyRes));
        } catch (IOException e) {
        }
        try {
            return CloudFrontService.signUrlCanned(url, keyPairId, keyData, ServiceUtils.parseIso8601Date(dateISO8601));
        } catch (CloudFrontServiceException e) {
            Log.e(logTag, "getMainUrl: 1", e);
        } catch (ParseException e) {
            Log.e(logTag, "getMainUrl: 2", e);
        }
        return null;
    }

    private String getDynamicSettingsPath() {
        return buildSignedUrl("dynamicsettingsfeed.json");
    }

    /**
     * Executes the call synchronously. It returns null on any exception, on an unsuccessful status
     * or on an empty body. A 304 yields a result with noChanges set and no body. A success yields
     * the body together with the response's ETag header, which may be null.
     */
    private <T> SecureApiCallResult<T> executeCall(Call<T> call) {
        try {
            Response<T> response = call.execute();
            // successful call without changes
            if (response.code() == 304) {
                return new SecureApiCallResult<>(true);
            }
            // if we've got authentication error, try to refresh token
            if (networkManager.handleErrorResponse(response, false)) {
                authenticationManager.refreshToken();
                // retry with refreshed token
                response = call.clone().execute();

                // The result of this second check is not used; if the retry still fails,
                // isSuccessful is false and the method returns null.
                networkManager.handleErrorResponse(response, true);
            }
            if (response.isSuccessful() && response.body() != null) {
                String etag = response.headers().get("ETag");
                return new SecureApiCallResult<>(response.body(), etag);
            } else {
                Log.w(logTag, "Call not successful: " + response.message());
            }

        } catch (Exception e) {
            Log.e(logTag, "Call returned exception", e);
        }
        return null;
    }

    /**
     * The given ETag goes to the service factory. A 304 returns a not-changed marker without
     * calling the listener, so the caller's stored ETag stays as it was. On a fresh download the
     * listener receives the new ETag before the parts are wrapped in a DynamicSettingsResponse. A
     * failed call returns null, while a missing service returns a fallback carrying a
     * network-problem error.
     */
    public DynamicSettingsResponse downloadDynamicSettings(String etag, MobileSecureApiManager.OnETagResponseListener onETagResponseListener) {

        DynamicSettingsResponse result;

        final SecureApiService service = serviceFactory.getSecureApiService(etag);

        if (service == null) {
            Log.e(logTag, "downloadDynamicSettings: serviceFactory.getSecureApiService() == null");
            return fallbackResponse(null, DynamicSettingsResponse.class);
        }

        SecureApiCallResult<DynamicSettingsResponse.DynamicSettingsResponsePart[]> dynamicSettingsResponse = executeCall(service.getDynamicSettings(getDynamicSettingsPath()));

        if (dynamicSettingsResponse != null) {
            if (dynamicSettingsResponse.isNoChanges()) {
                return DynamicSettingsResponse.createNotChangedResponse();
            }
            final DynamicSettingsResponse.DynamicSettingsResponsePart[] response = dynamicSettingsResponse.getResponse();
            onETagResponseListener.onETagResponse(dynamicSettingsResponse.getEtag());
            result = new DynamicSettingsResponse(context, response);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Same ETag flow as downloadDynamicSettings, applied to the operator feed. A 304 becomes
     * OpcoFeedResponse(null, true). A fresh list becomes OpcoFeedResponse(list, false) after the
     * listener receives the new ETag. A failed call gives null.
     */
    public OpcoFeedResponse getOpcoFeed(String eTag, MobileSecureApiManager.OnETagResponseListener onETagResponseListener) {
        OpcoFeedResponse result;

        final SecureApiService service = serviceFactory.getSecureApiService(eTag);

        if (service == null) {
            Log.e(logTag, "getOpcofeed: serviceFactory.getSecureApiService() == null");
            return fallbackResponse(null, OpcoFeedResponse.class);
        }

        SecureApiCallResult opcofeed = executeCall(service.getOpcoItems(buildSignedUrl("opcofeed.json")));

        if (opcofeed != null) {
            if (opcofeed.isNoChanges()) {
                return new OpcoFeedResponse(null, true);
            }
            final List response = (List) opcofeed.getResponse();
            onETagResponseListener.onETagResponse(opcofeed.getEtag());
            result = new OpcoFeedResponse(response, false);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Empty hook; the singleton subclass calls it once every field has been injected.
     */
    void afterInit() {}

    /**
     * Result of executeCall: either a body with its ETag, or, through the boolean constructor, a
     * 304 marker whose response and etag are null.
     */
    private static class SecureApiCallResult<T> {
        private T response;
        private boolean noChanges = false;
        private String etag;

        SecureApiCallResult(T response, String etag) {
            this.response = response;
            this.etag = etag;
        }

        SecureApiCallResult(boolean noChanges) {
            this.noChanges = noChanges;
        }

        public T getResponse() {
            return response;
        }

        public String getEtag() {
            return etag;
        }

        public boolean isNoChanges() {
            return noChanges;
        }
    }

    /**
     * A non-null response is returned untouched. For null, it creates a new instance of the given
     * class through its no-argument constructor and attaches a single ErrorInfo with the
     * network-problem string. If reflection throws, the trace is printed and null is returned.
     * Example: fallbackResponse(null, FaqResponse.class) gives an empty FaqResponse with one
     * custom error.
     */
    private <T extends TicketsResponse> T fallbackResponse(T inputResponse, Class<T> expecetdClass){

        T result = inputResponse;

        if (inputResponse == null) {
            try {
                result = expecetdClass.newInstance();
                result.setCustomErrors(Collections.singletonList(new ErrorInfo(null, context.getString(R.string.error_network_problem))));
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
