/*
 * Response model for FAQ data: it extends TicketsResponse with a list of categories, each holding
 * a name and its FAQ entries. The nested class carries both Gson and Jackson annotations naming
 * the same JSON keys, so either library reads the same payload.
 */
package com.brivivel.sydera.model.secureapi;

import com.google.gson.annotations.SerializedName;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.core.model.secureapi.TicketsResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaqResponse extends TicketsResponse {
    private static final String TAG = FaqResponse.class.getCanonicalName();

    private List<FaqResponseObj> faqResponseObj;

    public List<FaqResponseObj> getFaqResponseObj() {
        return this.faqResponseObj;
    }

    public void setFaqResponseObj(List<FaqResponseObj> faqResponseObj) {
        this.faqResponseObj = faqResponseObj;
    }

    public static class FaqResponseObj implements Serializable {

        /**
         * The JSON key contains a space, so it has to be named here; the field name alone would
         * not match it.
         */
        @SerializedName("Category Name")
        @JsonProperty("Category Name")
        String category;

        /**
         * Starts as an empty list, so an object built with the no-argument constructor from JSON
         * without this key returns an empty list rather than null.
         */
        @SerializedName("Faqs")
        @JsonProperty("Faqs")
        List<Faqs> faqs = new ArrayList<>();

        public String getCategory() {
            return this.category;
        }

        public List<Faqs> getFaqs() {
            return this.faqs;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setFaqs(List<Faqs> faqs) {
            this.faqs = faqs;
        }
    }
}
