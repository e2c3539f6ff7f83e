/*
 * Sends named analytics events to AppsFlyer, checking them against a catalogue loaded from the
 * appsflyer.json asset. loadTags fills tags with each allowed event name and the value keys it
 * expects. sendTag drops events that are disabled or not in the catalogue, warns about missing
 * expected keys but still sends, and passes the caller's map to trackEvent. AppsFlyerTagBuilder
 * assembles the value map for a call. The subclass's init sets context and sendAllowed and loads
 * the tag map before the instance is handed out.
 */
package com.sydera.logic;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.sydera.utils.CLog;
import com.sydera.utils.FileUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Used to send tags to AppsFlyer
 */
public class AnalyticsAppsFlyerManager{

    public Map<String, AppsFlyerTag> tags;
    Context context;

    private final String logTag = this.getClass().getCanonicalName();

    void loadTags()
    {
        // If the asset is missing, tags stays null and every later sendTag reports that no such
        // tag exists.
        String jsonText = FileUtils.readAssetText("appsflyer.json", context);
        if (jsonText != null) {
            tags = FileUtils.parseJsonMap(jsonText,String.class, AppsFlyerTag.class);
        } else {
            CLog.warn(logTag, "no appsflyer.json !");
        }
    }

    /**
     *
     * @param tagName AppsFlyer tag name
     * @param tagValues key-value pairs sent along with the tag
     */
    public void sendTag(String tagName, AppsFlyerTag tagValues) {
        if(sendAllowed) {
            CLog.debug(logTag, "appsflyer try " + tagName);
            if (tags != null && tags.containsKey(tagName)) {
                AppsFlyerTag requiredValues = tags.get(tagName);
                Map<String, Object> values = new HashMap<>();

                // Only the keys of the catalogue entry matter here; its values are ignored. A
                // missing key produces a warning, not a refusal.
                if (requiredValues.getValues() != null && !requiredValues.getValues().isEmpty()) {
                    if (tagValues != null && tagValues.getValues() != null) {
                        HashMap<String, Object> real = tagValues.getValues();
                        for (String key : requiredValues.getValues().keySet()) {
                            if (!real.containsKey(key)) {
                                CLog.warn(logTag, "missing key " + key + " value for " + tagName);
                            }
                        }
                    } else {
                        CLog.warn(logTag, "missing additional data for " + tagName);
                    }
                }

                if (tagValues != null && tagValues.getValues() != null) {
                    // When the caller supplies no map, the empty HashMap created above is sent
                    // instead.
                    values = tagValues.getValues();
                }
                AppsFlyerLib.getInstance().trackEvent(context, tagName, values);
                CLog.warn(logTag,"appsflyer tag " + tagName );
            } else {
                CLog.warn(logTag, "appsflyer no tag with such name !!!");
            }
        } else {
            CLog.debug(logTag, "appsflyer send not allowed: " + tagName);
        }

    }
    /**
     * Defaults to false, so events are only logged until init reads the resource flag.
     */
    boolean sendAllowed;
    public static class AppsFlyerTag implements Serializable {

        String name;
        public HashMap<String,Object> values = new HashMap<>();

        public void setName(String name) {
            this.name = name;
        }

        public void setValues(HashMap<String, Object> values) {
            this.values = values;
        }

        public String getName() {
            return this.name;
        }

        public HashMap<String, Object> getValues() {
            return this.values;
        }
    }

    public static class AppsFlyerTagBuilder implements Serializable {
        private AppsFlyerTag appsFlyerTag = new AppsFlyerTag();

        public static AppsFlyerTagBuilder builder() {
            return new AppsFlyerTagBuilder();
        }

        public AppsFlyerTagBuilder ticketID(String ticketID) {
            // Every setter writes into the single tag held by this builder, and build returns that
            // same object, so calls made after build change the tag already handed out.
            appsFlyerTag.values.put("ticketID", ticketID);
            return this;
        }

        public AppsFlyerTagBuilder from(String from) {
            appsFlyerTag.values.put("from", from);
            return this;
        }

        public AppsFlyerTagBuilder to(String to) {
            appsFlyerTag.values.put("to", to);
            return this;
        }

        public AppsFlyerTagBuilder transactionValue(Double transactionValue) {
            appsFlyerTag.values.put("af_revenue", transactionValue);
            // The currency is fixed at GBP whenever a transaction value is set.
            appsFlyerTag.values.put("af_currency", "GBP");
            return this;
        }

        public AppsFlyerTagBuilder ticketCount(Integer ticketCount) {
            appsFlyerTag.values.put("af_quantity", ticketCount);
            return this;
        }


        public AppsFlyerTag build() {
            return appsFlyerTag;
        }
    }

}
