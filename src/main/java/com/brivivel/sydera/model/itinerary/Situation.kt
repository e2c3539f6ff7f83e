/*
 * Models a service situation notice decoded from JSON by kotlinx.serialization and passed between
 * Android components as a Parcel. Timestamps arrive as strings and are parsed to Date when each
 * object is constructed. Situation writes its fields in a fixed order, putting a 0/1 presence flag
 * before each nullable enum, Boolean or nested object, and CREATOR reads them back in the same
 * order, so the two must change together. ValidityPeriods writes a count followed by each
 * ValidityPeriod's two strings.
 */
package com.brivivel.sydera.model.itinerary

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.core.utils.DateUtils2
import java.io.Serializable
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

/**
 * Every property is nullable with a null default, so a missing JSON key decodes to null instead of
 * failing.
 */
@kotlinx.serialization.Serializable
data class Situation(
        @SerialName("SituationId") var situationId: String? = null,
        @SerialName("Summary") var summary: String? = null,
        @SerialName("Category") var category: SituationCategory? = null,
        @SerialName("Title") var title: String? = null,
        @SerialName("Description") var description: String? = null,
        @SerialName("Sticky") var sticky: Boolean? = null,
        @SerialName("Severity") var severity: Severity? = null,
        @SerialName("UpdateTime") var updateTimeWrapper: String? = null,
        @SerialName("ValidityPeriods") var validityPeriods: ValidityPeriods? = null
) : Serializable, Parcelable {
    // Parsed from the raw update time string; not part of the serialized form
    @Transient var updateTime: Date? = updateTimeWrapper?.let { DateUtils2.parseToDate(it)}

    @kotlinx.serialization.Serializable
    enum class SituationCategory : Serializable{
        /**
         * JSON uses "SERVICE_DISRUPTION", but the parcel stores the Kotlin name
         * "ServiceDisruption", which is what valueOf expects on read.
         */
        @SerialName("SERVICE_DISRUPTION") ServiceDisruption
    }

    @kotlinx.serialization.Serializable
    data class ValidityPeriods(
            @SerialName("ValidityPeriod") val validityPeriodList: List<ValidityPeriod>
    ) : Serializable, Parcelable{
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count comes first so the reader knows how many entries follow; for example, two
            // periods write 2 and then four strings.
            dest.writeInt(validityPeriodList.size)
            validityPeriodList.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ValidityPeriods> = object : Parcelable.Creator<ValidityPeriods> {
                override fun createFromParcel(parcel: Parcel): ValidityPeriods = parcel.run {
                    ValidityPeriods(
                            mutableListOf<ValidityPeriod>().apply {
                                // A count of zero yields an empty list, not null.
                                repeat(readInt()) {
                                    add(ValidityPeriod.CREATOR.createFromParcel(parcel))
                                }
                            })
                }
                override fun newArray(size: Int): Array<ValidityPeriods?> = arrayOfNulls(size)
            }
        }
    }


    @kotlinx.serialization.Serializable
    data class ValidityPeriod(
            @SerialName("EndTime") val endTimeWrapper: String?,
            @SerialName("StartTime") val startTimeWrapper: String?
    ) : Serializable, Parcelable {
        /**
         * A null wrapper string gives a null Date, with no parse attempt.
         */
        @Transient var endTime: Date? = endTimeWrapper?.let{ DateUtils2.parseToDate(it)}
        @Transient var startTime: Date? = startTimeWrapper?.let{ DateUtils2.parseToDate(it)}

        override fun describeContents() = 0

        /**
         * Only the raw strings are parcelled, and the reconstructed object re-derives both dates
         * in its initializers.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                // End is written before start, and createFromParcel reads them positionally in
                // that same order.
                writeString(endTimeWrapper)
                writeString(startTimeWrapper)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ValidityPeriod> = object : Parcelable.Creator<ValidityPeriod> {
                override fun createFromParcel(parcel: Parcel): ValidityPeriod = parcel.run {
                    ValidityPeriod(
                            readString(),
                            readString()
                    )
                }
                override fun newArray(size: Int): Array<ValidityPeriod?> = arrayOfNulls(size)
            }
        }
    }

    enum class Severity: Serializable{
        VERY_SEVERE,
        SEVERE,
        NORMAL,
        SLIGHT,
        VERY_SLIGHT,
        NO_IMPACT,
        UNDEFINED,
        UNKNOWN
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(situationId)
            writeString(summary)
            when (category) {
                // Presence flag: 0 alone means null, and 1 means a value follows. For example,
                // ServiceDisruption writes 1, then "ServiceDisruption".
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeString(category!!.name)
                }
            }
            writeString(title)
            writeString(description)
            when (sticky){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // Null writes just 0, true writes 1,1 and false writes 1,0, so each nullable
                    // Boolean occupies one or two ints.
                    writeInt(if (sticky!!) 1 else 0 )
                }
            }
            when (severity){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeString(severity!!.name)
                }
            }

            // Only the string is parcelled, and updateTime is rebuilt by the constructor on read.
            writeString(updateTimeWrapper)
            when (validityPeriods) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The nested object writes its count and entries inline right after this flag.
                    validityPeriods!!.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Situation> = object : Parcelable.Creator<Situation> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                Situation(
                        readString(),
                        readString(),
                        when (readInt()) {
                            // Any nonzero flag is treated as present, so the matching value must
                            // be read next to stay aligned.
                            0 -> null
                            else -> SituationCategory.valueOf(readString()!!)
                        },
                        readString(),
                        readString(),
                        when (readInt()) {
                            0 -> null
                            else -> readInt() != 0
                        },
                        when (readInt()) {
                            0 -> null
                            else -> Severity.valueOf(readString()!!)
                        },
                        readString(),
                        when (readInt()) {
                            0 -> null
                            else -> ValidityPeriods.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<Situation?> = arrayOfNulls(size)
        }
    }
}
