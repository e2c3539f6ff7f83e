/*
 * Keeps the customer's account details, session tokens, favourites and device data, passing most
 * values straight to the CustomerAccountPrefs_ object on every set and get. Tokens and timestamps
 * are also cached in fields: a getter reads prefs only while its field is still null or 0, and the
 * setter updates both. The password lives only in a field and never reaches prefs. clearSession
 * clears prefs and resets every cached field. getDeviceInfo refreshes the stored device details
 * before building a DeviceInfo from them.
 */
package com.sydera.logic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.sydera.model.auditevent.DeviceInfo;
import com.sydera.model.customeraccount.CustomerDetails;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.model.preferences.CustomerAccountPrefs_;

import java.util.Locale;

public class SecureUserInfoManager {

    /**
     * Set by SecureUserInfoManager_.init before any method here is used; almost every method goes
     * through it.
     */
    CustomerAccountPrefs_ prefs;

    /**
     * Read by getDeviceInfo and populateDeviceDetails for the locale, package data and telephony
     * service.
     */
    Context context;

    /**
     * Held only in memory: no method passes it to prefs, and clearSession sets it back to null.
     */
    String password;
    /**
     * Cached copies of prefs values, where null or 0 means not yet read. A value truly stored as 0
     * is therefore read from prefs again on every get.
     */
    String accessToken;
    String refreshToken;
    long tokenExpiresIn;
    long tokenIssuedAt;
    long tokenQueryLocalTime;
    long favouritesTimestamp;
    long verificationEmailSentTimestamp;

    public void setCustomerUUID(String customerUUID) {
        prefs.getCustomerUuid().b(customerUUID);
    }

    public String getCustomerUUID() {
        return prefs.getCustomerUuid().a(null);
    }


    public void setEmail(String email) {
        prefs.getEmail().b(email);
    }

    public String getEmail() {
        return (String) prefs.getEmail().b();
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }


    public void setFirstName(String firstName) {
        prefs.getFirstName().b(firstName);
    }

    public String getFirstName() {
        return (String) prefs.getFirstName().b();
    }

    public void setLastName(String lastName) {
        prefs.getLastName().b(lastName);
    }

    public String getLastName() {
        return (String) prefs.getLastName().b();
    }

    public void setMobileNumber(String mobileNumber) {
        prefs.getMobileNumber().b(mobileNumber);
    }

    public String getMobileNumber() {
        return (String) prefs.getMobileNumber().b();
    }

    /**
     * title must not be null, since name() is called on it.
     */
    public void setTitle(CustomerDetails.Title title) {
        prefs.getTitle().b(title.name());
    }

    public CustomerDetails.Title getTitle() {
        // Returns null when no title name is stored or the stored name matches no constant.
        // setTitle stores name(), and parseEnum maps it back, so renaming a constant makes older
        // stored titles read as null.
        return parseEnum(CustomerDetails.Title.class, (String) prefs.getTitle().b());
    }

    /**
     * Enum.valueOf matches the constant name exactly, case included. A mismatch throws
     * IllegalArgumentException, which is swallowed, so the caller gets null instead.
     */
    private static <T extends Enum<T>> T parseEnum(final Class<T> enumClass,
                                                   final String value) {
        if (enumClass != null && value != null) {
            try {
                return Enum.valueOf(enumClass, value);
            } catch (IllegalArgumentException ex) {
            }
        }
        return null;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        prefs.getAccessToken().b(accessToken);
    }

    public String getAccessToken() {
        if (this.accessToken == null) {
            this.accessToken = (String) prefs.getAccessToken().b();
        }
        return accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        prefs.getRefreshToken().b(refreshToken);
    }

    public String getRefreshToken() {
        if (refreshToken == null) {
            refreshToken = (String) prefs.getRefreshToken().b();
        }
        return refreshToken;
    }

    /**
     * Parses a decimal string first. On NumberFormatException, which also covers null input, both
     * prefs and the field keep their old values. Example: "3600" stores 3600, while "36.5" stores
     * nothing.
     */
    public void setTokenExpiresIn(String tokenExpiresIn) {
        try {
            long tokenExpiresInInt = Long.parseLong(tokenExpiresIn);
            // prefs is updated before the field, so if that call throws, the cache is left as it
            // was.
            prefs.getTokenExpiresIn().b(tokenExpiresInInt);
            this.tokenExpiresIn = tokenExpiresInInt;
        } catch (NumberFormatException e) {

        }
    }

