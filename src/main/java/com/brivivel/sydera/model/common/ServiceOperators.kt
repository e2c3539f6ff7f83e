/*
 * Builds the operator payload: create drops empty codes and turns each remaining code into an
 * immutable single-entry map keyed "OperatorCode", so ["A1", "", "B2"] yields two maps, one for A1
 * and one for B2.
 */
package com.brivivel.sydera.model.common

import java.util.Collections

data class ServiceOperators(
        val operator: List<Map<String, String>>
) {
    companion object {
        fun create(operatorCodes: List<String>): ServiceOperators {
            return ServiceOperators(
                    operatorCodes
                            .filter { it.isNotEmpty() }
                            .map {
                                Collections.singletonMap("OperatorCode", it) as Map<String, String>
                            }
            )
        }
    }
}
