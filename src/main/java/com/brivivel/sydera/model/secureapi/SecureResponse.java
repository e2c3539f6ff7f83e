/*
 * Holds the fileContent string from a JSON response, readable through the public field or the
 * getter and setter.
 */
package com.brivivel.sydera.model.secureapi;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SecureResponse {
    @JsonProperty("fileContent")
    public String fileContent;

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }
}
