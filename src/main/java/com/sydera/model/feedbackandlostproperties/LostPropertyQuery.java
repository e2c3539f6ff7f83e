/*
 * Carries one lost property report as strings: contact details, a postal address, and when, on
 * which bus and what was lost. Twelve fields are required, and three, mobile, address2 and
 * moreInformation, accept null. The full constructor checks every required value for null before
 * assigning anything and throws NullPointerException with the field's name. Each required setter
 * repeats that check. The nested enum binds item categories to display labels for Jackson.
 */
package com.sydera.model.feedbackandlostproperties;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.NonNull;

public class LostPropertyQuery {
    /**
     * Runs no checks and leaves every field null. Required values are guaranteed only through the
     * full constructor or their setters.
     */
    public LostPropertyQuery() {
    }

    public LostPropertyQuery(@NonNull String formId, @NonNull String name, @NonNull String email, @NonNull String telephone, String mobile, @NonNull String address1, String address2, @NonNull String townCity, @NonNull String postCode, @NonNull String country, @NonNull String datePropertyWasLost, @NonNull String whichBusWereYouOn, @NonNull String whatDidYouLose, @NonNull String whatColourIsIt, String moreInformation) {
        // Checks follow parameter order, so with several nulls the message names the first one,
        // such as "Telephone" when telephone and address1 are both null. Only null is rejected:
        // empty strings and any text format pass.
        if (formId == null) throw new NullPointerException("FormId");
        if (name == null) throw new NullPointerException("Name");
        if (email == null) throw new NullPointerException("Email");
        if (telephone == null) throw new NullPointerException("Telephone");
        if (address1 == null) throw new NullPointerException("Address1");
        if (townCity == null) throw new NullPointerException("TownCity");
        if (postCode == null) throw new NullPointerException("PostCode");
        if (country == null) throw new NullPointerException("Country");
        if (datePropertyWasLost == null) throw new NullPointerException("DatePropertyWasLost");
        if (whichBusWereYouOn == null) throw new NullPointerException("WhichBusWereYouOn");
        if (whatDidYouLose == null) throw new NullPointerException("WhatDidYouLose");
        if (whatColourIsIt == null) throw new NullPointerException("WhatColourIsIt");

        this.formId = formId;
        this.name = name;
        this.email = email;
        this.telephone = telephone;
        this.mobile = mobile;
        this.address1 = address1;
        this.address2 = address2;
        this.townCity = townCity;
        this.postCode = postCode;
        this.country = country;
        this.datePropertyWasLost = datePropertyWasLost;
        this.whichBusWereYouOn = whichBusWereYouOn;
        this.whatDidYouLose = whatDidYouLose;
        this.whatColourIsIt = whatColourIsIt;
        this.moreInformation = moreInformation;
    }

    @NonNull String formId;
    @NonNull    String name;
    @NonNull        String email;
    @NonNull        String telephone;
            String mobile;
       @NonNull  String address1;
        String address2;
    @NonNull        String townCity;
    @NonNull        String postCode;
         @NonNull  String country;
       /**
        * Kept as a string with no parsing, so the date format sent is whatever the caller
        * supplies.
        */
       @NonNull  String datePropertyWasLost;
       @NonNull  String whichBusWereYouOn;
    /**
     * A plain String, so nothing in this class converts it to or from TypeOfLostThing; a caller
     * who wants a category label must pass that text itself.
     */
    @NonNull        String whatDidYouLose;
       @NonNull  String whatColourIsIt;
        String moreInformation;


    /**
     * Like every required setter here, rejects null with the field's name as the message but
     * accepts an empty string.
     */
    public void setAddress1(@NonNull String address1) {
        if (address1 == null) throw new NullPointerException("Address1");
        this.address1 = address1;
    }

    /**
     * Optional, so null is stored without a check, as with mobile and moreInformation.
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCountry(@NonNull String country) {
        if (country == null) throw new NullPointerException("Country");
        this.country = country;
    }

    public void setDatePropertyWasLost(@NonNull String datePropertyWasLost) {
        if (datePropertyWasLost == null) throw new NullPointerException("DatePropertyWasLost");
        this.datePropertyWasLost = datePropertyWasLost;
    }

    public void setEmail(@NonNull String email) {
        if (email == null) throw new NullPointerException("Email");
        this.email = email;
    }

    public void setFormId(@NonNull String formId) {
        if (formId == null) throw new NullPointerException("FormId");
        this.formId = formId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoreInformation(String moreInformation) {
        this.moreInformation = moreInformation;
    }

    public void setName(@NonNull String name) {
        if (name == null) throw new NullPointerException("Name");
        this.name = name;
    }

    public void setPostCode(@NonNull String postCode) {
        if (postCode == null) throw new NullPointerException("PostCode");
        this.postCode = postCode;
    }

    public void setTelephone(@NonNull String telephone) {
        if (telephone == null) throw new NullPointerException("Telephone");
        this.telephone = telephone;
    }

    public void setTownCity(@NonNull String townCity) {
        if (townCity == null) throw new NullPointerException("TownCity");
        this.townCity = townCity;
    }

    public void setWhatColourIsIt(@NonNull String whatColourIsIt) {
        if (whatColourIsIt == null) throw new NullPointerException("WhatColourIsIt");
        this.whatColourIsIt = whatColourIsIt;
    }

    public void setWhatDidYouLose(@NonNull String whatDidYouLose) {
        if (whatDidYouLose == null) throw new NullPointerException("WhatDidYouLose");
        this.whatDidYouLose = whatDidYouLose;
    }

    public void setWhichBusWereYouOn(@NonNull String whichBusWereYouOn) {
        if (whichBusWereYouOn == null) throw new NullPointerException("WhichBusWereYouOn");
        this.whichBusWereYouOn = whichBusWereYouOn;
    }
@NonNull    public String getFormId() {
        return formId;
    }
@NonNull    public String getName() {
        return name;
    }
@NonNull    public String getEmail() {
        return email;
    }
@NonNull    public String getTelephone() {
        return telephone;
    }

    public String getMobile() {
        return mobile;
    }
@NonNull    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }
@NonNull    public String getTownCity() {
        return townCity;
    }
@NonNull    public String getPostCode() {
        return postCode;
    }
@NonNull    public String getCountry() {
        return country;
    }
@NonNull    public String getDatePropertyWasLost() {
        return datePropertyWasLost;
    }
@NonNull    public String getWhichBusWereYouOn() {
        return whichBusWereYouOn;
    }
@NonNull    public String getWhatDidYouLose() {
        return whatDidYouLose;
    }
@NonNull    public String getWhatColourIsIt() {
        return whatColourIsIt;
    }

    public String getMoreInformation() {
        return moreInformation;
    }

    /**
     * Each constant is bound to the label Jackson writes and expects, which can differ from the
     * constant name: MobilePhoneOrPDA is "Mobile phone or PDA" and MP3 is "MP3 player".
     */
    public enum TypeOfLostThing{
        @JsonProperty("Bag") Bag,
        @JsonProperty("Book") Book,
        @JsonProperty("Camera") Camera,
        @JsonProperty("Glasses") Glasses,
        @JsonProperty("Jewellery") Jewellery,
        @JsonProperty("Keys") Keys,
        @JsonProperty("Laptop") Laptop,
        @JsonProperty("Mobile phone or PDA") MobilePhoneOrPDA,
        @JsonProperty("MP3 player") MP3,
        @JsonProperty("Umbrella") Umbrella,
        @JsonProperty("Wallet or watch") WalletOrWatch,
        @JsonProperty("Other") Other
    }
}
