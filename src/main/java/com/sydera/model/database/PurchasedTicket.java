package com.sydera.model.database;

import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.sydera.logic.DatabaseManager;
import com.sydera.model.tickets.OrderItem;

import io.fabric.sdk.android.Fabric;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Represents a ticket that a user has purchased.
 */
public class PurchasedTicket extends RealmObject {
    /**
     * Log tag.
     */
    private static final String TAG = PurchasedTicket.class.getCanonicalName();


    /**
     * The customer uuid.
     */
    private String customerUuid;
    /**
     * The serialized order item.
     */
    private String serializedOrderItem;
    /**
     * The time at which the ticket was bought.
     */
    private Date purchaseTime;
    /**
     * The time at which the ticket was activated.
     */
    private Date activationTime;
    /**
     * The time at which the ticket is going to expire.
     */
    private Date expirationTime;
    /**
     * The active duration of the ticket.
     */
    private long activeDurationTime;
    /**
     * The confirmed activation time in millis, 0 when not set.
     */
    private long confirmedActivationTime;
    /**
     * The confirmed expiration time in millis, 0 when not set.
     */
    private long confirmedExpirationTime;
    /**
     * The time until which the ticket is valid.
     */
    private Date validTillTime;

    /**
     * Millis offset to the end time.
     */
    private long currentMillisOffsetToEnd;


    /**
     * Last known uptimeMillis.
     */
    private long lastUptimeMillis;
    /**
     * Last known elapsedRealtime.
     */
    private long lastElapsedRealTime;

    /**
     * Whether or not the ticket has expired.
     */
    private boolean isExpired;
    /**
     * The unique orderItem id
     */
    private String orderItemUuid;

    public PurchasedTicket() {
    }

    /**
     * @param activationTime the time at which the ticket was activated
     */
    public void setActivationTime(Date activationTime) {
        this.activationTime = activationTime;
    }

    public void setActiveDurationTime(long activeDurationTime) {
        this.activeDurationTime = activeDurationTime;
    }

    public void setConfirmedActivationTime(long confirmedActivationTime) {
        this.confirmedActivationTime = confirmedActivationTime;
    }

    public void setConfirmedExpirationTime(long confirmedExpirationTime) {
        this.confirmedExpirationTime = confirmedExpirationTime;
    }

