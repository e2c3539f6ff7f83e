/*
 * Postcode-lookup address. Jackson reads Id and Text from JSON, and setText also splits Text into
 * a postcode, one or two address lines and a town.
 */
package com.sydera.model.pcapredict;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PCAAddress implements Serializable {

    @JsonProperty("Id")
    String id;
    @JsonProperty("Text")
    String text;

    String line1;
    String line2;
    String town;
    String postCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getTown() {
        return town;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setText(String text) {
        this.text = text;
        // A null text throws here. Only text with more than three comma parts is split; otherwise
        // the derived fields keep their earlier values. Example: "AB1 2CD, 1 High St, Flat 2,
        // Oldtown" gives postCode "AB1 2CD", line1 "1 High St, Flat 2", no line2 and town
        // "Oldtown".
        String[] tokens = text.split(",");
        if(tokens.length > 3) {
            int i = 0;
            postCode = tokens[i++].trim();
            line1 = tokens[i++].trim();
            // line1 takes further parts while it is under 20 characters, always leaving the last
            // part for town.
            while(i < tokens.length-1 && line1.length() < 20)
                line1 += ", " + tokens[i++].trim();
            // Any parts between line1 and the last part are joined into line2.
            if(i < tokens.length -1){
                line2 = tokens[i++].trim();
                while(i < tokens.length-1)
                    line2 += ", " + tokens[i++].trim();
            }
            town = tokens[tokens.length-1].trim();
        }
    }
}
