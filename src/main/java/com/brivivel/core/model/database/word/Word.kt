/*
 * Word holds a day number, word text and colour name read from serialized keys "day", "word" and
 * "colour". WordStamp copies these at construction and turns the colour name into a ColorCodes
 * value, so later edits to the mutable Word do not reach it. Equality and hashing compare day,
 * word and the resolved colour.
 */
package com.brivivel.core.model.database.word

import com.brivivel.core.model.database.word.ColorCodes
import com.brivivel.core.utils.CrashlyticsLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Word(

        @SerialName("day")
        var day: Int = 0,
        @SerialName("word")
        var word: String? = null,
        @SerialName("colour")
        var colour: String? = null
) {
    class WordStamp(word: Word) {
        @JvmField
        val day: Int = word.day
        @JvmField
        val word: String? = word.word
        @JvmField
        val colour: Int = getColorFromString(word.colour.orEmpty())

        private fun canEqual(other: Any?): Boolean {
            return other is WordStamp
        }

        /**
         * Names match exactly and case-sensitively. A null colour becomes "" through orEmpty,
         * falls to the else branch, is logged and maps to Blue.
         */
        private fun getColorFromString(s: String): Int {
            return when(s) {
                "Green" -> ColorCodes.Green
                "Blue" -> ColorCodes.Blue
                "Orange" -> ColorCodes.Orange
                "Pink" -> ColorCodes.Pink
                "Grey" -> ColorCodes.Grey
                else -> {
                    CrashlyticsLogger.log("isuue with finding color for: $s")
                    ColorCodes.Blue
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is WordStamp) return false
            if (!other.canEqual(this)) return false
            if (day != other.day) return false
            if (word != other.word) return false
            return colour == other.colour
        }

        override fun hashCode(): Int {
            // Integer math wraps on overflow. For example, day 1 with a null word gives (60 * 59 +
            // 43) * 59 = 211397, plus colour.
            var result = 59 + day
            result = result * 59 + (word?.hashCode() ?: 43)
            return result * 59 + colour
        }

    }

}
