/*
 * Turns Google Pay PaymentData into a GooglePayToken via its JSON, and Base64-encodes the token
 * for sending.
 */
package com.brivivel.sydera.logic.mapper.mapper

import com.google.android.gms.wallet.PaymentData
import com.brivivel.bps.models.gpay.GooglePayToken
import java.util.Base64
import kotlinx.serialization.json.Json

class GooglePayTokenMapper(
  private val json: Json
) {
  fun parseGooglePayToken(paymentData: PaymentData): GooglePayToken {
    val tokenString = paymentData.toJson()
    return json.decodeFromString(GooglePayToken.serializer(), tokenString)
  }

  fun encodeGooglePayToken(
    googlePayToken: GooglePayToken
  ): String {
    // Encodes the token string's UTF-8 bytes in Base64, so "ab" becomes "YWI=".
    return Base64.getEncoder().encodeToString(googlePayToken.getToken().encodeToByteArray())
  }
}
