/*
 * Maps an operator code to the code used for lookups, with a fixed override for one code when
 * isSuperTram is set.
 */
package com.sydera.views.menu;

import android.text.TextUtils;

import com.sydera.logic.OperatorsManagerDB;

public class OpcoCodeSpecialCaseHandler {

    OperatorsManagerDB operatorsManager;

    public String getOpcoCode(boolean isSuperTram, String opcoCode)  {
        // TextUtils.equals accepts null, so a null opcoCode skips the override and goes to the
        // database lookup.
        if (isSuperTram && TextUtils.equals("SHD", opcoCode)) {
            return "STRAM";
        } else {
            return operatorsManager.findOpcoCode(opcoCode);
        }
    }
}
