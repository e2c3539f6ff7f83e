/*
 * Declares six error types for payment, order receipt and connection failures, each an empty
 * subclass of Throwable told apart only by its class. They extend Throwable directly, not
 * Exception, so a catch (Exception e) block does not catch them; callers must catch the type
 * itself or Throwable.
 */
package com.sydera.model.errorcodes;

public class Errors {
    public static class RetrievePaymentMethodsError extends Throwable {
        public RetrievePaymentMethodsError() {
        }
    }

    public static class PaymentsCantCreateCart extends Throwable {
        public PaymentsCantCreateCart() {
        }
    }

    public static class PaymentFailedError extends Throwable {
        public PaymentFailedError() {
        }
    }

    public static class OrderReceiptAPIFails extends Throwable {
        public OrderReceiptAPIFails() {
        }
    }

    public static class AndroidPaymentConnectionError extends Throwable {
        public AndroidPaymentConnectionError() {
        }
    }

    public static class InternetConnectionError extends Throwable {
        public InternetConnectionError() {
        }
    }
}
