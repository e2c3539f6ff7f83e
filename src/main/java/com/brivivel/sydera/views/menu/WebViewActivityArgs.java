/*
 * Carries a web page address, a title and a close-button flag for the web view activity in a
 * string-keyed map, and converts them to and from an Android Bundle. fromBundle validates a
 * Bundle, the Builder creates or edits values, and toBundle writes them back. The address and
 * title are required and non-null on both creation paths, while the flag defaults to false.
 * equals, hashCode and toString compare and print the same three values.
 */
package com.brivivel.sydera.views.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WebViewActivityArgs implements NavArgs {
    /**
     * This map is the only state. It is filled by fromBundle or copied from a Builder before the
     * instance is handed out.
     */
    private final HashMap arguments = new HashMap();

    @NonNull
    public static WebViewActivityArgs fromBundle(@NonNull Bundle bundle) {
        boolean closeButtonToolbar;
        WebViewActivityArgs webViewActivityArgs = new WebViewActivityArgs();
        // The class loader is set before any value is read, so class-bearing values in the bundle
        // resolve with this app's loader.
        bundle.setClassLoader(WebViewActivityArgs.class.getClassLoader());
        if (bundle.containsKey("open_url")) {
            String openUrl = bundle.getString("open_url");
            if (openUrl != null) {
                webViewActivityArgs.arguments.put("open_url", openUrl);
                if (bundle.containsKey("web_view_title")) {
                    String webViewTitle = bundle.getString("web_view_title");
                    if (webViewTitle != null) {
                        webViewActivityArgs.arguments.put("web_view_title", webViewTitle);
                        if (bundle.containsKey("close_button_toolbar")) {
                            closeButtonToolbar = bundle.getBoolean("close_button_toolbar");
                        } else {
                            closeButtonToolbar = false;
                        }
                        webViewActivityArgs.arguments.put("close_button_toolbar", Boolean.valueOf(closeButtonToolbar));
                        return webViewActivityArgs;
                    }
                    throw new IllegalArgumentException("Argument \"web_view_title\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"web_view_title\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"open_url\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"open_url\" is missing and does not have an android:defaultValue");
    }

    /**
     * The two strings are written only when stored. The flag is always written, as false when
     * absent, so feeding the result to fromBundle succeeds whenever both strings were set.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("open_url")) {
            bundle.putString("open_url", (String) this.arguments.get("open_url"));
        }
        if (this.arguments.containsKey("web_view_title")) {
            bundle.putString("web_view_title", (String) this.arguments.get("web_view_title"));
        }
        if (this.arguments.containsKey("close_button_toolbar")) {
            bundle.putBoolean("close_button_toolbar", ((Boolean) this.arguments.get("close_button_toolbar")).booleanValue());
        } else {
            bundle.putBoolean("close_button_toolbar", false);
        }
        return bundle;
    }

    /**
     * Returns false if the flag was never stored, for example on a Builder that has only the two
     * required strings.
     */
    public boolean getCloseButtonToolbar() {
        return Boolean.TRUE.equals(this.arguments.get("close_button_toolbar"));
    }

    @NonNull
    public String getOpenUrl() {
        return (String) this.arguments.get("open_url");
    }

    @NonNull
    public String getWebViewTitle() {
        return (String) this.arguments.get("web_view_title");
    }

    private WebViewActivityArgs() {
    }

    /**
     * Copies the Builder's map, so later setter calls on that Builder do not change this instance.
     */
    private WebViewActivityArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Holds its own map, which build copies into a new instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's values, so the setters leave the source instance unchanged.
         */
        public Builder(@NonNull WebViewActivityArgs webViewActivityArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(WebViewActivityArgs.argumentsOf(webViewActivityArgs));
        }

        public WebViewActivityArgs build() {
            return new WebViewActivityArgs(this.arguments);
        }

        public boolean getCloseButtonToolbar() {
            return Boolean.TRUE.equals(this.arguments.get("close_button_toolbar"));
        }

        @NonNull
        public String getOpenUrl() {
            return (String) this.arguments.get("open_url");
        }

        @NonNull
        public String getWebViewTitle() {
            return (String) this.arguments.get("web_view_title");
        }

        public Builder setCloseButtonToolbar(boolean closeButtonToolbar) {
            this.arguments.put("close_button_toolbar", Boolean.valueOf(closeButtonToolbar));
            return this;
        }

        /**
         * Rejects a null address before a null title, each with IllegalArgumentException. The flag
         * stays unstored until setCloseButtonToolbar is called.
         */
        public Builder(@NonNull String openUrl, @NonNull String webViewTitle) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (openUrl != null) {
                hashMap.put("open_url", openUrl);
                if (webViewTitle != null) {
                    hashMap.put("web_view_title", webViewTitle);
                    return;
                }
                throw new IllegalArgumentException("Argument \"web_view_title\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"open_url\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Returns the live map; the Builder's copy constructor copies it before use.
     */
    static HashMap argumentsOf(WebViewActivityArgs webViewActivityArgs) {
        return webViewActivityArgs.arguments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WebViewActivityArgs webViewActivityArgs = (WebViewActivityArgs) obj;
        if (this.arguments.containsKey("open_url") != webViewActivityArgs.arguments.containsKey("open_url")) {
            return false;
        }
        if (getOpenUrl() != null) {
            if (!getOpenUrl().equals(webViewActivityArgs.getOpenUrl())) {
                return false;
            }
        } else if (webViewActivityArgs.getOpenUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("web_view_title") != webViewActivityArgs.arguments.containsKey("web_view_title")) {
            return false;
        }
        if (getWebViewTitle() != null) {
            if (!getWebViewTitle().equals(webViewActivityArgs.getWebViewTitle())) {
                return false;
            }
        } else if (webViewActivityArgs.getWebViewTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("close_button_toolbar") != webViewActivityArgs.arguments.containsKey("close_button_toolbar") || getCloseButtonToolbar() != webViewActivityArgs.getCloseButtonToolbar()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int openUrlHash;
        int closeButtonToolbarHash = 0;
        if (getOpenUrl() != null) {
            openUrlHash = getOpenUrl().hashCode();
        } else {
            openUrlHash = 0;
        }
        int urlAndTitleHash = ((openUrlHash + 31) * 31) + (getWebViewTitle() != null ? getWebViewTitle().hashCode() : 0);
        int hashBeforeFlag = urlAndTitleHash * 31;
        if (getCloseButtonToolbar()) {
            closeButtonToolbarHash = 1;
        }
        return hashBeforeFlag + closeButtonToolbarHash;
    }

    @Override
    public String toString() {
        return "WebViewActivityArgs{openUrl=" + getOpenUrl() + ", webViewTitle=" + getWebViewTitle() + ", closeButtonToolbar=" + getCloseButtonToolbar() + "}";
    }
}
