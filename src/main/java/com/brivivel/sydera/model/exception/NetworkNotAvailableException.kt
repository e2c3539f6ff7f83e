/*
 * IOException subtype with no message, so any IOException handler also catches it.
 */
package com.brivivel.sydera.model.exception

import java.io.IOException

class NetworkNotAvailableException:IOException()
