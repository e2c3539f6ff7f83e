/*
 * Builds a request body for fetching a mobile secure file. The outer object holds one SecureBody,
 * which carries the file name, a flag for fetching content, and a header with channel and retail
 * operation values.
 */
package com.brivivel.sydera.model.secureapi;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.utils.BuildUtils;

public class SecureQuery{

    public SecureBody GetMobileSecureFileContentRequest;

    /**
     * The constructor's arguments replace the field defaults, so the default file name never
     * reaches a query built here.
     */
    public SecureQuery(String fileName, boolean fetchContent) {
       GetMobileSecureFileContentRequest = new SecureBody(fileName, fetchContent);
    }

    public class SecureBody{

        @JsonProperty("fileName")
        public String fileName = "faqfeed.json";
        @JsonProperty("fetchContent")
        public boolean fetchContent = true;

        @JsonProperty("header")
        public Header header = new Header();

        public SecureBody(String fileName, boolean fetchContent) {
            this.fileName = fileName;
            this.fetchContent = fetchContent;
        }

        /**
         * Header values are fixed when the header is created, since nothing here changes them.
         */
        class Header{
            @JsonProperty("channel")
            public String channel = "";
            @JsonProperty("retailOperation")
            public String retailOperation = BuildUtils.RETAIL_OPERATION;

        }


    }
}
