/*
 * Models a passenger category with an optional age range and description, serializable with both
 * Java serialization and kotlinx.serialization. The nested Code enum converts between serial names
 * such as "YOUNG_PERSON", its constants and localized labels. The companion turns a
 * comma-separated deep-link count string into a per-code map and picks a plural string resource
 * for a code and count.
 */
package com.brivivel.core.model.tickets

import android.content.Context
import com.brivivel.core.R
import kotlinx.serialization.SerialName
import java.io.Serializable
import java.util.Locale

@kotlinx.serialization.Serializable
class PassengerClass : Serializable {
    /**
     * Marks an unset age bound; both range fields start at this value.
     */
    val DEFAULT_RANGE_VALUE: Int = -1
    var code: Code? = null
    var startAgeRange: Int = DEFAULT_RANGE_VALUE
    var endAgeRange: Int = DEFAULT_RANGE_VALUE
    var description: String? = null
    /**
     * Holds "(start–end)" with an en dash only when neither bound equals DEFAULT_RANGE_VALUE,
     * otherwise an empty string; the value is computed when the object is initialised.
     */
    var rangeString: String = if (startAgeRange != DEFAULT_RANGE_VALUE && endAgeRange != DEFAULT_RANGE_VALUE) "($startAgeRange–$endAgeRange)" else ""

    @kotlinx.serialization.Serializable
    enum class Code : Serializable {
        @SerialName("ADULT") Adult,
        @SerialName("CHILD") Child,
        @SerialName("CONCESSION") Concession,
        @SerialName("STUDENT") Student,
        @SerialName("YOUNG_PERSON") YoungPerson,
        @SerialName("SENIOR") Senior,
        @SerialName("GROUP") Group,

        /**
         * fromString never returns this constant, and toString shows a fixed placeholder for it
         * instead of a resource string.
         */
        InvalidType;

        fun toString(context: Context): String {
            return when (this) {
                Adult -> context.getString(R.string.adult)
                Child -> context.getString(R.string.child)
                Concession -> context.getString(R.string.concession)
                Student -> context.getString(R.string.student)
                YoungPerson -> context.getString(R.string.youngPerson)
                Senior -> context.getString(R.string.senior)
                Group -> context.getString(R.string.group)
                else -> "INVALID!!!"
            }
        }

        companion object {

            /**
             * Matching is exact and case-sensitive, so "adult" or "InvalidType" yields null.
             */
            fun fromString(codeString: String): Code? {
                return when (codeString) {
                    "ADULT" -> Adult
                    "CHILD" -> Child
                    "CONCESSION" -> Concession
                    "STUDENT" -> Student
                    "YOUNG_PERSON" -> YoungPerson
                    "SENIOR" -> Senior
                    "GROUP" -> Group
                    else -> null
                }
            }

            /**
             * Adult gives "ADULT", and YoungPerson gives its serial name "YOUNG_PERSON".
             */
            fun jsonCodeName(code: Code?): String? = if (code == YoungPerson) "YOUNG_PERSON" else code?.name?.uppercase(Locale.getDefault())
        }
    }

    companion object {
        // Comma-separated counts in the order adult, child, concession, student, young person.
        fun deepLinkFormatToMap(value: String): Map<Code, Int> {
            val map = HashMap<Code, Int>()
            // Trailing empty fields are dropped, so "2,1," gives {Adult=2, Child=1} and an empty
            // string gives an empty map. An empty or non-numeric field before the last makes toInt
            // throw NumberFormatException, and fields after the fifth are ignored.
            val data = value.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (data.isNotEmpty()) {
                map[Code.Adult] = data[0].toInt()
            }
            if (data.size > 1) {
                map[Code.Child] = data[1].toInt()
            }
            if (data.size > 2) {
                map[Code.Concession] = data[2].toInt()
            }
            if (data.size > 3) {
                map[Code.Student] = data[3].toInt()
            }
            if (data.size > 4) {
                map[Code.YoungPerson] = data[4].toInt()
            }
            return map
        }

        @JvmStatic
        fun getPluralDescription(context: Context, code: Code?, integer: Int?): String {
            // Senior, Group, InvalidType and null all fall back to the others resource.
            val descriptionRes =
                when (code) {
                    Code.Adult -> R.plurals.adults
                    Code.Child -> R.plurals.children
                    Code.YoungPerson -> R.plurals.youngPersons
                    Code.Student -> R.plurals.students
                    Code.Concession -> R.plurals.concessions
                    else -> R.plurals.others
                }
            // A null count selects the quantity form for 1 but is still passed as the format
            // argument.
            return context.resources.getQuantityString(descriptionRes, integer ?: 1, integer)
        }
    }
}
