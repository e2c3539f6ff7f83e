/*
 * Carries one feedback form submission: four required text fields, five optional ratings chosen
 * from small enums, and an optional free comment. The full constructor and the required setters
 * check those four fields for null and throw NullPointerException naming the field. The ratings
 * and the comment accept null. Each enum constant is bound to a display label through
 * @JsonProperty, so Jackson writes and reads the label rather than the constant name.
 */
package com.sydera.model.feedbackandlostproperties;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.NonNull;

public class FeedbackQuery {
    /**
     * Leaves every field null and runs no checks. The required fields are only guaranteed set when
     * the full constructor is used or their setters are called.
     */
    public FeedbackQuery() {
    }

@NonNull    String formId;
@NonNull    String name;
@NonNull        String email;
@NonNull        String quickcomment;
/**
 * The rating fields accept null and store it as given; nothing in this class checks them.
 */
CleanBusEnum wasTheBusClean;
    DriverPoliteEnum wasOurDriverPolite;
    BusOnTimeEnum wasTheBusOnTime;
    FaresGoodValueEnum areOurFaresGoodValue;
WillSeeAgainEnum willYouUseOurServicesAgain;
String additionalComment;

    public FeedbackQuery(@NonNull String formId, @NonNull String name, @NonNull String email, @NonNull String quickcomment, CleanBusEnum wasTheBusClean, DriverPoliteEnum wasOurDriverPolite, BusOnTimeEnum wasTheBusOnTime, FaresGoodValueEnum areOurFaresGoodValue, WillSeeAgainEnum willYouUseOurServicesAgain, String additionalComment ) {
        // Checks run in parameter order before any field is assigned. When several required values
        // are null, the message names the first, for example "Name" when both name and email are
        // null.
        if (formId == null) throw new NullPointerException("FormId");
        if (name == null) throw new NullPointerException("Name");
        if (email == null) throw new NullPointerException("Email");
        if (quickcomment == null) throw new NullPointerException("Quickcomment");
        this.formId = formId;
        this.name = name;
        this.email = email;
        this.quickcomment = quickcomment;
        this.wasTheBusClean = wasTheBusClean;
        this.wasOurDriverPolite = wasOurDriverPolite;
        this.wasTheBusOnTime = wasTheBusOnTime;
        this.areOurFaresGoodValue = areOurFaresGoodValue;
        this.willYouUseOurServicesAgain = willYouUseOurServicesAgain;
        this.additionalComment = additionalComment;
    }

    public void setAdditionalComment(String additionalComment) {
        this.additionalComment = additionalComment;
    }

    public void setAreOurFaresGoodValue(FaresGoodValueEnum areOurFaresGoodValue) {
        this.areOurFaresGoodValue = areOurFaresGoodValue;
    }

    /**
     * Repeats the constructor's check, so a required field cannot be set back to null through its
     * setter; an empty string still passes.
     */
    public void setEmail(@NonNull String email) {
        if (email == null) throw new NullPointerException("Email");
        this.email = email;
    }

    public void setFormId(@NonNull String formId) {
        if (formId == null) throw new NullPointerException("FormId");
        this.formId = formId;
    }

    public void setName(@NonNull String name) {
        if (name == null) throw new NullPointerException("Name");
        this.name = name;
    }

    public void setQuickcomment(@NonNull String quickcomment) {
        if (quickcomment == null) throw new NullPointerException("Quickcomment");
        this.quickcomment = quickcomment;
    }

    public void setWasOurDriverPolite(DriverPoliteEnum wasOurDriverPolite) {
        this.wasOurDriverPolite = wasOurDriverPolite;
    }

    public void setWasTheBusClean(CleanBusEnum wasTheBusClean) {
        this.wasTheBusClean = wasTheBusClean;
    }

    public void setWasTheBusOnTime(BusOnTimeEnum wasTheBusOnTime) {
        this.wasTheBusOnTime = wasTheBusOnTime;
    }

    public void setWillYouUseOurServicesAgain(WillSeeAgainEnum willYouUseOurServicesAgain) {
        this.willYouUseOurServicesAgain = willYouUseOurServicesAgain;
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
@NonNull    public String getQuickcomment() {
        return quickcomment;
    }
    public CleanBusEnum getWasTheBusClean() {
        return wasTheBusClean;
    }

    public DriverPoliteEnum getWasOurDriverPolite() {
        return wasOurDriverPolite;
    }

    public BusOnTimeEnum getWasTheBusOnTime() {
        return wasTheBusOnTime;
    }

    public FaresGoodValueEnum getAreOurFaresGoodValue() {
        return areOurFaresGoodValue;
    }

    public WillSeeAgainEnum getWillYouUseOurServicesAgain() {
        return willYouUseOurServicesAgain;
    }

    public String getAdditionalComment() {
        return additionalComment;
    }

    public enum WillSeeAgainEnum{
        @JsonProperty("No") No,
        @JsonProperty("Yes") Yes
    }

    /**
     * Jackson maps GoodValue to "Good value" and TooExpensive to "Too expensive", so JSON must use
     * the spaced labels rather than the constant names.
     */
    public enum FaresGoodValueEnum{
        @JsonProperty("Good value") GoodValue,
        @JsonProperty("Reasonable") Reasonable,
        @JsonProperty("Too expensive") TooExpensive
    }

    public enum BusOnTimeEnum{
        // On time, A few minutes late, Very late
        @JsonProperty("On time") OnTime,
        @JsonProperty("A few minutes late") AFewMinutesLate,
        @JsonProperty("Very late") VeryLate
    }

    public enum DriverPoliteEnum{
        @JsonProperty("Very polite") VeryPolite,
        @JsonProperty("Polite") Polite,
        @JsonProperty("Not polite") NotPolite
    }

    public enum CleanBusEnum{
//        Very clean, Quite clean, Dirty
        @JsonProperty("Very clean") VeryClean,
        @JsonProperty("Quite clean") QuiteClean,
        @JsonProperty("Dirty") Dirty
    }
}
