/*
 * Models a sellable ticket read through kotlinx.serialization under fixed JSON keys, with enum
 * values mapped from upper-case wire strings. A group of fields kept out of that form is filled in
 * init from whatever the properties hold at construction, and the fixed-period flag set there
 * steers the date logic. startDate and getEndDate choose one rule in the same order: the fixed
 * period's own dates, then a window offset from local midnight, then an active duration counted
 * from a given instant, else null. validateTicket checks the required fields, and clone gives a
 * shallow copy.
 */
package com.brivivel.core.model.tickets

import android.text.TextUtils
import com.brivivel.core.cache.Cacheable
import com.brivivel.core.model.tickets.qr.ticket.QrTicketItemHolder
import com.brivivel.core.utils.DateUtils2
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
class Ticket : Serializable, Cacheable, Cloneable {
    @SerialName("ticketUuid")
    var ticketUuid: String = ""
    @SerialName("ticketName")
    var ticketName: String = ""
    @SerialName("ticketPrice")
    var ticketPrice: Float = 0f
    @SerialName("ticketFulfilmentType")
    var ticketFulfilmentType: FulfilmentType? = null
    @SerialName("ticketFixedPeriodEndDate")
    var ticketFixedPeriodEndDateWrapper: String? = null
    @SerialName("ticketFixedPeriodStartDate")
    var ticketFixedPeriodStartDateWrapper: String? = null
    @SerialName("ticketDuration")
    var ticketDuration: TicketDuration? = null
    @SerialName("ticketPassengerClass")
    var ticketPassengerClass: PassengerClass.Code? = null
    @SerialName("ticketProductType")
    var ticketProductType: String = ""
    @SerialName("ticketUsageType")
    var ticketUsageType: UsageType? = null
    @SerialName("ticketTermsAndConditions")
    var ticketTermsAndConditions: String? = null
    @SerialName("ticketZoneMap")
    var ticketZoneMap: String? = null
    @SerialName("isRecurring")
    var isRecurring: Boolean = false
    @SerialName("isCancellationAllowed")
    var isCancellationAllowed: Boolean = false
    @SerialName("isStudentTicket")
    var isStudentTicket: Boolean = false
    @SerialName("isOnSale")
    var isOnSale: Boolean = false
    @SerialName("durationCategory")
    var durationCategory: DurationCategoryCode = DurationCategoryCode.UNKNOWN
    @SerialName("ticketValidityDescription")
    var ticketValidityDescription: String? = null
    @SerialName("ticketDiscountCardDescription")
    var ticketDiscountCardDescription: String? = null
    @SerialName("startOffsetFromMidnight")
    var startOffsetFromMidnight: Int = 0
    @SerialName("expireOffsetFromStart")
    var expireOffsetFromStart: Int = 0
    @SerialName("fixedActiveDuration")
    var fixedActiveDuration: Int = 0
    @SerialName("isQrTicket")
    var isQrTicket: Boolean = false
    @SerialName("qrTicketOwnerId")
    var qrTicketOwnerId: String? = null
    @SerialName("qrTicketItems")
    var qrTicketItems: List<QrTicketItemHolder>? = null
    @SerialName("totalNumberOfActivations")
    var totalNumberOfActivations: Int = 0
    @SerialName("numberOfActivationsRemaining")
    var numberOfActivationsRemaining: Int = 0
    @SerialName("isCorporate")
    var isCorporate: Boolean = false
    @SerialName("corporateLogo")
    var corporateLogo: String? = null
    @SerialName("corporateName")
    var corporateName: String? = null
    @SerialName("ticketCode")
    var ticketCode: String? = null
    @SerialName("isTransferable")
    var isTransferable: Boolean = false
    @SerialName("promoted")
    var promoted: String? = null
    @SerialName("bundleDiscountSettingsList")
    var bundleDiscountSettingsList: BundleDiscountSettingsList? = null
    @SerialName("salesChannelsList")
    var salesChannelsList: SalesChannelWrapper? = null
    /**
     * Nullable, so a decoded null is kept as null, while an absent key leaves the default false.
     */
    @SerialName("showSurveyLink")
    var showSurveyLink: Boolean? = false

    @kotlinx.serialization.Serializable
    enum class FulfilmentType : Serializable{
        @SerialName("PAPER") Paper,
        @SerialName("SMART") Smart,
        @SerialName("M_TICKET") MTicket
    }
    @kotlinx.serialization.Serializable
    enum class DurationPeriod : Serializable {
        @SerialName("DAY") Day
    }

    @kotlinx.serialization.Serializable
    enum class SalesChannel : Serializable {
        @SerialName("SHOP") Shop,
        @SerialName("WEB") Web,
        @SerialName("BUS") Bus,
        @SerialName("MOBILE") Mobile
    }

    /**
     * Nests the list under the key "salesChannel", so the JSON has an object between
     * salesChannelsList and the array.
     */
    @kotlinx.serialization.Serializable
    data class SalesChannelWrapper(@SerialName("salesChannel") var salesChannelsList: List<SalesChannel>? = null) : Serializable

    /**
     * Some wire names contain spaces, such as "FIXED PERIOD", and must match the incoming strings
     * exactly.
     */
    @kotlinx.serialization.Serializable
    enum class UsageType : Serializable {
        @SerialName("RETURN") Return,
        @SerialName("FIXED PERIOD") FixedDuration,
        @SerialName("DURATION PERIOD HANGING") DurationPeriodHanging,
        @SerialName("SINGLE") Single,
        @SerialName("CARNET") Carnet,
        @SerialName("DURATION PERIOD") DurationPeriod
    }

