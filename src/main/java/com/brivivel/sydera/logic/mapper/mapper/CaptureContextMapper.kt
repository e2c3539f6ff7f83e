package com.brivivel.sydera.logic.mapper.mapper

import com.cybersource.flex.android.CaptureContext

class CaptureContextMapper {

  /**
   * Wraps the capture context JWT string with CaptureContext.fromJwt.
   */
  fun map(jwtCaptureContext: String): CaptureContext {
    return CaptureContext.fromJwt(jwtCaptureContext)
  }
}
