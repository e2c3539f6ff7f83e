/*
 * Looks up addresses through the PCA predict service with blocking calls, so each method holds the
 * calling thread until the response arrives. A postcode search returns candidate addresses. An id
 * from such a candidate is then resolved into one full address. Failed calls become an empty list
 * or null rather than an error for the caller.
 */
package com.brivivel.sydera.logic

import com.brivivel.core.utils.CLog
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.pcapredict.PCAAddress
import com.brivivel.sydera.model.pcapredict.PCARetrievedAddress
import com.brivivel.sydera.service.PCAPredictService
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

@ApplicationScope
class PCAPredictServiceRepository(private val pcaPredictService: PCAPredictService) {

    companion object {
        private val className: String = PCAPredictServiceRepository::class.java.canonicalName!!
    }

    fun findAddressesByPostcode(postcode: String): List<PCAAddress> {
        val call = pcaPredictService.findPostalCodes(postcode)

        try {
            // A non-success status or a missing body falls back to an empty list. Any exception is
            // logged and also yields an empty list.
            val responce = call.execute()
            if (responce.isSuccessful) {
                return responce.body() ?: emptyList()
            }
        } catch (e: Exception) {
            CLog.CLe(className, e.message, e)
        }

        return emptyList()
    }

    fun retrieveAddress(id: String?): PCARetrievedAddress? {
        try {
            // A null id returns null before any request is made. Otherwise the id is URL-encoded
            // as UTF-8 before it is sent.
            val encodedId = URLEncoder.encode(id ?: return null, "UTF-8")

            val result = pcaPredictService.retrieveAddress(encodedId).execute()
            if (result.isSuccessful) {
                result.body()?.let { response->
                    if (response.isNotEmpty()) {
                        // Only the first element of a non-empty body is used, and any further
                        // elements are ignored.
                        return response[0].fixAddressLines()
                    }
                }
            }
        } catch (e: UnsupportedEncodingException) {
            CLog.CLe(className, e.message, e)
        } catch (e: IOException) {
            CLog.CLe(className, e.message, e)
        }
        return null
    }


}
