/*
 * Holds the journey-planner inputs (origin, destination, leave or arrive mode, time and passenger
 * choices) as BehaviorSubjects, so each observer receives the latest value immediately and every
 * change goes through the setters. updateJourneyInfo snapshots the current subject values together
 * with the given passenger filters into journeyInfoSubject, and journeyInfo reads that back or
 * falls back to defaults. Passenger quantities are also saved as JSON in UIPrefs and read back
 * when the repository is built, while reset restores defaults in memory only.
 */
package com.brivivel.sydera.logic

import androidx.core.os.bundleOf
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.journey.JourneyInfo
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.planner.TargetTimeType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.util.EnumMap

@ApplicationScope
class JourneyRepository(
    private val brivivelTagManager: BrivivelTagManager,
    private val uiPrefs: UIPrefs,
    private val json: Json
) {

    /**
     * One SCLocation instance is shared by both location subjects and by defaultJourneyInfo. A
     * change made to it through any of them shows in all of them.
     */
    private val emptyLocation = SCLocation().apply { fullText = "" }
    private val originSubject = BehaviorSubject.createDefault<SCLocation>(emptyLocation)
    private val destinationSubject = BehaviorSubject.createDefault<SCLocation>(emptyLocation)
    private val targetTimeTypeSubject = BehaviorSubject.createDefault<TargetTimeType>(TargetTimeType.Leave)
    /**
     * Starts at 0, and reset returns it to 0.
     */
    private val leavingArrivalTimeSubject = BehaviorSubject.createDefault<Long>(0L)
    private val passengerClassSubject =
        BehaviorSubject.createDefault<Map<PassengerClass.Code, PassengerClass>>(emptyMap())
    private val totalPassengerSubject = BehaviorSubject.createDefault<Int>(0)
    /**
     * Initial quantities come from the JSON saved by setPassengerCodeQuantity when it is present.
     * A saved string that cannot be decoded throws during construction.
     */
    private val passengerCodeQuantitySubject =
        BehaviorSubject.createDefault<EnumMap<PassengerClass.Code, Int>>(
            if (uiPrefs.passengerCodeQuantity().get().isNotEmpty()) {
                json
                    .decodeFromString(MapSerializer(PassengerClass.Code.serializer(), Int.serializer()),
                        uiPrefs.passengerCodeQuantity().get()
                    )
                    .let { EnumMap(it) }
            } else {
                // Only the first passenger code is paired with a quantity of 1
                PassengerClass.Code.values().zip(arrayOf(1)).toMap(EnumMap(PassengerClass.Code::class.java))
            }
        )
    /**
     * Has no initial value. journeyInfo returns defaultJourneyInfo until publishJourneyInfo or
     * updateJourneyInfo emits.
     */
    private val journeyInfoSubject = BehaviorSubject.create<JourneyInfo>()
    private val defaultJourneyInfo = JourneyInfo(
        origin = emptyLocation,
        destination = emptyLocation,
        targetTimeType = TargetTimeType.Leave,
        time = 0,
        passengers = PassengerClassFilters()
    )

    /**
     * Pushes the blank default journey to observers. The separate origin, destination and time
     * subjects are not changed.
     */
    fun publishJourneyInfo() {
        journeyInfoSubject.onNext(defaultJourneyInfo)
    }

    fun publishDestination() {
        destinationSubject.onNext(emptyLocation)
    }

    /**
     * Restores each input subject's default, which puts passenger quantity back to one of the
     * first code. The saved preference and journeyInfoSubject are untouched, so a new instance
     * reloads the old quantities.
     */
    fun reset() {
        originSubject.onNext(emptyLocation)
        destinationSubject.onNext(emptyLocation)
        leavingArrivalTimeSubject.onNext(0)
        targetTimeTypeSubject.onNext(TargetTimeType.Leave)
        passengerClassSubject.onNext(emptyMap())
        totalPassengerSubject.onNext(0)
        passengerCodeQuantitySubject.onNext(
            PassengerClass.Code.values().zip(arrayOf(1)).toMap(
                EnumMap(PassengerClass.Code::class.java)
            )
        )
    }

    fun publishOrigin() {
        originSubject.onNext(emptyLocation)
    }

    /**
     * Both values are read before either is set, so the swap never sees its own first write. The
     * analytics event logs the new origin (the old destination) and the new destination.
     */
    fun swapLocations() {
        val origin = originSubject.value
        val destination = destinationSubject.value

        origin?.let { setDestinationLocation(it) } ?: setDestinationLocation(emptyLocation)
        destination?.let { setOriginLocation(it) } ?: setOriginLocation(emptyLocation)

        brivivelTagManager.logEvent(
            "switch_route", bundleOf(
                "origin" to (destination?.fullText ?: ""),
                "destination" to (origin?.fullText ?: "")
            )
        )
    }

    /**
     * The !! calls hold because each of these subjects is created with a default value.
     */
    fun updateJourneyInfo(passengerFilters: PassengerClassFilters) {
        val origin = originSubject.value!!
        val destination = destinationSubject.value!!
        val targetTimeType = targetTimeTypeSubject.value!!
        val leavingArrivalTime = leavingArrivalTimeSubject.value!!
        journeyInfoSubject.onNext(
            JourneyInfo(
                origin = origin,
                destination = destination,
                targetTimeType = targetTimeType,
                time = leavingArrivalTime,
                passengers = passengerFilters
            )
        )
    }

    val originLocation: Observable<SCLocation>
        get() = originSubject.hide()

    val destinationLocation: Observable<SCLocation>
        get() = destinationSubject.hide()

    fun setOriginLocation(location: SCLocation) {
        originSubject.onNext(location)
    }

    fun setDestinationLocation(location: SCLocation) {
        destinationSubject.onNext(location)
    }

    val targetTimeType: Observable<TargetTimeType>
        get() = targetTimeTypeSubject.hide()

    fun setTargetTimeType(timeType: TargetTimeType) {
        targetTimeTypeSubject.onNext(timeType)
    }

    fun setLeavingArrivingTime(time: Long) {
        leavingArrivalTimeSubject.onNext(time)
    }

    val leavingArrivalTime: Observable<Long>
        get() = leavingArrivalTimeSubject.hide()

    val targetTimeTypeValue: TargetTimeType?
        get() = targetTimeTypeSubject.value

    val timeValue: Long?
        get() = leavingArrivalTimeSubject.value

    val originSCLocation: SCLocation?
        get() = originSubject.value

    val destinationSCLocation: SCLocation?
        get() = destinationSubject.value

    val passengerClass: Observable<Map<PassengerClass.Code, PassengerClass>>
        get() = passengerClassSubject.hide()

    fun setPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>) {
        passengerClassSubject.onNext(passengerClasses)
    }

    val totalPassenger: Observable<Int>
        get() = totalPassengerSubject.hide()

    fun setTotalPassenger(totalQuantity: Int) {
        totalPassengerSubject.onNext(totalQuantity)
    }

    val passengerCodeQuantity: Observable<EnumMap<PassengerClass.Code, Int>>
        get() = passengerCodeQuantitySubject.hide()

    val passengerCodeQuantityValue: EnumMap<PassengerClass.Code, Int>?
        get() = passengerCodeQuantitySubject.value

    /**
     * Persists first and then emits, so a subscriber that reads preferences on emission sees the
     * new value. The map is widened to nullable keys and values only to fit the nullable
     * serializers. The constructor decodes it with non-null serializers.
     */
    fun setPassengerCodeQuantity(passengerCodeQuantity: EnumMap<PassengerClass.Code, Int>) {
        uiPrefs.edit().setPassengerCodeQuantity(
            json.encodeToString(
                MapSerializer(
                    PassengerClass.Code.serializer().nullable,
                    Int.serializer().nullable
                ), passengerCodeQuantity.toMap<PassengerClass.Code?, Int?>()
            )
        )
        passengerCodeQuantitySubject.onNext(passengerCodeQuantity)
    }

    /**
     * Latest published journey, or the blank default before any journey has been published.
     */
    val journeyInfo: JourneyInfo
        get() = journeyInfoSubject.value ?: defaultJourneyInfo
}
