/*
 * Declares, as read-only properties carrying the application-scope annotation, the network service
 * objects the rest of the app obtains from one provider, leaving the creation and sharing of each
 * instance to the implementation.
 */
package com.brivivel.sydera.logic

import com.brivivel.bps.network.BpsService
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.service.AuditEventsService
import com.brivivel.sydera.service.AuthenticationService
import com.brivivel.sydera.service.BraintreePaymentService
import com.brivivel.sydera.service.CustomerAccountService
import com.brivivel.sydera.service.FeedbackAndLostPropertiesService
import com.brivivel.sydera.service.KmlService
import com.brivivel.sydera.service.LiveTimesService
import com.brivivel.sydera.service.LoqateService
import com.brivivel.sydera.service.MobileBasketService
import com.brivivel.sydera.service.OrderService
import com.brivivel.sydera.service.OtpService
import com.brivivel.sydera.service.PoiService
import com.brivivel.sydera.service.SecureApiService
import com.brivivel.sydera.service.TicketService
import com.brivivel.sydera.service.TisService
import com.brivivel.sydera.service.VehiclesApiService

@ApplicationScope
interface IApiServiceProvider {
    val authenticationService: AuthenticationService
    val customerAccountService: CustomerAccountService
    val mobileBasketService: MobileBasketService
    val loqateService: LoqateService
    val braintreePaymentService: BraintreePaymentService
    /**
     * Has the same type as braintreePaymentService. Whether the two return the same object is up
     * to the implementation.
     */
    val bTService: BraintreePaymentService
    val otpService: OtpService
    val auditEventsService: AuditEventsService
    val kmlService: KmlService
    val poiService: PoiService
    val livetimeService: LiveTimesService
    val secureApiService: SecureApiService
    val tisService: TisService
    val bpsService: BpsService
    val ticketService: TicketService
    val orderService: OrderService
    val vehiclesApiService: VehiclesApiService
    val feedbackAndLostPropertiesService: FeedbackAndLostPropertiesService
}
