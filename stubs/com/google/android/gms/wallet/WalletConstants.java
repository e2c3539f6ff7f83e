package com.google.android.gms.wallet;

/**
 * Stand-in for Google Play services Wallet's WalletConstants (play-services-wallet is not served by any
 * registry): the environment and theme values.
 */
public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;

    private WalletConstants() {
    }
}
