/*
 * Turns plain operator codes into a list of single-entry maps keyed "OperatorCode". Null and empty
 * codes are skipped, so a list holding one real code, an empty string and a null yields one entry.
 */
package com.sydera.model.common;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.Value;

@Value
public final class ServiceOperators {
	private final List<Map<String, String>> operator = new ArrayList<>();

	public ServiceOperators(@NonNull List<String> operators) {
		for (String operator : operators) {
			if (!TextUtils.isEmpty(operator)) {
				this.operator.add(Collections.singletonMap("OperatorCode", operator));
			}
		}
	}

	public List<Map<String, String>> getOperator() {
		return operator;
	}
}
