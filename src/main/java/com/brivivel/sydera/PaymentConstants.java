/*
 * Empty class with no fields or methods; nothing reads from it.
 */
package com.brivivel.sydera;

public class PaymentConstants {
}
