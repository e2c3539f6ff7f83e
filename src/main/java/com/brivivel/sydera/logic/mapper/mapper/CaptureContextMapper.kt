package com.brivivel.sydera.logic.mapper.mapper

import x6.a_2

class CaptureContextMapper {

  /**
   * Wraps the capture context JWT string with a_2.e.
   */
  fun map(jwtCaptureContext: String): a_2 {
    return a_2.e(jwtCaptureContext)
  }
}
