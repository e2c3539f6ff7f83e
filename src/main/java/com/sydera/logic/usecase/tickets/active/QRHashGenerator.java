package com.sydera.logic.usecase.tickets.active;

import com.syrovik.jnirealm.TicketReferanceCode;
import com.sydera.model.database.PurchasedTicket;

import java.util.Date;

/**
 * Builds the QR string from the customer uuid, order item number, order item uuid and the current
 * date.
 */
class QRHashGenerator {

    private TicketReferanceCode referenceCodeGenerator = new TicketReferanceCode();

    public String generateQRHash(PurchasedTicket.PurchasedTicketStamp stamp) {
        // new Date() makes the result depend on when it is called, not on the stamp alone.
        return referenceCodeGenerator.generateReferenceCode(stamp.getCustomerUuid(),
                stamp.getOrderItem().getOrderItemNumber(), stamp.getOrderItemUuid(), new Date());
    }

}
