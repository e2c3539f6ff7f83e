/*
 * Retrofit interface that posts an AuditEventsQuery as the request body to auditEvents-json and
 * returns an unexecuted Call for AuditEventResponse.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.auditevent.AuditEventResponse
import com.brivivel.sydera.model.auditevent.AuditEventsQuery

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

interface AuditEventsService {
    @POST("auditEvents-json")
    fun fetchAuditEvents(@Body query: AuditEventsQuery): Call<AuditEventResponse>
}
