/*
 * Holds the list of response messages that Jackson reads from the "ResponseMessage" key. Overall
 * success is taken from the first message alone.
 */
package com.sydera.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Value;

/**
 * All TIS results contain this error/success block
 */
@Value
public final class ResponseMessagesObject {
	/**
	 * A mutable message bean that Jackson fills through its setters.
	 */
	public static class ResponseMessage {
		public ResponseMessage() {

		}

		public void setMessageText(String messageText) {
			this.messageText = messageText;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}

		private boolean success;

		public boolean isSuccess() {
			return success;
		}

		public String getMessageText() {
			return messageText;
		}

		public String getReason() {
			return reason;
		}

		private String messageText;

		/**
		 * If there are no results of this type, this is the reason why.
		 */
		@JsonProperty("NoResultsFound")
		private String reason;
	}

	public boolean isSuccess() {
		// Only the first message decides success; an empty list throws IndexOutOfBoundsException.
		return responseMessage.get(0).success;
	}

	public List<ResponseMessage> getResponseMessage() {
		return responseMessage;
	}

	private final List<ResponseMessage> responseMessage;

	public ResponseMessagesObject(@JsonProperty("ResponseMessage") final List<ResponseMessage> responseMessage) {
		this.responseMessage = responseMessage;
	}
}