    @kotlinx.serialization.Serializable
    class TicketDuration : Serializable {
        @SerialName("ticketDurationValue")
        var ticketDurationValue: Int = 0
        @SerialName("ticketDurationPeriod")
        var ticketDurationPeriod: DurationPeriod? = null
    }

    /**
     * The kotlinx Transient fields below need defaults, are never read from or written to the
     * serialized form and are set only in code.
     */
    @Transient
    var ticketFixedPeriodEndDate: Date? = null

    @Transient
    var ticketFixedPeriodStartDate: Date? = null

    @Transient
    var passengerClassString: String = ""

    @Transient
    var isFixedPeriodTicket: Boolean = false

    @Transient
    var purchasePrice: Float = 0.toFloat()

    @Transient
    var durationCategoryName: String? = null

    /**
     * The getter works out a new value on every read and never returns the stored field, so
     * assignments such as the one in init are not seen here.
     */
    @Transient
    var startDate: Date? = null
        get() {
            return when {
                isFixedPeriodTicket -> ticketFixedPeriodStartDate
                expireOffsetFromStart != 0 -> {
                    // Start is today's midnight plus the start offset
                    val now = Date(System.currentTimeMillis())

                    val cal = Calendar.getInstance()
                    cal.time = now
                    cal[Calendar.MILLISECOND] = 0
                    cal[Calendar.SECOND] = 0
                    cal[Calendar.MINUTE] = 0
                    // HOUR is the 12-hour field, so it is cleared together with AM_PM to reach
                    // 00:00 in the device's default time zone.
                    cal[Calendar.HOUR] = 0
                    cal[Calendar.AM_PM] = 0

                    // For example, startOffsetFromMidnight 240 gives 04:00 today.
                    cal.add(Calendar.MINUTE, startOffsetFromMidnight)
                    Date(cal.timeInMillis)
                }
                // With no offset window, an active-duration ticket starts at the moment of the
                // read.
                fixedActiveDuration != 0 -> Date(System.currentTimeMillis())
                else -> null
            }
        }
        

    /**
     * Runs once per construction with the property values in place at that moment. Later changes
     * to the wrapper strings or passenger class do not refresh these fields.
     */
    init {
        this.ticketFixedPeriodEndDate = DateUtils2.parseToDate(ticketFixedPeriodEndDateWrapper)
        this.ticketFixedPeriodStartDate = DateUtils2.parseToDate(this.ticketFixedPeriodStartDateWrapper)
        // A missing passenger class gives the text "INVALID" rather than null.
        this.passengerClassString = if (this.ticketPassengerClass != null) this.ticketPassengerClass!!.toString() else "INVALID"
        // Both parsed dates must be present. A ticket with only one of them falls through to the
        // offset or duration rules.
        this.isFixedPeriodTicket = ticketFixedPeriodStartDate != null && ticketFixedPeriodEndDate != null
        this.purchasePrice = 0.0f
        this.durationCategoryName = null
        this.startDate = null
    }

    /**
     * The fixed-period check comes first, so its end date wins even when offsets or a duration are
     * also set.
     */
    fun getEndDate(startFrom: Long = System.currentTimeMillis()): Date? {//parameter useful for calculating expected end date
        when {
            // A fixed period ticket carries its own end date
            this.isFixedPeriodTicket -> return this.ticketFixedPeriodEndDate
            // Otherwise we might have to calculate the end date
            expireOffsetFromStart != 0 -> {
                val now = Date(startFrom)
                val cal = Calendar.getInstance()
                cal.time = now
                cal[Calendar.MILLISECOND] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.HOUR] = 0
                cal[Calendar.AM_PM] = 0
                // The end time counts from the same midnight as startDate, so both offsets are
                // added. For example, start 240 and expire 1440 give 04:00 on the day after
                // startFrom.
                cal.add(Calendar.MINUTE,expireOffsetFromStart +  startOffsetFromMidnight)
                return Date(cal.timeInMillis)
            }
            fixedActiveDuration != 0 -> {
                // Add the active duration in UK time
                val nowUk = Date(startFrom)
                // The London calendar only changes which fields the calendar shows. The result is
                // still startFrom plus the duration, so 90 gives startFrom plus 90 minutes.
                val ukCalendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"), Locale.UK)
                ukCalendar.time = nowUk
                ukCalendar.add(Calendar.MINUTE, fixedActiveDuration)
                return Date(ukCalendar.timeInMillis)
            }
            // Otherwise, we don't know when the end date is
            else -> return null
        }
    }

    /**
     * Any non-null ticketCode counts, including an empty string.
     */
    val isDynamicTicket: Boolean
        get() = ticketCode != null

    /**
     * TextUtils.isEmpty treats null and zero-length strings alike, so blank defaults fail. Boolean
     * flags, price and dates are not checked.
     */
    fun validateTicket(): Boolean =
        ticketPassengerClass != null
            && !TextUtils.isEmpty(ticketUuid)
            && !TextUtils.isEmpty(ticketName)
            && !TextUtils.isEmpty(ticketProductType)

    /**
     * Object.clone copies field by field, so the copy shares qrTicketItems, dates and nested
     * objects with the original. The derived fields are copied as they stand and init does not run
     * again.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Every ticket reports size class 1, whatever the length of its lists.
     */
    override fun estimatedSizeClass(): Int = 1
}
