package com.brivivel.sydera.model.exception

/**
 * Thrown when the required sensors are not available on the device.
 * */
class SensorsUnavailableException : Exception()
