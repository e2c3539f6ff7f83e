/*
 * Maps a passenger class code to colour resource ids, one for text and one for the class itself.
 */
package com.brivivel.sydera.utils

import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.R

class PassengerClassToColorMapper {
    /**
     * Child and Group get white text; every other class gets black text.
     */
    fun mapPassengerClassToTextColor(passengerClass: PassengerClass.Code): Int {
        return when (passengerClass) {
            PassengerClass.Code.Child,
            PassengerClass.Code.Group-> {
                R.color.white
            }
            else -> {
                R.color.black
            }
        }
    }

    fun mapPassengerClassToColorResId(passengerClass: PassengerClass.Code): Int {
        // The when has no else branch, so it must list every code, and adding a new code stops
        // this compiling until the code is mapped. InvalidType shares Adult's blue, and Concession
        // shares Senior's pink.
        return when (passengerClass) {
            PassengerClass.Code.Adult, PassengerClass.Code.InvalidType -> {
                R.color.blue50
            }
            PassengerClass.Code.Child -> {
                R.color.orange50
            }
            PassengerClass.Code.YoungPerson -> R.color.emerald50
            PassengerClass.Code.Student -> R.color.purple50
            PassengerClass.Code.Concession, PassengerClass.Code.Senior -> {
                R.color.pink50
            }
            PassengerClass.Code.Group -> R.color.grey50
        }
    }
}
