/*
 * Sends planner queries as POST bodies to the same relative path, query, and returns each result
 * as an RxJava Single.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.planner.AgenciesQuery
import com.brivivel.sydera.model.planner.AgenciesResponse
import com.brivivel.sydera.model.planner.PlanConnectionQuery
import com.brivivel.sydera.model.planner.PlanConnectionResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OtpService {

    @POST("query")
    fun getAgencies(@Body query: AgenciesQuery): Single<AgenciesResponse>

    /**
     * Callers that omit the flag send the OTP-Journey-Plan header as true, and Retrofit writes the
     * Boolean as its string form.
     */
    @POST("query")
    fun planConnectionQuery(@Body query: PlanConnectionQuery, @Header("OTP-Journey-Plan") isOtpJourneyPlan: Boolean = true): Single<PlanConnectionResponse>
}
