/*
 * Holds the list of response messages that Jackson reads from the ResponseMessage JSON property.
 * The success of the whole response is taken from the first message alone, and equality and
 * hashing depend only on the list.
 */
package com.brivivel.sydera.model.common;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public final class ResponseMessagesObject {

    private final List<ResponseMessage> responseMessage;

    /**
     * Jackson calls this constructor and binds the ResponseMessage key to the list, which is
     * stored as given.
     */
    public ResponseMessagesObject(@JsonProperty("ResponseMessage") List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public static class ResponseMessage {
        private boolean success;

        private String messageText;

        /**
         * Filled from the JSON key NoResultsFound.
         */
        @JsonProperty("NoResultsFound")
        private String reason;

        /**
         * Reads the field directly and is used by the outer isSuccess.
         */
        static boolean isMessageSuccess(ResponseMessage message) {
            return message.success;
        }

        public String getMessageText() {
            return messageText;
        }

        public String getReason() {
            return reason;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setMessageText(final String messageText) {
            this.messageText = messageText;
        }

        public void setReason(final String reason) {
            this.reason = reason;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResponseMessagesObject)) return false;
        ResponseMessagesObject other = (ResponseMessagesObject) o;
        return Objects.equals(this.getResponseMessage(), other.getResponseMessage());
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    @Override
    public int hashCode() {
        final List<ResponseMessage> $responseMessage = this.getResponseMessage();
        // Gives 59 plus the list's hash, or 102 for a null list. This agrees with equals, which
        // treats two null lists as equal.
        return 59 + ($responseMessage == null ? 43 : $responseMessage.hashCode());
    }

    public boolean isSuccess() {
        // Only element 0 is consulted, so messages [false, true] give false. A null list throws
        // NullPointerException and an empty list throws IndexOutOfBoundsException.
        return ResponseMessage.isMessageSuccess(this.responseMessage.get(0));
    }

    @Override
    public @NonNull String toString() {
        return "ResponseMessagesObject(responseMessage=" + this.getResponseMessage() + ")";
    }
}
