/*
 * Fetches FAQ, mobile pages (terms and conditions), dynamic settings and the operating-company
 * feed from the secure API service. For FAQ and pages it falls back to cached copies when the
 * network result is missing or unsuccessful. Those two are cached in cachePrefs as JSON strings: a
 * successful response is written back, and a failed one is replaced by the cached version. Dynamic
 * settings are cached as JSON in the database under a fixed key. The settings ETag is sent only
 * while that cache entry parses. The opco feed uses its own ETag and refreshes the database items
 * on success. The fields are filled by the singleton subclass.
 */
package com.sydera.logic;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.model.preferences.CachePrefs_;
import com.sydera.model.secureapi.DynamicSettingsResponse;
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.model.secureapi.MobilePagesFeedResponse;
import com.sydera.model.secureapi.OpcoFeedResponse;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class MobileSecureApiManager {
    private static final String TAG = MobileSecureApiManager.class.getCanonicalName();

    /**
     * Package-visible like the next two fields, so the singleton subclass can inject them.
     */
    CachePrefs_ cachePrefs;

    MobileSecureApiService apiService;

    DatabaseManager databaseManager;

    /**
     * Single-method callback for an ETag received from the server.
     */
    public interface OnETagResponseListener {
        void onETagResponse(String eTag);
    }

    public MobileSecureApiManager() {
    }

    /**
     * Order: network, then the cached FAQ list when the network gave no list, then store and
     * return if successful. Otherwise the full cached response is preferred. The unsuccessful
     * response is returned only if that cache is empty or unreadable, so the result may be null.
     */
    public FaqResponse getFaq() {
        FaqResponse faqResponse = apiService.getFaq();
        if (faqResponse == null || faqResponse.getFaqResponseObj() == null) {
            faqResponse = restoreFaqFromResponseObject();
        }
        if (faqResponse != null && faqResponse.success()) {
            storeFaq(faqResponse);
            return faqResponse;
        }
        FaqResponse restoredFaqResponse = restoreFaq();
        return restoredFaqResponse != null ? restoredFaqResponse : faqResponse;
    }

    /**
     * Writes two cache entries, the whole response and just its list. A failure while writing the
     * second still leaves the first updated.
     */
    private void storeFaq(FaqResponse faqResponse) {
        if (faqResponse != null && faqResponse.getFaqResponseObj() != null) {
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                String faqJsonStr = objectMapper.writeValueAsString(faqResponse);
                cachePrefs.getApplicationFAQ().put(faqJsonStr);
                String faqResponseObjString = objectMapper.writeValueAsString(faqResponse.getFaqResponseObj());
                cachePrefs.getApplicationFAQResponseObject().put(faqResponseObjString);
            } catch (JsonProcessingException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "storeFAQ: JsonProcessingException", e);
            }
        }
    }

    /**
     * Parses the whole-response entry. An empty or unreadable entry gives null.
     */
    private FaqResponse restoreFaq() {
        if (!TextUtils.isEmpty(cachePrefs.getApplicationFAQ().get())) {
            try {
                ObjectMapper objectMapper = getObjectMapper();
                FaqResponse faqResponse = objectMapper.readValue(cachePrefs.getApplicationFAQ().get(), FaqResponse.class);
                return faqResponse;
            } catch (JsonParseException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreFAQ: JsonParseException", e);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreFAQ: IOException", e);
            }
        }
        return null;
    }

    /**
     * Rebuilds a response from the stored list alone. An empty list or a parse failure gives null.
     */
    private FaqResponse restoreFaqFromResponseObject() {
        if (!TextUtils.isEmpty(cachePrefs.getApplicationFAQResponseObject().get())) {
            try {
                FaqResponse faqResponse = new FaqResponse();
                ObjectMapper objectMapper = getObjectMapper();
                List<FaqResponse.FaqResponseObj> faqResponseObjList = objectMapper.readValue(
                        cachePrefs.getApplicationFAQResponseObject().getOr(""),
                        objectMapper.getTypeFactory().constructCollectionType(List.class, FaqResponse.FaqResponseObj.class));
                if (faqResponseObjList != null && faqResponseObjList.size() > 0) {
                    faqResponse.setFaqResponseObj(faqResponseObjList);
                    return faqResponse;
                }
            } catch (JsonParseException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreFAQFromResponseObject: JsonParseException", e);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreFAQFromResponseObject: IOException", e);
            }
        }
        return null;
    }

    /**
     * Follows the same fallback order as getFaq, but only the list is ever cached, so both restore
     * paths read the same entry.
     */
    public MobilePagesFeedResponse getMobilePagesFeedURL() {
        MobilePagesFeedResponse mobilePagesFeedResponse = apiService.getMobilePagesFeedURL();
        if (mobilePagesFeedResponse == null || mobilePagesFeedResponse.getTcResponseObj() == null) {
            mobilePagesFeedResponse = restoreTermsAndConditionsFromObject();
        }
        if (mobilePagesFeedResponse != null && mobilePagesFeedResponse.success()) {
            storeTermsAndConditions(mobilePagesFeedResponse);
            return mobilePagesFeedResponse;
        }
        MobilePagesFeedResponse restoredMobilePagesFeedResponse = restoreTermsAndConditions();
        return restoredMobilePagesFeedResponse != null ? restoredMobilePagesFeedResponse : mobilePagesFeedResponse;
    }

    /**
     * Only the list is stored, not the whole response.
     */
    private void storeTermsAndConditions(MobilePagesFeedResponse mobilePagesFeedResponse) {
        if (mobilePagesFeedResponse != null && mobilePagesFeedResponse.getTcResponseObj() != null) {
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                String termsAndConditionStr = objectMapper.writeValueAsString(mobilePagesFeedResponse.getTcResponseObj());
                cachePrefs.getApplicaitonTermsAndConditionsObject().put(termsAndConditionStr);
            } catch (JsonProcessingException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "storeTermsAndConditions: JsonProcessingException", e);
            }
        }
    }

    private MobilePagesFeedResponse restoreTermsAndConditions() {
        // The check and the parse both read the terms and conditions key.
        if (!TextUtils.isEmpty(cachePrefs.getApplicaitonTermsAndConditionsObject().get())) {
            try {
                // Empty or unparsable content is logged and gives null.
                ObjectMapper objectMapper = getObjectMapper();
                MobilePagesFeedResponse mobilePagesFeedResponse = objectMapper.readValue(
                        cachePrefs.getApplicaitonTermsAndConditionsObject().get(), MobilePagesFeedResponse.class);
                return mobilePagesFeedResponse;
            } catch (JsonParseException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreTermsAndConditions: JsonParseException", e);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreTermsAndConditions: IOException", e);
            }
        }
        return null;
    }

    /**
     * Wraps the stored list in a new response. An empty list or a parse failure gives null.
     */
    private MobilePagesFeedResponse restoreTermsAndConditionsFromObject() {
        if (!TextUtils.isEmpty(cachePrefs.getApplicaitonTermsAndConditionsObject().get())) {
            try {
                MobilePagesFeedResponse mobilePagesFeedResponse = new MobilePagesFeedResponse();
                ObjectMapper objectMapper = getObjectMapper();
                List<MobilePagesFeedResponse.MobilePagesFeedObject> termsAndConditions = objectMapper.readValue(
                        cachePrefs.getApplicaitonTermsAndConditionsObject().get(),
                        objectMapper.getTypeFactory().constructCollectionType(List.class, MobilePagesFeedResponse.MobilePagesFeedObject.class));
                if (termsAndConditions != null && termsAndConditions.size() > 0) {
                    mobilePagesFeedResponse.setTcResponseObj(termsAndConditions);
                    return mobilePagesFeedResponse;
                }
            } catch (JsonParseException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreTermsAndConditionsFromObject: JsonParseException", e);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreTermsAndConditionsFromObject: IOException", e);
            }
        }
        return null;
    }

    /**
     * Uses the factory's camel-case mapper. An empty string or a parse failure returns null.
     */
    public <T extends Serializable> T restoreValueFromSettings(String jsonStr, Class<T> clazz) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase);
                T response = objectMapper.readValue(jsonStr, clazz);
                return response;
            } catch (JsonParseException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreValueFromSettings:" + clazz.getSimpleName() + " JsonParseException", e);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                Log.e(TAG, "restoreValueFromSettings:" + clazz.getSimpleName() + " IOException", e);
            }
        }
        return null;
    }

    /**
     * Returns the JSON text, or null when serialization fails; the initial empty string is always
     * replaced.
     */
    private <T extends Serializable>String storeValueToString(T value) {
        String out = "";
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            out = objectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            ThrowableExtension.printStackTrace(e);
            Log.e(TAG, "storeValueToString: JsonProcessingException", e);
            out = null;
        }
        return out;
    }

    public void refresh() {
        // The download result is discarded.
        downloadOpcoFeed();
    }

    public DynamicSettingsResponse getDynamicSettings() {
        String token = cachePrefs.getSettingsETag().get();
        // Ensure eTag and cache not out of step. If they are out of step then empty the eTag
        if (token != null && getDynamicSettingsFromCache() == null) {
            token = null;
        }
        // The callback saves any new ETag. The returned settings are not cached here; callers must
        // pass them to saveDynamicSettings.
        return apiService.downloadDynamicSettings(token, (String etag) -> cachePrefs.getSettingsETag().put(etag));
    }

    public void saveDynamicSettings(DynamicSettingsResponse dynamicSettingsResponse) {
        // Null responses and responses with errors are not saved, so the previous cache entry
        // stays in place.
        if (dynamicSettingsResponse != null && !dynamicSettingsResponse.hasErrors()) {
            //create Json DB entry
            databaseManager.setStringKeyValue(null, "ou2i3u4o2u", storeValueToString(dynamicSettingsResponse));
        }
    }

    /**
     * Returns null when nothing is stored or the entry cannot be parsed.
     */
    public DynamicSettingsResponse getDynamicSettingsFromCache() {
        return restoreValueFromSettings(databaseManager.getStringKeyValue(
                null, "ou2i3u4o2u"), DynamicSettingsResponse.class);
    }

    /**
     * Return poll time.
     * @return server polling time if enabled, else the default polling time.
     */
    public long getPollingTimeOrDefault() {
        // Example: cached settings with the timer enabled and a value of 30000 give 30000. A
        // missing cache or a disabled timer gives 60000.
        DynamicSettingsResponse dynamicSettingsResponse = getDynamicSettingsFromCache();
        return dynamicSettingsResponse != null && dynamicSettingsResponse.isPollTimerEnabled()
                ? dynamicSettingsResponse.getPollTimer() : 60000L;
    }

    /**
     * Sends the stored ETag, and any new ETag is saved through the callback. Opco items are
     * refreshed only for an error-free response, and the return value tells whether that happened.
     */
    private boolean downloadOpcoFeed() {
        Log.v(TAG, "Downloading opco feed");
        OpcoFeedResponse response = apiService.getOpcoFeed(
                cachePrefs.getOpcoCodesETag().get(), (etag) -> cachePrefs.getOpcoCodesETag().put(etag));
        if (response != null && !response.hasErrors()) {
            databaseManager.refreshOpcoItems(true, response.getOpcoItems());
            return true;
        }
        return false;
    }

    /**
     * Mapper used when reading cached FAQ and terms. It maps Pascal-case names onto camel-case
     * fields and ignores unknown properties, so extra fields in stored JSON do not fail the parse.
     */
    @NonNull
    private ObjectMapper getObjectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setPropertyNamingStrategy(PropertyNamingStrategy.PASCAL_CASE_TO_CAMEL_CASE);
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        return objectMapper;
    }
}