    public long getTokenExpiresIn() {
        if (tokenExpiresIn == 0) {
            tokenExpiresIn = (Long) prefs.getTokenExpiresIn().b();
        }

        return tokenExpiresIn;
    }

    public void setTokenIssuedAt(String tokenIssuedAt) {
        try {
            long tokenIssuedAtInt = Long.parseLong(tokenIssuedAt);
            prefs.getTokenIssuedAt().b(tokenIssuedAtInt);
            this.tokenIssuedAt = tokenIssuedAtInt;
        } catch (NumberFormatException e) {
        }
    }

    public long getTokenQueryLocalTime() {
        if (tokenQueryLocalTime == 0) {
            tokenQueryLocalTime = (Long) prefs.getTokenQueryLocalTime().b();
        }
        return tokenQueryLocalTime;
    }

    /**
     * Unlike the token setters, takes a long directly with no parsing.
     */
    public void setTokenQueryLocalTime(long tokenQueryLocalTime) {
        prefs.getTokenQueryLocalTime().b(tokenQueryLocalTime);
        this.tokenQueryLocalTime = tokenQueryLocalTime;
    }

    public long getTokenIssuedAt() {
        if (tokenIssuedAt == 0) {
            tokenIssuedAt = (Long) prefs.getTokenIssuedAt().b();
        }

        return tokenIssuedAt;
    }

    /**
     * Both favourites methods are synchronized on this object, so within this instance a read and
     * a write of the JSON string can't interleave.
     */
    public synchronized FavouriteItemList getFavourites() {
        String str = (String) prefs.getFavourites().b();
        return FavouriteItemList.fromJson(str);
    }

    public synchronized void setFavourites(FavouriteItemList favouriteItemList) {
        // null takes a separate path, calling c() on the entry instead of storing JSON.
        if (favouriteItemList == null) {
            prefs.getFavourites().c();
        } else {
            prefs.getFavourites().b(FavouriteItemList.toJsonString(favouriteItemList));
        }
    }

    public long getFavouritesTimestamp() {
        if (favouritesTimestamp == 0) {
            favouritesTimestamp = prefs.getFavouritesTimestamp().a(0L);
        }
        return favouritesTimestamp;
    }

    public long getVerificationEmailSentTimestamp() {
        if (verificationEmailSentTimestamp == 0) {
            verificationEmailSentTimestamp = prefs.getVerificationEmailSentTimestamp().a(0L);
        }
        return verificationEmailSentTimestamp;
    }

    public void setVerificationEmailSentTimestamp(long verificationEmailSentTimestamp) {
        prefs.getVerificationEmailSentTimestamp().b(verificationEmailSentTimestamp);
        this.verificationEmailSentTimestamp = verificationEmailSentTimestamp;
    }

    public void setFavouritesTimestamp(long favouritesTimestamp) {
        prefs.getFavouritesTimestamp().b(favouritesTimestamp);
        this.favouritesTimestamp = favouritesTimestamp;
    }

    //time when user was prompted for password
    public void setLastPasswordPromptTimestamp() {
        // Stores milliseconds since the epoch. Not cached in a field, so every get reads prefs.
        prefs.getPasswordPromptTimestamp().b(System.currentTimeMillis());
    }
    //time when user was prompted for password
    public long getLastPasswordPrompTimestamp() {
       return prefs.getPasswordPromptTimestamp().a(0L);
    }

    /**
     * clears the stored account preferences and the cached session values
     */
    public void clearSession() {
        // All cached values are reset here, so their getters read from prefs again.
        prefs.clear();
        password = null;
        accessToken = null;
        refreshToken = null;
        tokenExpiresIn = 0L;
        tokenIssuedAt = 0L;
        tokenQueryLocalTime = 0L;
        favouritesTimestamp = 0L;
        verificationEmailSentTimestamp = 0L;
    }

    public String getTicketAreaCityName() {
        return prefs.getTicketAreaCityName().a(null);
    }

    public void setTicketAreaCityName(String ticketAreaCityName) {
        prefs.getTicketAreaCityName().b(ticketAreaCityName);
    }


    public String getTicketAreaCode() {
        return prefs.getTicketAreaCode().a(null);
    }

