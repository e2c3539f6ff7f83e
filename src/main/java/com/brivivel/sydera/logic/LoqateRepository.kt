/*
 * Looks up addresses through LoqateService with the key read from app resources, in two steps: a
 * postcode search that returns candidate addresses, then a retrieve by id that returns one full
 * address. Both calls run synchronously on the calling thread and return an empty or null result
 * instead of throwing on failure.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.loqate.LoqateAddress
import com.brivivel.sydera.model.loqate.LoqateRetrieveResponse
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress
import com.brivivel.sydera.service.LoqateService
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import retrofit2.Call

@ApplicationScope
class LoqateRepository(
    context: Context,
    private val service: LoqateService
) {
    /**
     * Read once at construction and sent as the first argument of every service call.
     */
    private val loqateKey: String = context.resources.getString(R.string.loqate_key)

    fun searchAddressesByPostcode(postcode: String, container: String?): List<LoqateAddress> {
        // The postcode goes in twice: raw, and again with a "Postcode:" prefix.
        val call = service.findAddresses(
            loqateKey,
            postcode,
            "Postcode:$postcode",
            container
        )

        try {
            // execute() blocks until the response arrives, so callers must stay off the main
            // thread.
            val response = call.execute()
            if (response.isSuccessful) {
                // A successful response with no body or no items still yields an empty list.
                return response.body()?.items ?: emptyList()
            }
        } catch (ex: Exception) {
            // Any exception is logged and ends in the same empty list as a failed response.
            CrashlyticsLogger.logException(ex)
        }
        return emptyList()
    }

    fun retrieveAddress(id: String?): LoqateRetrievedAddress? {
        try {
            // A null id returns null before any request is made; encoding turns a space into "+"
            // and a comma into "%2C".
            val encodedId: String = URLEncoder.encode(id ?: return null, "UTF-8")
            val call: Call<LoqateRetrieveResponse> = service.retrieveAddress(
                loqateKey,
                encodedId
            )
            val response = call.execute()
            if (response.isSuccessful) {
                // Only the first retrieved item is returned, and an empty item list gives null.
                return response.body()?.items?.firstOrNull()
            }
        } catch (e: UnsupportedEncodingException) {
            CrashlyticsLogger.logException(e)
        } catch (e: IOException) {
            CrashlyticsLogger.logException(e)
        }

        return null
    }

    companion object
}
