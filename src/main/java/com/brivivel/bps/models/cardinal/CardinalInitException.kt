package com.brivivel.bps.models.cardinal

/**
 * Cardinal Commerce SDK Initialization failure Exception
 * @param actionCode action code of the result
 * @param errorNumber code of result
 * @param errorDescription error description
 */
class CardinalInitException(
    actionCode: String,
    errorNumber: Int,
    errorDescription: String
) : Throwable("${errorDescription} actionCode=${actionCode}, " +
  "errorNumber=${errorNumber}.")