    public void setTicketAreaCode(String ticketAreaCode) {
        prefs.getTicketAreaCode().b(ticketAreaCode);
    }

    public void setTicketAreaCodeFromMyLocation(String ticketAreaCodeFromMyLocation) {
        prefs.getTicketAreaCodeFromMyLocation().b(ticketAreaCodeFromMyLocation);
    }

    public String getTicketAreaCodeFromMyLocation() {
        return prefs.getTicketAreaCodeFromMyLocation().a(null);
    }

    public void setBasketUuid(String basketId) {
        prefs.getBasketUuid().b(basketId);
    }

    public void setMerchantReference(String merchantReference) {
        prefs.getMerchantReference().b(merchantReference);
    }

    public String getMerchantReference() {
        return prefs.getMerchantReference().a(null);
    }

    public String getBasketUuid() {
        return prefs.getBasketUuid().a(null);
    }

    public DeviceInfo getDeviceInfo() {
        // The configuration's locale supplies both the language and the country below.
        Locale current = context.getResources().getConfiguration().locale;
        String fingerPrint = AuthenticationManager.getDeviceUuid(context).toString();

        // The fingerprint entry is written only when a() reports false or the string from b()
        // differs from the current device UUID, so repeated calls on one device leave it
        // untouched.
        if (!prefs.getFingerprint().a() || !((String) prefs.getFingerprint().b()).equals(fingerPrint)) {
            prefs.getFingerprint().b(fingerPrint);
        }

        Log.i("DEVICE_ID", "old fingerPrint:" + prefs.getFingerprint().b());

        //fill the device info
        populateDeviceDetails();

        String language;
        // API 21 and up gives a BCP 47 tag such as en-GB; older versions give a three-letter ISO
        // 639 code such as eng.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            language = current.toLanguageTag();
        } else {
            language = current.getISO3Language();
        }

        // Country falls back to no_info when the locale has none or an empty one. The remaining
        // values come from the prefs entries that populateDeviceDetails has just written.
        DeviceInfo deviceInfo = new DeviceInfo(prefs.getFingerprint().a("no_info"), prefs.getModel().a("no_info"),
                prefs.getSystemVersion().a("no_info"), prefs.getAppVersion().a("no_info"), language,
                (current.getCountry() != null && !current.getCountry().equals("")) ? current.getCountry() : "no_info",
                prefs.getCarrier().a(null));
        return deviceInfo;
    }

    /**
     * Overwrites the model, system version, app version and carrier entries on every call, and
     * must run before DeviceInfo is built.
     */
    private void populateDeviceDetails() {
        // A null or empty model name falls back to the brand.
        prefs.getModel().b(
                (Build.MODEL != null && !Build.MODEL.equals(""))? Build.MODEL: Build.BRAND
                );
        prefs.getSystemVersion().b(Build.VERSION.RELEASE);

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // If the package lookup fails, the app version entry keeps its earlier value.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            prefs.getAppVersion().b(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        TelephonyManager telephonyManager = ((TelephonyManager)context.getSystemService(
                Context.TELEPHONY_SERVICE));
        prefs.getCarrier().b(telephonyManager.getNetworkOperatorName());
    }

    public void setFirstUnsuccesfullAuditEventSentDateString(String date) {
        prefs.getFirstUnsuccesfullAuditEventSent().b(date);
    }

    public void setAuditEventListString(String list) {
        prefs.getSerializedAuditEventList().b(list);
    }

    public String getAuditEventListString() {
        return (String) prefs.getSerializedAuditEventList().b();
    }

    public String getFirstUnsuccesfullAuditEventSentDateString() {
        return prefs.getFirstUnsuccesfullAuditEventSent().a(null);
    }

    /**
     * Counts as logged in when the customer UUID is neither null nor empty.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getCustomerUUID());
    }

    public void setSelectedPaymentMethodUUID(String selectedPaymentMethodUUID) {
        prefs.getSelectedPaymentMethod().b(selectedPaymentMethodUUID);
    }

    public String getSelectedPaymentMethodUUID() {
        return (String) prefs.getSelectedPaymentMethod().b();
    }

    public void setAndroidPayActivated(boolean activated) {
        prefs.isAndroidPayActivated().b(activated);
    }

    public boolean isAndroidPayActivated() {
        return (Boolean) prefs.isAndroidPayActivated().b();
    }
}