    public void setCurrentMillisOffsetToEnd(long currentMillisOffsetToEnd) {
        this.currentMillisOffsetToEnd = currentMillisOffsetToEnd;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setExpirationTime(Date expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setLastElapsedRealTime(long lastElapsedRealTime) {
        this.lastElapsedRealTime = lastElapsedRealTime;
    }

    public void setLastUptimeMillis(long lastUptimeMillis) {
        this.lastUptimeMillis = lastUptimeMillis;
    }

    public void setOrderItemUuid(String orderItemUuid) {
        this.orderItemUuid = orderItemUuid;
    }

    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSerializedOrderItem(String serializedOrderItem) {
        this.serializedOrderItem = serializedOrderItem;
    }

    public void setValidTillTime(Date validTillTime) {
        this.validTillTime = validTillTime;
    }


    /**
     * @return the customer uuid
     */
    public String getCustomerUuid() {
        return customerUuid;
    }
    /**
     * @return the order item, to be de-serialised
     */
    public String getSerializedOrderItem() {
        return serializedOrderItem;
    }

    /**
     * @return the date at which the ticket was bought
     */
    public Date getPurchaseTime() {
        return purchaseTime;
    }

    /**
     * @return the date at which the ticket was activated
     */
    public Date getActivationTime() {
        return activationTime;
    }
    /**
     * @return the date at which the ticket will expire
     */
    public Date getExpirationTime() {
        return expirationTime;
    }
    /**
     * @return the active duration of the ticket
     */
    public long getActiveDurationTime() {
        return activeDurationTime;
    }

    public long getConfirmedActivationTime() {
        return confirmedActivationTime;
    }

    public long getConfirmedExpirationTime() {
        return confirmedExpirationTime;
    }

    /**
     * @return the date until which the ticket is valid
     */
    public Date getValidTillTime() {
        return validTillTime;
    }

    /**
     * @return the millis offset to the end time
     */
    public long getCurrentMillisOffsetToEnd() {
        return currentMillisOffsetToEnd;
    }

    /**
     * @return the last known uptime
     */
    public long getLastUptimeMillis() {
        return lastUptimeMillis;
    }

    /**
     * @return the last known elapsed realtime
     */
    public long getLastElapsedRealTime() {
        return lastElapsedRealTime;
    }

    /**
     * @return whether or not the ticket has expired
     */
    public boolean isExpired() {
        return isExpired;
    }

    /**
     * @return the order item uuid
     */
    public String getOrderItemUuid() {
        return orderItemUuid;
    }

    /**
     * Deserialises the stored order item, returning null when the text is empty or cannot be read,
     * so callers must handle null. Neither case throws. Both are reported to Crashlytics with the
     * order item uuid, the customer uuid and the expired flag, so the failing ticket can be told
     * apart.
     */
    public OrderItem getOrderItem() {
        // An empty or null string is reported without calling the deserialiser, and with no Fabric
        // check, unlike the failure path below.
        if (TextUtils.isEmpty(serializedOrderItem)) {
            Crashlytics.logException(new IllegalStateException(String.format("Ticket's 'serializedOrderItem' is empty, orderItemUuid: %s, customerUuid: %s, expired: %b",
                    orderItemUuid,
                    customerUuid,
                    isExpired)));
            return null;
        }

        // Any exception from deserialisation is caught, so one broken ticket cannot stop its
        // caller. It only yields null here and in the stamp's orderItem.
        try {
            OrderItem orderItem = DatabaseManager.deserializeOrderItem(serializedOrderItem);
            return orderItem;
        }catch(Exception e){
            // The raw serialized text goes to logcat and the Crashlytics log, while the exception
            // message carries only ids and the expired flag.
            Log.e(TAG, "Error when deserialising ticket, serializedOrderItem content: " + serializedOrderItem, e);
            // Crashlytics calls are skipped when Fabric has not been initialised, so this path
            // still works early in startup or in tests. The logcat line above is always written.
            if (Fabric.isInitialized()) {
                // Priority 3 is the numeric value of android.util.Log.DEBUG.
                Crashlytics.log(3, TAG, "Error when deserialising ticket, serializedOrderItem content: " + serializedOrderItem);
                Crashlytics.logException(new IllegalStateException(String.format("Error when deserialising ticket, orderItemUuid: %s, customerUuid: %s, expired: %b",
                        orderItemUuid,
                        customerUuid,
                        isExpired),
                        e));
            }
            return null;
        }
    }

    /**
     * Takes a plain snapshot of this ticket as it is at the moment of the call. Later changes to
     * this ticket are not seen by the stamp, and the QR hash starts as null until set on the
     * stamp. Each call deserialises the order item again.
     */
    public PurchasedTicketStamp getStamp() {
        return new PurchasedTicketStamp();
    }

    @Override
    public String toString() {
        // The full serialized order item is included, so this string can be long.
        return "PurchasedTicket(customerUuid=" + this.getCustomerUuid() + ", serializedOrderItem=" + this.getSerializedOrderItem() + ", purchaseTime=" + this.getPurchaseTime() +
                ", activationTime=" + this.getActivationTime() + ", expirationTime=" + this.getExpirationTime() + ", activeDurationTime=" + this.getActiveDurationTime() +
                ", confirmedActivationTime=" + this.getConfirmedActivationTime() + ", confirmedExpirationTime=" + this.getConfirmedExpirationTime() + ", validTillTime=" + this.getValidTillTime() +
                ", currentMillisOffsetToEnd=" + this.getCurrentMillisOffsetToEnd() + ", lastUptimeMillis=" + this.getLastUptimeMillis() + ", lastElapsedRealTime=" + this.getLastElapsedRealTime()  +
                ", isExpired=" + this.isExpired() + ", orderItemUuid=" + this.getOrderItemUuid() + ")";
    }

    /**
     * An inner, non-static class: every stamp keeps a reference to the PurchasedTicket that made
     * it. Field initialisers run before the constructor body, so orderItem is deserialised once
     * here, when the stamp is built. It is null when that fails, which isDataValid reports.
     * lastElapsedRealTime is not copied and takes no part in equals or hashCode.
     */
    public class PurchasedTicketStamp {
        /**
         * The customer uuid.
         */
        private String customerUuid = PurchasedTicket.this.getCustomerUuid();
        /**
         * The deserialized order item.
         */
        private OrderItem orderItem = PurchasedTicket.this.getOrderItem();
        /**
         * The time at which the ticket was bought.
         */
        private Date purchaseTime = PurchasedTicket.this.getPurchaseTime();
        /**
         * The time at which the ticket was activated.
         */
        private Date activationTime = PurchasedTicket.this.getActivationTime();
        /**
         * The time at which the ticket is going to expire.
         */
        private Date expirationTime = PurchasedTicket.this.getExpirationTime();
        /**
         * The active duration of the ticket.
         */
        private long activeDurationTime = PurchasedTicket.this.getActiveDurationTime();

        /**
         * The confirmed activation time, null when not set.
         */
        private Date confirmedActivationTime;

        /**
         * The confirmed expiration time, null when not set.
         */
        private Date confirmedExpirationTime;

        /**
         * The time until which the ticket is valid.
         */
        private Date validTillTime;

        /**
         * Millis offset to the end time.
         */
        private long  currentMillisOffsetToEnd;

        /**
         * Last known uptimeMillis.
         */
        private long lastUptimeMillis;


        /**
         * Whether or not the ticket has expired.
         */
        private boolean isExpired;
        /**
         * The unique orderItem id of the PurchasedTicket
         */
        private String orderItemUuid;

        /**
         * The QR hash of the ticket.
         */
        private String qRHash;

        /**
         * Field initialisers above have already run when this body starts. The two confirmed times
         * become Dates here, with 0 mapped to null, so a real value of 0 cannot be told apart from
         * not set. For example, a stored 1500000000000 becomes new Date(1500000000000), while 0
         * becomes null.
         */
        public PurchasedTicketStamp() {
            // a stored value of 0 means the confirmed time is not set
            confirmedActivationTime = PurchasedTicket.this.getConfirmedActivationTime() != 0 ? new Date(PurchasedTicket.this.getConfirmedActivationTime()) : null;
            confirmedExpirationTime = PurchasedTicket.this.getConfirmedExpirationTime() != 0 ? new Date(PurchasedTicket.this.getConfirmedExpirationTime()) : null;
            validTillTime = PurchasedTicket.this.getValidTillTime();
            currentMillisOffsetToEnd = PurchasedTicket.this.getCurrentMillisOffsetToEnd();
            lastUptimeMillis = PurchasedTicket.this.getLastUptimeMillis();
            isExpired = PurchasedTicket.this.isExpired();
            orderItemUuid = PurchasedTicket.this.getOrderItemUuid();
        }

        /**
         * @return true if the ticket is not expired and has been activated; false otherwise
         */
        public boolean isActive() {
            // Only the expired flag and a non-null activation time are checked. The expiration and
            // valid-till times play no part, so the caller must keep isExpired up to date.
            return !isExpired && activationTime != null;
        }

        /**
         * @return whether the ticket's order item could be read.
         */
        public boolean isDataValid() {
            // False when the serialized order item was empty or could not be deserialised, as
            // getOrderItem returned null.
            return orderItem != null;
        }

        /**
         * @return the customerUuid, a unique identifier for a user.
         */
        public String getCustomerUuid() {
            return customerUuid;
        }

        /**
         * @return the de-serialized OrderItem of the ticket
         */
        public OrderItem getOrderItem() {
            return orderItem;
        }

        /**
         * @return the time the ticket was purchased
         */
        public Date getPurchaseTime() {
            return purchaseTime;
        }

        /**
         * @return the time the ticket was activated
         */
        public Date getActivationTime() {
            return activationTime;
        }

        /**
         * @return the time the ticket expires
         */
        public Date getExpirationTime() {
            return expirationTime;
        }

        public long getActiveDurationTime() {
            return activeDurationTime;
        }

        public Date getConfirmedActivationTime() {
            return confirmedActivationTime;
        }

        public Date getConfirmedExpirationTime() {
            return confirmedExpirationTime;
        }

        /**
         * @return the time until which the ticket is valid
         */
        public Date getValidTillTime() {
            return validTillTime;
        }

        public String getQRHash() {
            return qRHash;
        }

        /**
         * @param qRHash to set
         */
        public void setQRHash(String qRHash) {
            this.qRHash = qRHash;
        }

        /**
         * Returns the same value as getQRHash.
         */
        public String geQRHash() {
            return qRHash;
        }

        public long getCurrentMillisOffsetToEnd() {
            return currentMillisOffsetToEnd;
        }

        public long getLastUptimeMillis() {
            return lastUptimeMillis;
        }

        /**
         * @return whether or not this ticket has expired
         */
        public boolean isExpired() {
            return isExpired;
        }

        /**
         * @return the order item uuid
         */
        public String getOrderItemUuid() {
            return orderItemUuid;
        }



        /**
         * equals calls this on the other object, so a subclass that overrides it can refuse
         * equality with a plain stamp and keep equals symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof PurchasedTicketStamp;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PurchasedTicketStamp)) return false;
            PurchasedTicketStamp other = (PurchasedTicketStamp) o;
            if (!other.canEqual((Object) this)) return false;
            Object this$customerUuid = this.getCustomerUuid();
            Object other$customerUuid = other.getCustomerUuid();
            if (this$customerUuid == null ? other$customerUuid != null : !this$customerUuid.equals(other$customerUuid))
                return false;
            Object this$orderItem = this.getOrderItem();
            Object other$orderItem = other.getOrderItem();
            if (this$orderItem == null ? other$orderItem != null : !this$orderItem.equals(other$orderItem))
                return false;
            Object this$purchaseTime = this.getPurchaseTime();
            Object other$purchaseTime = other.getPurchaseTime();
            if (this$purchaseTime == null ? other$purchaseTime != null : !this$purchaseTime.equals(other$purchaseTime))
                return false;
            Object this$activationTime = this.getActivationTime();
            Object other$activationTime = other.getActivationTime();
            if (this$activationTime == null ? other$activationTime != null : !this$activationTime.equals(other$activationTime))
                return false;
            Object this$expirationTime = this.getExpirationTime();
            Object other$expirationTime = other.getExpirationTime();
            if (this$expirationTime == null ? other$expirationTime != null : !this$expirationTime.equals(other$expirationTime))
                return false;
            // Primitive longs and the boolean are compared by value.
            if (this.getActiveDurationTime() != other.getActiveDurationTime()) return false;
            Object this$confirmedActivationTime = this.getConfirmedActivationTime();
            Object other$confirmedActivationTime = other.getConfirmedActivationTime();
            if (this$confirmedActivationTime == null ? other$confirmedActivationTime != null : !this$confirmedActivationTime.equals(other$confirmedActivationTime))
                return false;
            Object this$confirmedExpirationTime = this.getConfirmedExpirationTime();
            Object other$confirmedExpirationTime = other.getConfirmedExpirationTime();
            if (this$confirmedExpirationTime == null ? other$confirmedExpirationTime != null : !this$confirmedExpirationTime.equals(other$confirmedExpirationTime))
                return false;
            Object this$validTillTime = this.getValidTillTime();
            Object other$validTillTime = other.getValidTillTime();
            if (this$validTillTime == null ? other$validTillTime != null : !this$validTillTime.equals(other$validTillTime))
                return false;
            if (this.getCurrentMillisOffsetToEnd() != other.getCurrentMillisOffsetToEnd())
                return false;
            if (this.getLastUptimeMillis() != other.getLastUptimeMillis())
                return false;
            if (this.isExpired() != other.isExpired()) return false;
            Object this$orderItemUuid = this.getOrderItemUuid();
            Object other$orderItemUuid = other.getOrderItemUuid();
            if (this$orderItemUuid == null ? other$orderItemUuid != null : !this$orderItemUuid.equals(other$orderItemUuid))
                return false;
            Object this$qRHash = this.getQRHash();
            Object other$qRHash = other.getQRHash();
            if (this$qRHash == null ? other$qRHash != null : !this$qRHash.equals(other$qRHash))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            Object $customerUuid = this.getCustomerUuid();
            result = result * PRIME + ($customerUuid == null ? 43 : $customerUuid.hashCode());
            Object $orderItem = this.getOrderItem();
            result = result * PRIME + ($orderItem == null ? 43 : $orderItem.hashCode());
            Object $purchaseTime = this.getPurchaseTime();
            result = result * PRIME + ($purchaseTime == null ? 43 : $purchaseTime.hashCode());
            Object $activationTime = this.getActivationTime();
            result = result * PRIME + ($activationTime == null ? 43 : $activationTime.hashCode());
            Object $expirationTime = this.getExpirationTime();
            result = result * PRIME + ($expirationTime == null ? 43 : $expirationTime.hashCode());
            final long $activeDurationTime = this.getActiveDurationTime();
            // Folds the high 32 bits into the low ones, the same way Long.hashCode does. For
            // example, 1L << 32 gives 1, while 5 gives 5.
            result = result * PRIME + (int) ($activeDurationTime >>> 32 ^ $activeDurationTime);
            Object $confirmedActivationTime = this.getConfirmedActivationTime();
            result = result * PRIME + ($confirmedActivationTime == null ? 43 : $confirmedActivationTime.hashCode());
            Object $confirmedExpirationTime = this.getConfirmedExpirationTime();
            result = result * PRIME + ($confirmedExpirationTime == null ? 43 : $confirmedExpirationTime.hashCode());
            Object $validTillTime = this.getValidTillTime();
            result = result * PRIME + ($validTillTime == null ? 43 : $validTillTime.hashCode());

            final long $currentMillisOffsetToEnd = this.getCurrentMillisOffsetToEnd();
            result = result * PRIME + (int) ($currentMillisOffsetToEnd >>> 32 ^ $currentMillisOffsetToEnd);
            final long $lastUptimeMillis = this.getLastUptimeMillis();
            result = result * PRIME + (int) ($lastUptimeMillis >>> 32 ^ $lastUptimeMillis);

            result = result * PRIME + (this.isExpired() ? 79 : 97);
            Object $orderItemUuid = this.getOrderItemUuid();
            result = result * PRIME + ($orderItemUuid == null ? 43 : $orderItemUuid.hashCode());
            Object $qRHash = this.getQRHash();
            result = result * PRIME + ($qRHash == null ? 43 : $qRHash.hashCode());
            return result;
        }

    }
}
