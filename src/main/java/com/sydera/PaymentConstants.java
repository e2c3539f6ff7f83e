/*
 * Declares an empty class; it defines no constants or methods.
 */
package com.sydera;

public class PaymentConstants {
}
