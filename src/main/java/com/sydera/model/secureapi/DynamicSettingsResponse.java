/*
 * Holds server settings as a string-to-string map and reads typed values from it. The array
 * constructor fills the map from key/value parts when the first part has no errors. If the first
 * part has errors, it copies them instead, and if there are no parts it records a network-problem
 * error. createNotChangedResponse builds an empty response flagged as unchanged. The getters look
 * up fixed keys, some of them pipe-joined such as "EnableAVL|PollTimer", and split pipe-delimited
 * values where a list is expected. isCurrentVersionAllowed checks the installed app's version name
 * against the pipe-separated allowed list.
 */
package com.sydera.model.secureapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.R;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.utils.CLog;
import com.sydera.utils.CollectionUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynamicSettingsResponse extends TicketsResponse implements Serializable {

    /**
     * Filled by createValueMap or replaced by setValueMap, and read by every getter. On an error
     * or not-changed response it stays empty, so lookups return null, false or their built-in
     * default.
     */
    Map<String, String> valueMap = new HashMap<>();
    
    /**
     * One key/value entry of the settings payload. The constructor checks only the first entry's
     * error state.
     */
    public static class DynamicSettingsResponsePart extends TicketsResponse implements Serializable {

        String key;
        String value;

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
    
    private static final String logTag = DynamicSettingsResponse.class.getCanonicalName();

    // set on a response that reports no change in the settings
    @JsonIgnore
    private boolean notChanged = false;
    

    public DynamicSettingsResponse(){}

    public void setNotChanged(boolean notChanged) {
        this.notChanged = notChanged;
    }

    public void setValueMap(Map<String, String> valueMap) {
        this.valueMap = valueMap;
    }

    public DynamicSettingsResponse(Context context, DynamicSettingsResponsePart[] responseParts) {
        // An empty array is handled the same way as a null array.
        if(responseParts == null || responseParts.length == 0 || responseParts[0] == null) {
            // Null, empty or null-first input becomes a single network-problem error, so callers
            // see a failed response rather than an empty map.
            setCustomErrors(Collections.singletonList(new ErrorInfo(null, context.getString(R.string.error_network_problem))));
            return;
        }
        // Only the first part's errors decide the outcome; when it is clean, every part goes into
        // the map, including any that carry errors of their own.
        if (!responseParts[0].hasErrors()) {
            createValueMap(responseParts);
        } else {
            setCustomErrors(responseParts[0].getErrors());
        }

    }

    public boolean isNotChanged() {
        return notChanged;
    }

    public Map<String, String> getValueMap() {
        return valueMap;
    }

    /**
     * Parts are put in array order, so when a key repeats the last part wins.
     */
    public void createValueMap(DynamicSettingsResponsePart[] responseParts) {
        for(DynamicSettingsResponsePart part: responseParts){
            valueMap.put(part.getKey(), part.getValue());
        }
    }

    /**
     * Carries no values and no errors, so its map is empty and every lookup returns null or a
     * default.
     */
    public static DynamicSettingsResponse createNotChangedResponse() {
        DynamicSettingsResponse response = new DynamicSettingsResponse();
        response.setNotChanged(true);
        return response;
    }

    public String getActiveImage() {
        return valueMap.get("ActiveImage");
    }

    /**
     * The key joins the form name and the opco code with "|", e.g. opco "AB" reads
     * "FeedbackForm|AB"; the same scheme is used for the lost-property form.
     */
    public String getFeedbackCode(String opcoCode) {
    	return valueMap.get("FeedbackForm|" + opcoCode);
    }
    
    public String getLostPropertyCode(String opcoCode) {
    	return valueMap.get("LostPropertyForm|" + opcoCode);
    }

    /**
     * String.split takes a regex, so the pipe is escaped; "A|B|C" gives {"A","B","C"}, and a
     * missing key gives null.
     */
    public String[] getTicketOpco() {
        String unsplittedValue = valueMap.get("TicketOPCO");
        if (unsplittedValue != null) {
            return unsplittedValue.split("\\|");
        }
        return null;
    }

    public String getGeneralLookAheadDays() {
        return valueMap.get("General|LookAheadDays");
    }

    /**
     * Enabled when the value contains "Y" anywhere, so "Y" and "YES" both count; a missing or
     * empty value means disabled.
     */
    public boolean isPollTimerEnabled() {
        final String pollEnabled = valueMap.get("EnableAVL|PollEnabled");
        return !TextUtils.isEmpty(pollEnabled) && pollEnabled.contains("Y");
    }

    /**
     * The setting is in seconds and the result in milliseconds: "30" gives 30000. A missing, empty
     * or unparsable value such as "abc" falls back to 60 s, giving 60000.
     */
    public long getPollTimer() {
        long pollTimer = 60;
        final String pollTimeString = valueMap.get("EnableAVL|PollTimer");
        if (!TextUtils.isEmpty(pollTimeString)) {
            try {
                pollTimer = Long.valueOf(pollTimeString);
            } catch (final NumberFormatException e) {
                CLog.logException(logTag, "getPollTimer: NumberFormatException", e);
            } catch (final NullPointerException e) {
                CLog.logException(logTag, "getPollTimer: NullPointerException", e);
            }
        }
        return TimeUnit.SECONDS.toMillis(pollTimer);
    }

    /**
     * A null or empty code is never available; otherwise it must appear in the TicketOPCO list.
     */
    public boolean isOpcoCodeAvailable(String ticketsOpcoCode) {
        if (ticketsOpcoCode != null && !ticketsOpcoCode.equals("")) {
            return CollectionUtils.contains(getTicketOpco(), ticketsOpcoCode);
        }
        return false;
    }
    
    @JsonIgnore
    protected String getAllowedVersionAndroid() {
    	return valueMap.get("AllowedVersionAndroid");
    }
    
    /**
     * With no AllowedVersionAndroid setting every version is allowed, and a failed package lookup
     * also allows.
     */
    @JsonIgnore
    public boolean isCurrentVersionAllowed(Context context) {
    	String allowedVersions = getAllowedVersionAndroid();
    	
    	PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi =  pm.getPackageInfo(context.getPackageName(), 0);
			String currentVersion = pi.versionName;
			return allowedVersions != null ? isExactVersionAllowed(currentVersion, allowedVersions) : true;
		} catch (NameNotFoundException e) {
			//it should really never happen
			ThrowableExtension.printStackTrace(e);
			return true;
		}
    }
    
    /**
     * Only the leading major.minor or major.minor.patch part of the version name is compared, by
     * exact string match against the pipe-separated entries. For example, "2.3.1-beta" becomes
     * "2.3.1", which matches "2.3|2.3.1" but not "2.3" alone. Empty inputs, or a name not starting
     * with digits.digits such as "v2.3", return false.
     */
    public static boolean isExactVersionAllowed(String currentVersion, String allowedVersions) {
    	Log.d(logTag, "isVersionAllowed current:" + currentVersion + " allowed:" + allowedVersions);
    	if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(allowedVersions)) {
			Log.e(logTag, "Error checking current version, current or allowed empty");
			return false;
		}
    	
    	Pattern p = Pattern.compile("^\\d+\\.\\d+(\\.\\d+)?");
    	Matcher m = p.matcher(currentVersion);
    	if (m.find()) {
    		//get only the first version part
    		String currentVersionNumber = m.group();
	    	List<String> allowedVersionsList = Arrays.asList(allowedVersions.split("\\|"));
	    	return allowedVersionsList.contains(currentVersionNumber);
    	} else {
    		Log.e(logTag, "Incorrect version name: " + currentVersion);
    		return false;
    	}
    }
}
