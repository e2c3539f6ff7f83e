package com.launchdarkly.sdk.android;

/**
 * Stand-in for the LaunchDarkly Android SDK's LDConfig (the SDK is not served by the registries):
 * holds the mobile key the client is set up with.
 */
public final class LDConfig {

    private final String mobileKey;

    private LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public static final class Builder {

        public enum AutoEnvAttributes {
            Enabled,
            Disabled
        }

        private String mobileKey;

        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
