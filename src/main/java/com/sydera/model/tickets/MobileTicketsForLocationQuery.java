/*
 * Describes a mobile-ticket lookup for one location, wrapped under the JSON key
 * GetMobileTicketsForLocationRequest. Builder creates the query and its request together and sets
 * the location code and duration category. Product code and passenger class code can only be set
 * on the request directly. Query equality and hashing both work on the request's four codes and
 * ignore its header.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;
import java.util.Objects;

public class MobileTicketsForLocationQuery {
    @JsonProperty(value = "GetMobileTicketsForLocationRequest")
    GetMobileTicketsForLocationRequest request;

    public MobileTicketsForLocationQuery.GetMobileTicketsForLocationRequest getRequest() {
        return request;
    }

    public void setRequest(MobileTicketsForLocationQuery.GetMobileTicketsForLocationRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares only the wrapped requests; hashCode uses the same request fields.
        if ((o == null) || !(o instanceof  MobileTicketsForLocationQuery)) return false;
        // Null and non-query objects fail the instanceof test first, so this cast cannot throw.
        return equalsQuery((MobileTicketsForLocationQuery)o);
    }

    @Override
    public int hashCode() {
        // A query without a request hashes to 0, and equalsQuery below returns false for it.
        if (request == null) return 0;
        return Objects.hash(request.locationCode, request.productCode,
                request.durationCategoryCode, request.passengerClassCode);
    }

    public boolean equalsQuery(MobileTicketsForLocationQuery query) {
        if ((request == null) || (query.request == null)) return false;
        // The argument's static type is GetMobileTicketsForLocationRequest, so this calls the
        // request's field-by-field equals overload rather than Object.equals.
        return request.equals(query.request);
    }

    public static class Builder {
        MobileTicketsForLocationQuery query;

        /**
         * The request is created here so the with methods can write to it at once. build hands
         * back this same instance, so with calls made after build still change the returned query.
         */
        public Builder() {
            query = new MobileTicketsForLocationQuery();
            query.request = new MobileTicketsForLocationQuery.GetMobileTicketsForLocationRequest();
        }

        public Builder withLocationCode(String locationCode) {
            query.request.setLocationCode(locationCode);
            return this;
        }

        public Builder withDurationCategoryCode(DurationCategoryCode durationCategoryCode) {
            query.request.setDurationCategoryCode(durationCategoryCode);
            return this;
        }

        public MobileTicketsForLocationQuery build() {
            return query;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class GetMobileTicketsForLocationRequest implements Serializable {
        private final Header header = new Header();
        private String locationCode;
        private String productCode;
        private DurationCategoryCode durationCategoryCode;
        private PassengerClass.Code passengerClassCode;

        public GetMobileTicketsForLocationRequest(String locationCode, String productCode, DurationCategoryCode durationCategoryCode, PassengerClass.Code passengerClassCode) {
            this.locationCode = locationCode;
            this.productCode = productCode;
            this.durationCategoryCode = durationCategoryCode;
            this.passengerClassCode = passengerClassCode;
        }

        public GetMobileTicketsForLocationRequest() {
        }

        public void setDurationCategoryCode(DurationCategoryCode durationCategoryCode) {
            this.durationCategoryCode = durationCategoryCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public void setPassengerClassCode(PassengerClass.Code passengerClassCode) {
            this.passengerClassCode = passengerClassCode;
        }

        public void setProductCode(String productCode) {this.productCode = productCode;}

        public Header getHeader() {
            return header;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getProductCode() {return productCode;}

        public DurationCategoryCode getDurationCategoryCode() {
            return durationCategoryCode;
        }

        public PassengerClass.Code getPassengerClassCode() {
            return passengerClassCode;
        }

        /**
         * Compares the four codes null-safely and skips the header; the argument must be non-null.
         * For each field the XOR line rejects a null on one side only, and the next line compares
         * values when both are set, so two nulls count as equal. Example: locationCode "X" against
         * null fails at the first check. Taking a request rather than an Object makes this an
         * overload, which hash-based collections and Object-typed callers do not call.
         */
        public boolean equals(GetMobileTicketsForLocationRequest request) {
            if ((locationCode != null) ^ (request.locationCode != null)) return false;
            if ((locationCode != null) && (!locationCode.equals(request.locationCode))) return false;
            if ((productCode != null) ^ (request.productCode != null)) return false;
            if ((productCode != null) && (!productCode.equals(request.productCode))) return false;
            if ((durationCategoryCode != null) ^ (request.durationCategoryCode != null)) return false;
            if ((durationCategoryCode != null) && (!durationCategoryCode.equals(request.durationCategoryCode))) return false;
            if ((passengerClassCode != null) ^ (request.passengerClassCode != null)) return false;
            if ((passengerClassCode != null) && (!passengerClassCode.equals(request.passengerClassCode))) return false;
            return true;
        }
    }
}
