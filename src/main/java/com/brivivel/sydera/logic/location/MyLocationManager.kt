/*
 * Turns a saved SCLocation or raw coordinates into a display city name, then looks up the codes
 * for that city through DatabaseProvider and records them in memory and in secureUserInfoManager.
 * updateLocationFromScLocation drives the flow: it gets a city from extractLocality or from the
 * Geocoder path (getCityFromLatLon then getCityNameFromAddress), builds a MyLocation, and then
 * calls setAreaForCity or setChosenAreaForCity. When chosenLocation and scLocation have no value
 * of their own, they are derived from myLocation, so myLocation must be set first for them to
 * return anything. Geocoder failures are logged and turned into empty strings, never thrown.
 */
package com.brivivel.sydera.logic.location

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.TextUtils
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.model.common.SCLocation
import java.util.Locale
import java.util.regex.Pattern
import io.reactivex.Single

@ApplicationScope
class MyLocationManager(
    private val locationLiveData: LocationLiveData,
    var secureUserInfoManager: SecureUserInfoManager,
    databaseManager: DatabaseProvider,
    var geocoder: Geocoder
) {
    companion object {
        /**
         * Matches a double-quoted run of upper-case alphanumeric tokens separated by a comma and a
         * space, for example "AB, C1" inside quotes.
         */
        private val areaCodePattern = Pattern.compile("\"(([A-Z0-9]+(,\\s)?)+)\"")
    }

    var myLocation: MyLocation? = null

    /**
     * Reading this falls back to myLocation, so clearChosenLocation makes reads return myLocation
     * rather than null.
     */
    var chosenLocation: MyLocation? = null
        get() = field ?: myLocation

    var scLocation: SCLocation? = null
        get() {
            return if (field != null) field else {
                // With no stored value, a new SCLocation is built on each read from myLocation's
                // geoCode; it counts as the current location unless the app reports a user custom
                // location.
                myLocation?.run {
                    val isCustom = SCApplication.getInstance().isUserCustomLocation()
                    val location = SCLocation(null, geoCode, null, null, null)
                    location.isCurrentLocation = !isCustom
                    location
                }
            }
        }

    var databaseManager = databaseManager

    // Takes the second-to-last comma-separated part of an address and keeps the words before the postcode
    private fun extractLocality(fullText: String?): String {
        val fullTxt = fullText ?: ""
        if (fullTxt.isEmpty())
            return ""

        val parts = fullTxt.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A text with no comma has no locality part, so it yields an empty string.
        if (parts.size <= 1) {
            return ""
        }
        for (i in parts.indices) {
            parts[i] = parts[i].trim { it <= ' ' }
        }

        // Example: "12 High St, Cambridge CB2 1TN, UK" gives the second-to-last part "Cambridge
        // CB2 1TN" and the result "Cambridge".
        val localityPart = parts[parts.size - 2]
        val words = localityPart.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val sb = StringBuffer()
        var delim = ""
        for (word in words) {
            // A postcode-like word is one or two capitals, then one or two digits, then optional
            // capitals, such as "CB2" or "SW1A". Everything from that word onward is dropped.
            if (word.matches(("[A-Z]{1,2}[0-9]{1,2}[A-Z]*").toRegex()))
                break
            sb.append(delim)
            sb.append(word)
            if (sb.isNotEmpty())
                delim = " "
        }

        return sb.toString()
    }

    fun getCityFromLatLon(lat: Double, lon: Double): String {
        return try {
            // Asks for at most one result and treats a null list as empty. Any exception is logged
            // and returns "".
            val addresses = geocoder.getFromLocation(lat, lon, 1) ?: emptyList()
            if (addresses.isNotEmpty()) {
                getCityNameFromAddress(addresses.first())
            } else {
                ""
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logError(
                String.format(Locale.ENGLISH, "Error using geocoder for lat: %f, lon: %f", lat, lon),
                exception = e
            )
            ""
        }
    }

    fun getCityNameFromAddress(address: Address?): String {
        // Priority order is locality, then the locality taken from the first address line, then
        // subLocality.
        val result = when {
            address?.locality != null -> address.locality
            address?.getAddressLine(0) != null -> extractLocality(address.getAddressLine(0))
            address?.subLocality != null -> address.subLocality
            else -> ""
        }
        if (!TextUtils.isEmpty(result)) {
            // "Saint" becomes "St" before a fixed rename table is applied, so "Saint Albans" comes
            // out as "St Albans" and "Urmston" as "Manchester". Names not in the table are
            // returned with only that replacement made.
            return when (val replaced = result.replace("Saint".toRegex(), "St")) {
                "King's Lynn" -> "Kings Lynn"
                "Egerton" -> "Wigan"
                "Newby West" -> "Carlisle"
                "Newcastle upon Tyne" -> "Newcastle-upon-Tyne"
                "Farlington" -> "Portsmouth"
                "Connah's Quay" -> "Connahs Quay"
                "Wotton-under-Edge" -> "Wotton under Edge"
                "Newport-on-Tay" -> "Newport on Tay"
                "Ottery Saint Mary" -> "Ottery St Mary"
                "Ross-on-Wye" -> "Ross on Wye"
                "Four Marks" -> "Alton"
                "Hope" -> "Hope Valley"
                "Saint Helens" -> "St Helens"
                "High Lane", "Hazel Grove" -> "Stockport"
                "Bishop's Waltham" -> "Bishops Waltham"
                "Brodick" -> "Isle of Arran"
                "Saint Ives" -> "St Ives"
                "Fishermead" -> "Milton Keynes"
                "Urmston" -> "Manchester"
                "Millport" -> "Isle of Cumbrae"
                else -> replaced
            }
        }
        // An empty result is returned unchanged.
        return result
    }

    fun getStreetFromLatLon(lat: Double, lon: Double): String {
        return try {
            val addresses = geocoder.getFromLocation(lat, lon, 1) ?: emptyList()
            if (addresses.isNotEmpty()) {
                val address = addresses.first()
                if (address.thoroughfare != null)
                    // Gives the street alone or the street plus ", postcode", e.g. "High St, CB2
                    // 1TN". With no thoroughfare the result is "".
                    address.thoroughfare + if (!address.postalCode.isNullOrEmpty()) ", " + address.postalCode else ""
                else
                "" } else { "" }
        } catch (e: Exception) {
            CrashlyticsLogger.logError(
                String.format(Locale.ENGLISH, "Error using geocoder for lat: %f, lon: %f", lat, lon),
                exception = e
            )
            ""
        }
    }

    fun toCityNameSingle(address: Address?): Single<String> {
        // The geocoding work is deferred until subscription and runs on whatever scheduler the
        // subscriber chooses.
        return Single.fromCallable { getCityNameFromAddress(address) }
    }

    /**
     * Returns the operator code for the area code; with [useFlex] set, "SHD" maps to "STRAM".
     */
    fun resolveAreaCode(useFlex: Boolean, areaCode: String) : String {
            return if (useFlex && TextUtils.equals("SHD", areaCode)) {
                    "STRAM"
                } else {
                    // A null code from the database becomes "".
                    databaseManager.getOpcoCodeForAreaCode(areaCode) ?: ""
                }
            }

    fun getMyCurrentLocation(): Location? {
        return locationLiveData.currentUserLocation
    }

    fun isLondonCity(cityName: String): Boolean {
        if (TextUtils.isEmpty(cityName)) return false
        return cityName.equals("London", ignoreCase = true)
    }

    fun isChosenCityLondon(): Boolean {
        // Checks myLocation's display name, not chosenLocation. With no myLocation the answer is
        // false.
        return myLocation?.run {
            isLondonCity(displayName ?: "")
        } ?: false
    }

    fun isOxfordshireName(areaName: String?): Boolean {
        return if (!TextUtils.isEmpty(areaName)) {
            "Oxfordshire".equals(areaName, ignoreCase = true)
        } else {
            false
        }
    }

    fun clearChosenLocation() {
        chosenLocation = null
        // Clearing writes empty strings to the three stored chosen-area values.
        secureUserInfoManager.ticketChosenAreaCityName = ""
        secureUserInfoManager.ticketChosenAreaCode = ""
        secureUserInfoManager.setTicketChosenAreaCodeFromMyLocation("")
    }

    fun updateLocationFromScLocation(scLocation: SCLocation?, andSetAREA: Boolean): String
    {
        var cityName =""
        try
        {
            if(scLocation?.geocode != null)
            {
                // The SCLocation is stored even if no city or codes are found later on.
                this.scLocation = scLocation
                val geocode = scLocation.geocode!!
                // If both coordinates equal Double.MAX_VALUE, the Geocoder is skipped and the city
                // is parsed from fullText instead.
                if (geocode.latitude == Double.MAX_VALUE && scLocation.geocode!!.longitude == Double.MAX_VALUE)
                {
                    cityName = extractLocality(scLocation.fullText)
                } else {
                    cityName = getCityFromLatLon(scLocation.geocode!!.latitude, scLocation.geocode!!.longitude)
                }

                if (!TextUtils.isEmpty(cityName)) {
                    // If no codes come back, nothing is stored, but the city name is still
                    // returned.
                    val codes = databaseManager.getTisCodesForCity(cityName)
                    if (codes != null) {
                        val location = MyLocation.builder()
                            .displayName(cityName)
                            .operatorCodes(codes)
                            .geoCode(scLocation.geocode)
                        // If andSetAREA is true, the primary location and area are replaced;
                        // otherwise only the chosen location and chosen area change.
                        if (andSetAREA) {
                            myLocation = location.build()
                            setAreaForCity(cityName)
                        } else {
                            chosenLocation = location.build()
                            setChosenAreaForCity(cityName)
                        }
                }
            }
        }
        }catch (e: Exception)
        {
            // Any failure is logged, and the method returns whatever city name was set before the
            // failure.
            CrashlyticsLogger.logException(e)
        }
        return cityName
    }

    fun setAreaForCity(city: String) {
        // Writes the content area code, the content area name and the operator name for the city
        // into the primary ticket-area values.
        val areaCode = databaseManager.getContentAreaCodeForCity(city)
        val contentAreaName = databaseManager.getContentAreaNameForCity(city)
        secureUserInfoManager.ticketAreaCityName = contentAreaName
        secureUserInfoManager.ticketAreaCode = areaCode
        secureUserInfoManager.setTicketAreaCodeFromMyLocation(areaCode)
        secureUserInfoManager.ticketAreaName = databaseManager.getOpcoNameForCity(city)
    }

    fun setChosenAreaForCity(city: String) {
        val areaCode = databaseManager.getContentAreaCodeForCity(city)
        val contentAreaName = databaseManager.getContentAreaNameForCity(city)
        secureUserInfoManager.ticketChosenAreaCityName = contentAreaName
        // A null area code is stored as "" in ticketChosenAreaCode but passed unchanged to
        // setTicketChosenAreaCodeFromMyLocation.
        secureUserInfoManager.ticketChosenAreaCode = areaCode ?: ""
        secureUserInfoManager.setTicketChosenAreaCodeFromMyLocation(areaCode)
    }

}
