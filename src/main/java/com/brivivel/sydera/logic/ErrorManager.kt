/*
 * Serves user-facing error messages from error codes decoded once from the bundled errorcodes.json
 * when the manager is built (skipped for a null application), falling back to the caller's text
 * whenever no codes are loaded or no entry matches.
 */
package com.brivivel.sydera.logic

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.utils.FileUtils
import kotlinx.serialization.json.Json

class ErrorManager(
    @ApplicationContext application: SCApplication?,
    private val json: Json
) {

    private var errorCodes: ErrorCodes? = null

    init {
        application?.run {
            FileUtils().getJsonContent("errorcodes.json", this)?.let {
                loadErrorCodes(it)
            }
        }
    }

    /**
     * A null result from ErrorCodes means there is no entry. The default is returned then, or an
     * empty string when the default is also null.
     */
    fun getErrorMessage(errorGroup: ErrorCodes.ErrorGroup?, errorKey: String?, defaultMessage: String?): String {
        val errorMessage = errorCodes?.getErrorMessage(errorGroup, errorKey, defaultMessage)
        if (errorCodes == null || errorMessage == null) {
            return defaultMessage ?: ""
        }

        return errorMessage
    }

    fun getErrorMessageWithArray(
        errorGroupArray: Array<ErrorCodes.ErrorGroup>, errorKey: String?, providedMessage: String
    ): String {
        val errorMessage = errorCodes?.getErrorMessageWithArray(errorGroupArray, errorKey, providedMessage)
        if (errorCodes == null || errorMessage == null) {
            return providedMessage
        }
        return errorMessage
    }

    /**
     * Replaces the codes with a fresh decode. On failure the exception is logged and the previous
     * codes stay in place.
     */
    fun loadErrorCodes(value: String) {
        try {
            errorCodes = json.decodeFromString(ErrorCodes.serializer(), value)
        } catch (exception: Exception) {
            CrashlyticsLogger.logException(exception)
        }
    }
}
