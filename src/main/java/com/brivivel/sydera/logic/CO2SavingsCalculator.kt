package com.brivivel.sydera.logic

import kotlin.math.ceil
import kotlin.math.roundToInt

class CO2SavingsCalculator {
    private val emissionFactor = 63.91

    /**calculates the CO2 savings for the given distance in meters
     */
    fun calculateCo2Savings(meters: Int): Int {
        // Kilometres times the factor, rounded up: 1500 m gives 1.5 × 63.91 = 95.865, so 96. ceil
        // already yields a whole number, so roundToInt only converts the type; zero metres gives
        // 0.
        return ceil((meters / 1000.0) * emissionFactor).roundToInt()
    }
}
