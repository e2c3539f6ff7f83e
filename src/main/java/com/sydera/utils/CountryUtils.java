/*
 * Lists the ISO country codes known to Locale with their English display names, sorted by name,
 * and looks countries up by code. getCountryDetailsByCode rebuilds the full list on each call and
 * records the match's index in that sorted list. That position therefore lines up with the
 * ordering returned by getAllCountriesWithCountryCode.
 */
package com.sydera.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryUtils {

    public static List<CountryDetails> getAllCountriesWithCountryCode() {
        List<CountryDetails> countryList = new ArrayList<>();
        String[] isoCountries = Locale.getISOCountries();
        for (String isCountry : isoCountries) {
            // Using English as the language makes getDisplayCountry return English names whatever
            // the device locale.
            Locale locale = new Locale(Locale.ENGLISH.getLanguage(), isCountry);
            String countryName = locale.getDisplayCountry();
            String countryCode = locale.getCountry();
            countryList.add(new CountryDetails(countryName, countryCode));
        }
        // String.compareTo is case-sensitive and not locale-aware, so names sort by character
        // code.
        Collections.sort(countryList, (lhs, rhs) -> lhs.getCountryName().compareTo(rhs.getCountryName()));

        return countryList;
    }

    public static CountryDetails getCountryDetailsByCode(String countryCode){
        List<CountryDetails> allCountries = getAllCountriesWithCountryCode();

        for (int i = 0; i < allCountries.size(); i++) {
            CountryDetails countryDetailsByCode = allCountries.get(i);
            // Case-insensitive match, so "fr" finds the FR entry. No match returns null, and a
            // null code matches nothing.
            if (countryDetailsByCode.getCountryCode().equalsIgnoreCase(countryCode)){
                countryDetailsByCode.setPosition(i);
                return countryDetailsByCode;
            }
        }
        return null;
    }

    public static String getCountryDisplayName(String countryCode) {

        if (countryCode == null) {
            return null;
        }
        // A null code gives null, and codes shorter than two characters are returned unchanged.
        // Longer codes go through Locale, so "FR" yields the English name "France".
        if (countryCode.length() >= 2) {
            Locale locale = new Locale(Locale.ENGLISH.getLanguage(), countryCode);
            return locale.getDisplayCountry();
        } else {
            return  countryCode;
        }
    }

    public static class CountryDetails {
        String countryName;
        String countryCode;
        /**
         * Stays 0 unless set by getCountryDetailsByCode.
         */
        int position;

        public CountryDetails(String countryName, String countryCode) {
            this.countryName = countryName;
            this.countryCode = countryCode;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }

}
