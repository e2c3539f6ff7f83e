/*
 * Holds a column enum for operator records and a pattern for quoted code lists: for "AB1, C2" in
 * quotes, group 1 captures AB1, C2.
 */
package com.sydera.logic;

import java.util.regex.Pattern;

public class OperatorsManager {

    private static final String logTag = OperatorsManager.class.getCanonicalName();

    private static Pattern operatorCodePattern = Pattern.compile("\"(([A-Z0-9]+(,\\s)?)+)\"");

    enum OperatorsColumn {
        PostcodeArea,
        PostTown,
        ContentArea,
        ContentCode,
        OpCo,
        TIS,
        OtherTIS,
        CharacterCount,
        LocalityID,
        FoundLocalityName;
    }
}
