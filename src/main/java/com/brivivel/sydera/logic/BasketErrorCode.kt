package com.brivivel.sydera.logic

import java.io.Serializable
import java.util.Locale

/**
 * Lookup is by base error ignoring case, so constant names only matter where they differ from
 * their code, as NO_INTERNET does.
 */
enum class BasketErrorCode(code: String) : Serializable {
    OK("OK"),

    //basic basket errors
    MB1("MB1"),
    MB2("MB2"),
    MB3("MB3"),
    MB4("MB4"),
    MB6("MB6"),
    MB7("MB7"),
    MB8("MB8"),
    MB9("MB9"),
    MB10("MB10"),
    MB11("MB11"),
    MB12("MB12"),
    MB13("MB13"),
    MB14("MB14"),
    MB15("MB15"),

    //corporate related errors
    MB28("MB28"),
    MB29("MB29"),
    MB30("MB30"),
    MB31("MB31"),

    //corporate limit errors
    MB44("MB44"),
    MB45(
        "MB45"
    ),

    //discount related errors
    MBD2("MBD2"),
    MBD3("MBD3"),
    MBD4("MBD4"),
    MBD5("MBD5"),
    MBD6("MBD6"),
    MBD7("MBD7"),
    MBD8("MBD8"),
    MBD9("MBD9"),
    MBD10("MBD10"),
    MBD13("MBD13"),

    TB12("TB12"),
    TB14("TB14"),

    OB28("OB28"),

    NO_INTERNET("NoInternet"),

    /**
     * Fallback for a null base error or one matching no entry; its base error is the text
     * "UNKNOWN", so that input also finds it directly.
     */
    UNKNOWN("UNKNOWN"),; //returned when no matching error is found

    /**
     * stored in upper case
     */
    val baseError: String = code.uppercase(Locale.getDefault())

    /**
     * Enum constants are singletons, so this message is shared by every use of the constant and is
     * overwritten by each findByBaseError match.
     */
    var errorMessage = ""

    /**
     * Used to check if the given basket error has the same base error as this one
     */
    fun equals(errorCode: BasketErrorCode): Boolean {
        // Overloads equals(Any?) rather than overriding it, so only calls with a BasketErrorCode
        // argument use the base error comparison.
        return this.baseError == errorCode.baseError
    }
    fun isCorporateLimitError(): Boolean {
        return MB44.equals(this) || MB45.equals(this)
    }

    fun isCorporateTypeError(): Boolean {
        return MB28.equals(this) || MB29.equals(this) || MB30.equals(this) || MB31.equals(this) || TB12.equals(this) || TB14.equals(this) || OB28.equals(this)
    }
    fun isDiscountTypeError(): Boolean {
        // Matches any base error containing "MBD", so a new code with that prefix is treated as a
        // discount error without being listed here.
        return baseError.contains("MBD")
    }
    /**
     * Used to check if provided error code is equal to this one (comparison is done on "base error" variable, ignoring case)
     */
    fun equals(errorCode: String?): Boolean {
        return baseError.equals(errorCode, ignoreCase = true)
    }

    companion object {
        /**
         * Finds the basket error matching the given base error (ignoring case) and sets its message
         *
         * @param baseError
         * @param message
         * @return the matching error or [UNKNOWN]
         */
        fun findByBaseError(baseError: String?, message: String?): BasketErrorCode {
            baseError?.let { error ->
                for (errorCode in entries) {
                    if (error.equals(errorCode.baseError, ignoreCase = true)) {
                        // A null message is stored as an empty string, replacing whatever message
                        // an earlier lookup left on this constant.
                        errorCode.errorMessage = message ?: ""
                        return errorCode
                    }
                }
            }
            return UNKNOWN
        }
    }
}
