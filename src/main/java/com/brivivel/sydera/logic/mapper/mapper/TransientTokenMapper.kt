package com.brivivel.sydera.logic.mapper.mapper

import app.bps.model.FlexTransientToken
import x6.c_2

class TransientTokenMapper {
  /**
   * Copies only the id and encoded fields.
   */
  fun map(transientToken: c_2) = FlexTransientToken(
    transientToken.id,
    transientToken.encoded
  )
}
