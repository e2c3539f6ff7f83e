/*
 * A single GET of the host root, read back as a String.
 */
package com.sydera.service;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CheckIpService {

    @GET("/")
    Call<String> getIp();

}
