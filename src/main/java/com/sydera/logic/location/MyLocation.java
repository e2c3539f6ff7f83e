/*
 * Immutable, serializable value for the user's chosen place: its display name, its coordinates and
 * the operator codes found for it.
 */
package com.sydera.logic.location;

import com.sydera.model.common.GeoCode;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Value
public class MyLocation implements Serializable {

    List<String> operatorCodes;

    String displayName;

    GeoCode geoCode;

}
