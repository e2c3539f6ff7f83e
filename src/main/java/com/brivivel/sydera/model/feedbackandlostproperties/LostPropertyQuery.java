/*
 * Holds one lost-property report as a serializable value object of fifteen String fields: contact
 * details, a postal address, and when, on which bus and what was lost. Values are stored as given,
 * with no parsing or validation, so the date travels as free text in whatever format the caller
 * supplies. An instance is filled either through the all-arguments constructor or through setters
 * after the no-argument constructor.
 */
package com.brivivel.sydera.model.feedbackandlostproperties;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LostPropertyQuery  implements Serializable {

    /**
     * The fields are package-private and carry no annotations; outside this package they are
     * reached only through the getters and setters.
     */
    String FormId;
    String Name;
    String Email;
    String Telephone;
    String Mobile;
    String Address1;
    String Address2;
    String TownCity;
    String PostCode;
    String Country;
    /**
     * The date is kept as a String, and nothing here checks or normalizes its format.
     */
    String DatePropertyWasLost;
    String WhichBusWereYouOn;
    String WhatDidYouLose;
    String WhatColourIsIt;
    String MoreInformation;

    public LostPropertyQuery(@NonNull String FormId, @NonNull String Name, @NonNull String Email, @NonNull String Telephone, String Mobile, @NonNull String Address1, String Address2, @NonNull String TownCity, @NonNull String PostCode, @NonNull String Country, @NonNull String DatePropertyWasLost, @NonNull String WhichBusWereYouOn, @NonNull String WhatDidYouLose, @NonNull String WhatColourIsIt, String MoreInformation) {
        this.FormId = FormId;
        this.Name = Name;
        this.Email = Email;
        this.Telephone = Telephone;
        this.Mobile = Mobile;
        this.Address1 = Address1;
        this.Address2 = Address2;
        this.TownCity = TownCity;
        this.PostCode = PostCode;
        this.Country = Country;
        this.DatePropertyWasLost = DatePropertyWasLost;
        this.WhichBusWereYouOn = WhichBusWereYouOn;
        this.WhatDidYouLose = WhatDidYouLose;
        this.WhatColourIsIt = WhatColourIsIt;
        this.MoreInformation = MoreInformation;
    }

    public LostPropertyQuery() {
    }

    public @NonNull
    String getAddress1() {
        return Address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public @NonNull
    String getCountry() {
        return Country;
    }

    public @NonNull
    String getDatePropertyWasLost() {
        return DatePropertyWasLost;
    }

    public @NonNull
    String getEmail() {
        return Email;
    }

    public @NonNull String getFormId() {
        return FormId;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMoreInformation() {
        return MoreInformation;
    }

    public @NonNull
    String getName() {
        return Name;
    }

    public @NonNull
    String getPostCode() {
        return PostCode;
    }

    /**
     * Telephone is the required contact number, while Mobile, returned by getMobile, may be null.
     */
    public @NonNull
    String getTelephone() {
        return Telephone;
    }

    public @NonNull
    String getTownCity() {
        return TownCity;
    }

    public @NonNull
    String getWhatColourIsIt() {
        return WhatColourIsIt;
    }

    public @NonNull
    String getWhatDidYouLose() {
        return WhatDidYouLose;
    }

    public @NonNull
    String getWhichBusWereYouOn() {
        return WhichBusWereYouOn;
    }

    public void setAddress1(@NonNull String address1) {
        Address1 = address1;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setCountry(@NonNull String country) {
        Country = country;
    }

    public void setDatePropertyWasLost(@NonNull String datePropertyWasLost) {
        DatePropertyWasLost = datePropertyWasLost;
    }

    public void setEmail(@NonNull String email) {
        Email = email;
    }

    public void setFormId(@NonNull String formId) {
        FormId = formId;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setMoreInformation(String moreInformation) {
        MoreInformation = moreInformation;
    }

    public void setName(@NonNull String name) {
        Name = name;
    }

    public void setPostCode(@NonNull String postCode) {
        PostCode = postCode;
    }

    public void setTelephone(@NonNull String telephone) {
        Telephone = telephone;
    }

    public void setTownCity(@NonNull String townCity) {
        TownCity = townCity;
    }

    public void setWhatColourIsIt(@NonNull String whatColourIsIt) {
        WhatColourIsIt = whatColourIsIt;
    }

    public void setWhatDidYouLose(@NonNull String whatDidYouLose) {
        WhatDidYouLose = whatDidYouLose;
    }

    public void setWhichBusWereYouOn(@NonNull String whichBusWereYouOn) {
        WhichBusWereYouOn = whichBusWereYouOn;
    }
}
