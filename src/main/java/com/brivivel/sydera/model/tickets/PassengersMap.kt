package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.PassengerClass

/**
 * The passenger classes offered for selection, keyed by their code (what the passenger picker is
 * opened with).
 */
typealias PassengersMap = Map<PassengerClass.Code, PassengerClass>
