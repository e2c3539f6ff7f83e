/*
 * A single Retrofit POST that sends a GetCustomerOrderQuery body and decodes the customer orders
 * response.
 */
package com.sydera.service;

import com.sydera.model.tickets.order.GetCustomerOrderQuery;
import com.sydera.model.tickets.order.GetCustomerOrderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderService {
    @POST("getCustomerOrders-json")
    Call<GetCustomerOrderResponse> getCustomerOrders(@Body GetCustomerOrderQuery request);
}
