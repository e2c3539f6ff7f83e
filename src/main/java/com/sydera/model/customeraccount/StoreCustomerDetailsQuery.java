/*
 * Builds a partial-update body for customer details, where each field travels as a value paired
 * with an update flag. Builder creates one query and one request and links them up front. Each
 * fluent call replaces one field's unset entry with an entry whose flag is true. The Builder never
 * sets customerUuid; setCustomerUuid on the query fills it. The student fields have setters on the
 * request but no Builder methods.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class StoreCustomerDetailsQuery {

    @JsonProperty("StoreCustomerDetailsRequest")
    private StoreCustomerDetailsRequest request;

    public StoreCustomerDetailsRequest getStoreCustomerDetailsRequest() {
        return request;
    }

    public void setStoreCustomerDetailsRequest(StoreCustomerDetailsRequest storeCustomerDetailsRequest) {
        this.request = storeCustomerDetailsRequest;
    }

    /**
     * Does nothing when no request is attached, as on a query made with the default constructor
     * instead of through Builder. Otherwise it forwards to the request, whose null UUID NON_NULL
     * would leave out.
     */
    public void setCustomerUuid(String customerUuid) {
        if (request != null) {
            request.setCustomerUuid(customerUuid);
        }
    }

    /**
     * Holds the query and its request together, so every setter below writes straight into the
     * object build() returns. build() hands back the same instance each time, so setters called
     * after build() still change that query.
     */
    public static class Builder {
        StoreCustomerDetailsQuery query;
        StoreCustomerDetailsRequest request;

        /**
         * The request is attached at once, so build() needs no assembly step and returns a query
         * whose request is never null.
         */
        public Builder() {
            query = new StoreCustomerDetailsQuery();
            request = new StoreCustomerDetailsRequest();
            query.setStoreCustomerDetailsRequest(request);
        }

        public Builder emailAddress(String emailAddress) {
            // The one-argument constructor leaves update at its initial true, so the field is
            // marked for change even when emailAddress is null.
            request.setEmailAddress(new ValueUpdate(emailAddress));
            return this;
        }

        public Builder password(String password) {
            request.setPassword(new ValueUpdate(password));
            return this;
        }

        public Builder firstName(String firstName) {
            request.setFirstName(new ValueUpdate(firstName));
            return this;
        }

        public Builder lastName(String lastName) {
            request.setLastName(new ValueUpdate(lastName));
            return this;
        }

        public Builder mobileNumber(String mobileNumber) {
            request.setMobileNumber(new ValueUpdate(mobileNumber));
            return this;
        }

        /**
         * A null title is skipped, which leaves the request's unset entry with update false.
         * Otherwise the value sent is the enum constant's name() string.
         */
        public Builder title(CustomerDetails.Title title) {
            if (title != null) {
                request.setTitle(new ValueUpdate(title.name()));
            }
            return this;
        }

        /**
         * The parameter is a primitive, so there is no null case. false is sent as an explicit
         * update to false, unlike BooleanValueUpdate.unset(), which also carries false but with
         * update false.
         */
        public Builder marketingOptIn(boolean marketingOptIn) {
            request.setMarketingOptIn(new BooleanValueUpdate(marketingOptIn));
            return this;
        }

        public StoreCustomerDetailsQuery build() {
            return query;
        }
    }

    /**
     * Pairs a boolean with an update flag. The flag starts true, so any constructor that does not
     * set it marks the field for change.
     */
    public static class BooleanValueUpdate {
        @JsonProperty("update")
        boolean update = true;
        @JsonProperty("value")
        boolean value;

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

        /**
         * includeField becomes the update flag; unset() calls this with both arguments false.
         */
        public BooleanValueUpdate(boolean value, boolean includeField) {
            this.value = value;
            this.update = includeField;
        }

        public boolean isValue() {
            return value;
        }

        /**
         * Package-private and used by the Builder; it leaves update at true.
         */
        BooleanValueUpdate(boolean value) {
            this.value = value;
        }

        public boolean isUpdate() {
            return update;
        }

        static public BooleanValueUpdate unset() {
            return new BooleanValueUpdate(false, false);
        }
    }

    /**
     * The string counterpart of BooleanValueUpdate. update starts true, and only the two-argument
     * constructor or setUpdate can clear it.
     */
    public static class ValueUpdate {
        @JsonProperty("update")
        boolean update = true;
        @JsonProperty("value")
        String value;

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public ValueUpdate(String value, boolean includeField) {
            this.value = value;
            this.update = includeField;
        }

        public String getValue() {
            return value;
        }

        ValueUpdate(String value) {
            this.value = value;
        }

        public boolean isUpdate() {
            return update;
        }

        /**
         * The default for every string field of the request, so a field the Builder never touched
         * is sent with update false rather than left out.
         */
        static public ValueUpdate unset() {
            return new ValueUpdate("", false);
        }
    }

    /**
     * In practice NON_NULL only affects customerUuid, because every other field starts with a
     * non-null unset entry. A setter given null would also drop that field from the JSON.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private static class StoreCustomerDetailsRequest {

        @JsonProperty("customerUuid")
        private String customerUuid;

        @JsonProperty("header")
        private final Header header = new Header();

        @JsonProperty("emailAddress")
        private ValueUpdate emailAddress = ValueUpdate.unset();

        @JsonProperty("password")
        private ValueUpdate password = ValueUpdate.unset();

        @JsonProperty("firstName")
        private ValueUpdate firstName = ValueUpdate.unset();

        @JsonProperty("lastName")
        private ValueUpdate lastName = ValueUpdate.unset();

        @JsonProperty("mobileNumber")
        private ValueUpdate mobileNumber = ValueUpdate.unset();

        @JsonProperty("title")
        private ValueUpdate title = ValueUpdate.unset();

        @JsonProperty("marketingOptIn")
        private BooleanValueUpdate marketingOptIn = BooleanValueUpdate.unset();

        /**
         * This field and the student fields below keep their unset defaults unless set directly on
         * the request, because the Builder has no method for them.
         */
        @JsonProperty("customerIsStudent")
        private BooleanValueUpdate customerIsStudent = BooleanValueUpdate.unset();

        @JsonProperty("studentId")
        private ValueUpdate studentId = ValueUpdate.unset();

        @JsonProperty("lengthOfCourse")
        private ValueUpdate lengthOfCourse = ValueUpdate.unset();

        @JsonProperty("yearOfStudy")
        private ValueUpdate yearOfStudy = ValueUpdate.unset();

        @JsonProperty("university")
        private ValueUpdate university = ValueUpdate.unset();

        @JsonProperty("studentFirstName")
        private ValueUpdate studentFirstName = ValueUpdate.unset();

        @JsonProperty("studentLastName")
        private ValueUpdate studentLastName = ValueUpdate.unset();

        public void setCustomerIsStudent(BooleanValueUpdate customerIsStudent) {
            this.customerIsStudent = customerIsStudent;
        }

        public void setEmailAddress(ValueUpdate emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setFirstName(ValueUpdate firstName) {
            this.firstName = firstName;
        }

        public void setLastName(ValueUpdate lastName) {
            this.lastName = lastName;
        }

        public void setLengthOfCourse(ValueUpdate lengthOfCourse) {
            this.lengthOfCourse = lengthOfCourse;
        }

        public void setMarketingOptIn(BooleanValueUpdate marketingOptIn) {
            this.marketingOptIn = marketingOptIn;
        }

        public void setMobileNumber(ValueUpdate mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setPassword(ValueUpdate password) {
            this.password = password;
        }

        public void setStudentFirstName(ValueUpdate studentFirstName) {
            this.studentFirstName = studentFirstName;
        }

        public void setStudentId(ValueUpdate studentId) {
            this.studentId = studentId;
        }

        public void setStudentLastName(ValueUpdate studentLastName) {
            this.studentLastName = studentLastName;
        }

        public void setTitle(ValueUpdate title) {
            this.title = title;
        }

        public void setUniversity(ValueUpdate university) {
            this.university = university;
        }

        public void setYearOfStudy(ValueUpdate yearOfStudy) {
            this.yearOfStudy = yearOfStudy;
        }

        /**
         * Used by Builder; every update entry starts unset and customerUuid starts null.
         */
        public StoreCustomerDetailsRequest() {

        }

        public Header getHeader() {
            return header;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }

        public ValueUpdate getEmailAddress() {
            return emailAddress;
        }

        public ValueUpdate getPassword() {
            return password;
        }

        public ValueUpdate getFirstName() {
            return firstName;
        }

        public ValueUpdate getLastName() {
            return lastName;
        }

        public ValueUpdate getMobileNumber() {
            return mobileNumber;
        }

        public ValueUpdate getTitle() {
            return title;
        }

        public BooleanValueUpdate getMarketingOptIn() {
            return marketingOptIn;
        }

        public BooleanValueUpdate getCustomerIsStudent() {
            return customerIsStudent;
        }

        public ValueUpdate getStudentId() {
            return studentId;
        }

        public ValueUpdate getLengthOfCourse() {
            return lengthOfCourse;
        }

        public ValueUpdate getYearOfStudy() {
            return yearOfStudy;
        }

        public ValueUpdate getUniversity() {
            return university;
        }

        public ValueUpdate getStudentFirstName() {
            return studentFirstName;
        }

        public ValueUpdate getStudentLastName() {
            return studentLastName;
        }
    }

}
