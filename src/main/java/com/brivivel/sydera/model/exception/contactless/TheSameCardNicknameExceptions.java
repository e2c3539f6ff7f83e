/*
 * Unchecked exception that adds nothing to RuntimeException and carries no message.
 */
package com.brivivel.sydera.model.exception.contactless;

final public class TheSameCardNicknameExceptions extends RuntimeException {
}
