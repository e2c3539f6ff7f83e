/*
 * Holds the text, flags and icon value that set up an activation error screen, and lets them
 * travel between screens as a Parcelable. Callers fill it through the builder from builder(), then
 * pass the built object on. writeToParcel and the parcel constructor must list the same values in
 * the same order. The title is the one value that does not come back after a parcel round trip.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Parcel
import android.os.Parcelable

/**
 * The four Boolean flags are written and read as one byte each, and iconSource as a plain Int.
 */
class ActivationErrorArgs(@JvmField var textArg: String?, @JvmField var title: String?, @JvmField var textButton: String?, var isShowRetry: Boolean, var isShowGoToSettings: Boolean, @JvmField var showCloseButton: Boolean,
                          var isHideHeader: Boolean, @JvmField var iconSource: Int) : Parcelable {

    // The title is not part of the parcel and is null after restoring
    protected constructor(parcel: Parcel) : this(
        parcel.readString(),
        null,
        parcel.readString(),
        parcel.readByte().toInt() != 0,
        parcel.readByte().toInt() != 0,
        parcel.readByte().toInt() != 0,
        parcel.readByte().toInt() != 0,
        parcel.readInt()
    )

    /**
     * Returns 0 because the parcel holds only strings, bytes and an int, and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is textArg, textButton, retry, settings, close button, hide header,
     * then iconSource. The parcel constructor reads in exactly this order, so reordering or adding
     * a field on one side alone would shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textArg)
        dest.writeString(textButton)
        // true is written as 1 and false as 0. The reader treats any nonzero byte as true.
        dest.writeByte((if (isShowRetry) 1 else 0).toByte())
        dest.writeByte((if (isShowGoToSettings) 1 else 0).toByte())
        dest.writeByte((if (showCloseButton) 1 else 0).toByte())
        dest.writeByte((if (isHideHeader) 1 else 0).toByte())
        dest.writeInt(iconSource)
    }

    /**
     * Fields start as null, false or 0, and a field nobody sets keeps that default in the built
     * object. Each setter returns the same builder so calls chain, and every build() call creates
     * a new ActivationErrorArgs.
     */
    class ActivationErrorArgsBuilder {
        private var textArg: String? = null
        private var title: String? = null
        private var textButton: String? = null
        private var showRetry: Boolean = false
        private var showGoToSettings: Boolean = false
        private var showCloseButton: Boolean = false
        private var hideHeader: Boolean = false
        private var iconSource: Int = 0

        fun build(): ActivationErrorArgs {
            return ActivationErrorArgs(textArg, title, textButton, showRetry, showGoToSettings, showCloseButton, hideHeader, iconSource)
        }

        fun textButton(textButton: String?): ActivationErrorArgsBuilder {
            this.textButton = textButton
            return this
        }

        fun title(title: String?): ActivationErrorArgsBuilder {
            this.title = title
            return this
        }

        fun hideHeader(hideHeader: Boolean): ActivationErrorArgsBuilder {
            this.hideHeader = hideHeader
            return this
        }

        fun iconSource(iconSource: Int): ActivationErrorArgsBuilder {
            this.iconSource = iconSource
            return this
        }

        fun showCloseButton(showCloseButton: Boolean): ActivationErrorArgsBuilder {
            this.showCloseButton = showCloseButton
            return this
        }

        fun showGoToSettings(showGoToSettings: Boolean): ActivationErrorArgsBuilder {
            this.showGoToSettings = showGoToSettings
            return this
        }

        fun showRetry(showRetry: Boolean): ActivationErrorArgsBuilder {
            this.showRetry = showRetry
            return this
        }

        fun textArg(textArg: String?): ActivationErrorArgsBuilder {
            this.textArg = textArg
            return this
        }

        /**
         * Lists the builder's values except title and showCloseButton.
         */
        override fun toString(): String {
            return "ActivationErrorArgs.ActivationErrorArgsBuilder(textArg=$textArg, textButton=$textButton, showRetry=$showRetry, showGoToSettings=$showGoToSettings, hideHeader=$hideHeader, iconSource=$iconSource)"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationErrorArgs> = object : Parcelable.Creator<ActivationErrorArgs> {
            override fun createFromParcel(source: Parcel): ActivationErrorArgs {
                return ActivationErrorArgs(source)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ActivationErrorArgs?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each call returns a fresh, empty builder.
         */
        fun builder(): ActivationErrorArgsBuilder {
            return ActivationErrorArgsBuilder()
        }
    }
}
