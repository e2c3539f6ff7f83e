/*
 * Maps server error codes to display messages. It parses an errorcodes.json asset into an
 * ErrorCodes table with a camel-case Jackson mapper, then answers lookups by group, by group list,
 * or across all groups. Until a table has been parsed, every lookup returns the message it was
 * given.
 */
package com.sydera.logic;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.FileUtils;

import java.io.IOException;

public class ErrorManager {
    private static final String TAG = CustomerAccountManager.class.getCanonicalName();

    Context context;

    ErrorCodes errorCodes;

    void loadErrorCodes() {
        // With no context set, nothing is read, errorCodes stays null, and lookups fall back to
        // the caller's message.
        if (context != null) {
            String json = FileUtils.readAssetText("errorcodes.json", context);
            parseErrorCodes(json);
        }

    }

    public void parseErrorCodes(String json) {
        ObjectMapper mapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase);
        // A parse failure prints the stack trace and leaves errorCodes as it was, which is null if
        // no table has loaded yet.
        try {
            errorCodes = mapper.readValue(json, ErrorCodes.class);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Passes the group list, code and fallback message to the table; the lookup itself happens in
     * ErrorCodes.
     */
    public String getErrorMessage(ErrorCodes.ErrorGroup[] groups, String errorCode, String errorMessage) {
        if (errorCodes != null) {
            return errorCodes.lookupErrorInGroups(groups, errorCode, errorMessage);
        } else {
            return errorMessage;
        }
    }

    public String getErrorMessage(ErrorCodes.ErrorGroup group, String errorCode, String errorMessage) {
        if (errorCodes != null) {
            return errorCodes.lookupErrorByGroup(group, errorCode, errorMessage);
        } else {
            return errorMessage;
        }
    }

    public String getErrorMessage(String errorCode,
                                  String errorMessage) {
        if (errorCodes != null) {
            // Searches every group for the code, with errorMessage as the fallback supplied to the
            // table.
            return errorCodes.lookupErrorInAnyGroup(errorCode, errorMessage);
        } else {
            return errorMessage;
        }
    }

}
