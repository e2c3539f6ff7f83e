package com.google.android.gms.wallet.button;

/**
 * Stand-in for Google Play services Wallet's button.ButtonOptions (play-services-wallet is not served
 * by any registry): the look of a PayButton (theme, type, corner radius) and the allowed payment
 * methods as JSON, built with newBuilder().
 */
public final class ButtonOptions {
    int buttonTheme;
    int buttonType;
    int cornerRadius;
    String allowedPaymentMethods;

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getButtonTheme() {
        return buttonTheme;
    }

    public int getButtonType() {
        return buttonType;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonTheme(int buttonTheme) {
            options.buttonTheme = buttonTheme;
            return this;
        }

        public Builder setButtonType(int buttonType) {
            options.buttonType = buttonType;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            options.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            options.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}
