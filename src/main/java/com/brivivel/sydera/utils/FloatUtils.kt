/*
 * Compares floats within a fixed absolute tolerance of one millionth.
 */
package com.brivivel.sydera.utils

import kotlin.math.abs

fun Float.isEqualTo(secondFloat: Float) = abs(this - secondFloat) <= 0.000001
