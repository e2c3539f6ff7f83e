/*
 * Builds a ticket's QR hash by passing the stamp's customer UUID, order item number and order item
 * UUID to the TicketReferanceCode given at construction. A new Date is also passed, so the current
 * time is read again on every call.
 */
package com.brivivel.sydera.logic.usecase.tickets.active;

import com.syrovik.jnirealm.TicketReferanceCode;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;

import java.util.Date;

public class QRHashGenerator {

    private final TicketReferanceCode referenceCodeGenerator;

    public QRHashGenerator(TicketReferanceCode referenceCodeGenerator) {
        this.referenceCodeGenerator = referenceCodeGenerator;
    }

    public String generateQRHash(PurchasedTicketStamp stamp) {
        return referenceCodeGenerator.generateReferenceCode(stamp.getCustomerUuid(),
                stamp.getOrderItem().getOrderItemNumber(), stamp.getOrderItemUuid(), new Date());
    }

}
