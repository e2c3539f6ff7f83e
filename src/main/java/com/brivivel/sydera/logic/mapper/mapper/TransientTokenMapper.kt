/*
 * Copies a Flex TransientToken's id and encoded value into the app's FlexTransientToken.
 */
package com.brivivel.sydera.logic.mapper.mapper

import app.bps.model.FlexTransientToken
import com.cybersource.flex.android.TransientToken

class TransientTokenMapper {
  fun map(transientToken: TransientToken) = FlexTransientToken(
    transientToken.id,
    transientToken.encoded
  )
}
