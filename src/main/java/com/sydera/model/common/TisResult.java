/*
 * Shared accessors for result types: the request id and the message block.
 */
package com.sydera.model.common;

public interface TisResult {
	String getRequestId();
	ResponseMessagesObject getResponseMessages();
}
