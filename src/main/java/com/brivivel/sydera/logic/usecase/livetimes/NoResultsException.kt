/*
 * An unchecked exception with an optional message, so it can be thrown without being declared.
 */
package com.brivivel.sydera.logic.usecase.livetimes

class NoResultsException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
