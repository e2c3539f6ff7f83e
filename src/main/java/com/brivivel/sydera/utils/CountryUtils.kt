/*
 * Builds a list of every ISO country code paired with its English display name, sorted by that
 * name. It also looks up an entry by code or turns a code into a name. The lookup rebuilds and
 * sorts the whole list on every call.
 */
package com.brivivel.sydera.utils

import java.util.Collections
import java.util.Locale

class CountryUtils {

    fun getAllCountriesWithCountryCode(): List<CountryDetails> {
        val countryDetailsList: MutableList<CountryDetails> = ArrayList()
        val isoCountries = Locale.getISOCountries()
        for (tempAlpha2Code in isoCountries) {
            val locale = Locale(Locale.ENGLISH.language, tempAlpha2Code)
            countryDetailsList.add(CountryDetails(locale.displayCountry, locale.country))
        }
        Collections.sort(countryDetailsList) { o1, o2 -> o1.countryName.compareTo(o2.countryName) }
        return countryDetailsList
    }

    /**
     * Matches the code case-insensitively and stores the entry's index in the sorted list as
     * position; a null or unknown code returns null.
     */
    fun getCountryDetailsForCountrCode(countryCode: String?): CountryDetails? {
        val countryList = getAllCountriesWithCountryCode()
        for (pos in countryList.indices) {
            val countryDetails = countryList[pos]
            if (countryDetails.countryCode.equals(countryCode, ignoreCase = true)) {
                countryDetails.position = pos
                return countryDetails
            }
        }
        return null
    }

    fun getCountryNameFromCountryCode(countryCode: String?): String? {
        // Codes shorter than two characters, such as "G", come back unchanged.
        return if (countryCode == null) null else if (countryCode.length >= 2)
            Locale(Locale.ENGLISH.language, countryCode).displayCountry
        else
            countryCode
    }

    class CountryDetails(var countryName: String, var countryCode: String) {
        var position = 0
    }

}
