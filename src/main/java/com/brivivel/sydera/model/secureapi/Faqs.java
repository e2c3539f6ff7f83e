/*
 * Holds three strings read from the JSON keys FaqTextHtml, FaqTextPlain and Title, with plain
 * getters and setters. Gson and Jackson annotations name the same keys, so either library fills
 * the same fields.
 */
package com.brivivel.sydera.model.secureapi;

import com.google.gson.annotations.SerializedName;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Faqs implements Serializable {

    @SerializedName("FaqTextHtml")
    @JsonProperty("FaqTextHtml")
    String faqTextHtml;

    @SerializedName("FaqTextPlain")
    @JsonProperty("FaqTextPlain")
    String faqTextPlain;

    @SerializedName("Title")
    @JsonProperty("Title")
    String title;

    public String getFaqTextHtml() {
        return this.faqTextHtml;
    }

    public String getFaqTextPlain() {
        return this.faqTextPlain;
    }

    public String getTitle() {
        return this.title;
    }

    public void setFaqTextHtml(String faqTextHtml) {
        this.faqTextHtml = faqTextHtml;
    }

    public void setFaqTextPlain(String faqTextPlain) {
        this.faqTextPlain = faqTextPlain;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
