/*
 * Holds the answers of one feedback form as a serializable value object: identity and contact
 * strings, a quick comment, five survey answers typed as enums, and a free-text comment. The enum
 * constants carry Jackson JsonProperty labels, so their values are written and read as readable
 * phrases rather than constant names. An instance is filled either by the all-arguments
 * constructor or by setters after the no-argument constructor. Nothing checks the values, so the
 * @NonNull marks only inform tooling.
 */
package com.brivivel.sydera.model.feedbackandlostproperties;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class FeedbackQuery implements Serializable {

    /**
     * Each constant maps to the label in its JsonProperty. For example, WasTheBusClean set to
     * QuiteClean is written by Jackson as "Quite clean", and reading that exact text gives
     * QuiteClean back. Renaming a constant leaves the wire text unchanged, but editing a label
     * changes the text that is sent and accepted.
     */
    public enum CleanBusEnum {
        @JsonProperty(value = "Very clean")
        VeryClean,
        @JsonProperty(value = "Quite clean")
        QuiteClean,
        @JsonProperty(value = "Dirty")
        Dirty
    }
    public enum DriverPoliteEnum {
        @JsonProperty(value = "Very polite")
        VeryPolite,
        @JsonProperty(value = "Polite")
        Polite,
        @JsonProperty(value = "Not polite")
        NotPolite
    }

    public enum BusOnTimeEnum {
        @JsonProperty(value = "On time")
        OnTime,
        @JsonProperty(value = "A few minutes late")
        AFewMinutesLate,
        @JsonProperty(value = "Very late")
        VeryLate
    }

    public enum FaresGoodValueEnum {
        @JsonProperty(value = "Good value")
        GoodValue,
        @JsonProperty(value = "Reasonable")
        Reasonable,
        @JsonProperty(value = "Too expensive")
        TooExpensive
    }

    /**
     * Like the other answer enums, the text Jackson accepts for this one must match a label
     * exactly, for example "Yes", not the constant name in another case.
     */
    public enum WillSeeAgainEnum {
        @JsonProperty(value = "No")
        No,
        @JsonProperty(value = "Yes")
        Yes
    }

    /**
     * The fields are package-private, and any field not yet assigned stays null; outside this
     * package they are reached only through the getters and setters.
     */
    String FormId;
    String Name;
    String Email;
    String Quickcomment;
    CleanBusEnum WasTheBusClean;
    DriverPoliteEnum WasOurDriverPolite;
    BusOnTimeEnum WasTheBusOnTime;
    FaresGoodValueEnum AreOurFaresGoodValue;
    WillSeeAgainEnum WillYouUseOurServicesAgain;
    String AdditionalComment;

    public FeedbackQuery(@NonNull String FormId, @NonNull String Name, @NonNull String Email, @NonNull String Quickcomment, CleanBusEnum WasTheBusClean, DriverPoliteEnum WasOurDriverPolite, BusOnTimeEnum WasTheBusOnTime, FaresGoodValueEnum AreOurFaresGoodValue, WillSeeAgainEnum WillYouUseOurServicesAgain, String AdditionalComment) {
        this.FormId = FormId;
        this.Name = Name;
        this.Email = Email;
        this.Quickcomment = Quickcomment;
        this.WasTheBusClean = WasTheBusClean;
        this.WasOurDriverPolite = WasOurDriverPolite;
        this.WasTheBusOnTime = WasTheBusOnTime;
        this.AreOurFaresGoodValue = AreOurFaresGoodValue;
        this.WillYouUseOurServicesAgain = WillYouUseOurServicesAgain;
        this.AdditionalComment = AdditionalComment;
    }

    public FeedbackQuery() {
    }

    public String getAdditionalComment() {
        return AdditionalComment;
    }

    public FaresGoodValueEnum getAreOurFaresGoodValue() {
        return AreOurFaresGoodValue;
    }

    public @NonNull
    String getEmail() {
        return Email;
    }

    public @NonNull
    String getFormId() {
        return FormId;
    }

    public @NonNull
    String getName() {
        return Name;
    }

    public @NonNull
    String getQuickcomment() {
        return Quickcomment;
    }

    public DriverPoliteEnum getWasOurDriverPolite() {
        return WasOurDriverPolite;
    }

    public CleanBusEnum getWasTheBusClean() {
        return WasTheBusClean;
    }

    public BusOnTimeEnum getWasTheBusOnTime() {
        return WasTheBusOnTime;
    }

    public WillSeeAgainEnum getWillYouUseOurServicesAgain() {
        return WillYouUseOurServicesAgain;
    }

    public void setAdditionalComment(String additionalComment) {
        AdditionalComment = additionalComment;
    }

    public void setAreOurFaresGoodValue(FaresGoodValueEnum areOurFaresGoodValue) {
        AreOurFaresGoodValue = areOurFaresGoodValue;
    }

    public void setEmail(@NonNull String email) {
        Email = email;
    }

    public void setFormId(@NonNull String formId) {
        FormId = formId;
    }

    public void setName(@NonNull String name) {
        Name = name;
    }

    public void setQuickcomment(@NonNull String quickcomment) {
        Quickcomment = quickcomment;
    }

    public void setWasOurDriverPolite(DriverPoliteEnum wasOurDriverPolite) {
        WasOurDriverPolite = wasOurDriverPolite;
    }

    public void setWasTheBusClean(CleanBusEnum wasTheBusClean) {
        WasTheBusClean = wasTheBusClean;
    }

    public void setWasTheBusOnTime(BusOnTimeEnum wasTheBusOnTime) {
        WasTheBusOnTime = wasTheBusOnTime;
    }

    public void setWillYouUseOurServicesAgain(WillSeeAgainEnum willYouUseOurServicesAgain) {
        WillYouUseOurServicesAgain = willYouUseOurServicesAgain;
    }
}
