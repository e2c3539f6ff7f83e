/*
 * Carries the texts, flags and drawable resource that configure an activation error screen, and
 * moves them between Android components as a Parcelable. Callers usually fill a nested fluent
 * builder, and its build hands every value to the public constructor in one positional call.
 * writeToParcel and the Parcel constructor must agree on field order, so a new field has to be
 * added at the same position in both.
 */
package com.brivivel.sydera.model.qr.order;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class ActivationErrorArgs implements Parcelable {
    String textArg;
    String textButton;
    String textHeader;
    boolean showRetry;
    boolean showGoToSettings;
    boolean hideHeader;
    boolean isWhiteBackButton;
    /**
     * Holds a drawable resource id, and stays 0 when the builder never sets it.
     */
    @DrawableRes
    int iconSource;

    /**
     * The parameter order differs from the field order, with the header before the button text, so
     * positional callers such as build must follow this list.
     */
    public ActivationErrorArgs(String textArg, String textHeader, String textButton, boolean showRetry, boolean showGoToSettings, boolean isWhiteBackButton, boolean hideHeader, int iconSource) {
        this.textArg = textArg;
        this.textHeader = textHeader;
        this.textButton = textButton;
        this.showRetry = showRetry;
        this.showGoToSettings = showGoToSettings;
        this.isWhiteBackButton = isWhiteBackButton;
        this.hideHeader = hideHeader;
        this.iconSource = iconSource;
    }

    /**
     * Each call returns a fresh builder whose strings start null, whose flags start false and
     * whose icon starts at 0.
     */
    public static ActivationErrorArgsBuilder builder() {
        return new ActivationErrorArgsBuilder();
    }

    public String getTextArg() {
        return this.textArg;
    }

    public String getTextHeader() {
        return this.textHeader;
    }

    public String getTextButton() {
        return this.textButton;
    }

    public boolean isShowRetry() {
        return showRetry;
    }

    public boolean isShowGoToSettings() {
        return showGoToSettings;
    }

    public boolean isHideHeader() {
        return hideHeader;
    }

    public boolean isWhiteBackButton() {
        return isWhiteBackButton;
    }

    public int getIconSource() {
        return iconSource;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: two strings, four bytes turned
     * back into booleans, the icon int, then the header string last. Reordering either side shifts
     * every later value; for example, reading textHeader second would give it the button text.
     */
    protected ActivationErrorArgs(Parcel in) {
        textArg = in.readString();
        textButton = in.readString();
        showRetry = in.readByte() != 0;
        showGoToSettings = in.readByte() != 0;
        isWhiteBackButton = in.readByte() != 0;
        hideHeader = in.readByte() != 0;
        iconSource = in.readInt();
        textHeader = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textArg);
        dest.writeString(textButton);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the Parcel
        // constructor maps it back with != 0.
        dest.writeByte((byte) (showRetry ? 1 : 0));
        dest.writeByte((byte) (showGoToSettings ? 1 : 0));
        dest.writeByte((byte) (isWhiteBackButton ? 1 : 0));
        dest.writeByte((byte) (hideHeader ? 1 : 0));
        dest.writeInt(iconSource);
        // The header is written after the icon so it matches where the Parcel constructor reads
        // it.
        dest.writeString(textHeader);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android calls this CREATOR to rebuild single instances and typed arrays when unparceling.
     */
    public static final Creator<ActivationErrorArgs> CREATOR = new Creator<ActivationErrorArgs>() {
        @Override
        public ActivationErrorArgs createFromParcel(Parcel in) {
            return new ActivationErrorArgs(in);
        }

        @Override
        public ActivationErrorArgs[] newArray(int size) {
            return new ActivationErrorArgs[size];
        }
    };

    /**
     * Each setter stores one value and returns the same builder so calls chain, and unset values
     * keep Java defaults.
     */
    public static class ActivationErrorArgsBuilder {
        private String textArg;
        private String textHeader;
        private String textButton;
        private boolean showRetry;
        private boolean showGoToSettings;
        private boolean isWhiteBackButton;
        private boolean hideHeader;
        private int iconSource;

        /**
         * The constructor is package-private, so code outside this package gets builders through
         * ActivationErrorArgs.builder().
         */
        ActivationErrorArgsBuilder() {
        }

        public ActivationErrorArgs.ActivationErrorArgsBuilder text(String textArg) {
            this.textArg = textArg;
            return this;
        }

        public ActivationErrorArgs.ActivationErrorArgsBuilder header(String textHeader) {
            this.textHeader = textHeader;
            return this;
        }

        public ActivationErrorArgs.ActivationErrorArgsBuilder buttonText(String textButton) {
            this.textButton = textButton;
            return this;
        }

        public ActivationErrorArgs.ActivationErrorArgsBuilder showRetry(boolean showRetry) {
            this.showRetry = showRetry;
            return this;
        }

        public ActivationErrorArgs.ActivationErrorArgsBuilder showGoToSettings(boolean showGoToSettings) {
            this.showGoToSettings = showGoToSettings;
            return this;
        }

        public ActivationErrorArgs.ActivationErrorArgsBuilder isWhiteBackButton(boolean isWhiteBackButton) {
            this.isWhiteBackButton = isWhiteBackButton;
            return this;
        }

        public ActivationErrorArgs.ActivationErrorArgsBuilder hideHeader(boolean hideHeader) {
            this.hideHeader = hideHeader;
            return this;
        }

        public ActivationErrorArgs.ActivationErrorArgsBuilder iconSource(@DrawableRes int iconSource) {
            this.iconSource = iconSource;
            return this;
        }

        /**
         * Can be called more than once, and each call makes a new object from the builder's
         * current values.
         */
        public ActivationErrorArgs build() {
            return new ActivationErrorArgs(this.textArg, this.textHeader, this.textButton, this.showRetry, this.showGoToSettings, this.isWhiteBackButton, this.hideHeader, this.iconSource);
        }

        @NonNull
        public String toString() {
            return "ActivationErrorArgs.ActivationErrorArgsBuilder(textArg=" + this.textArg + ", textButton=" + this.textButton + ", showRetry=" + this.showRetry + ", showGoToSettings=" + this.showGoToSettings + ", hideHeader=" + this.hideHeader + ", iconSource=" + this.iconSource + ")";
        }
    }
}
