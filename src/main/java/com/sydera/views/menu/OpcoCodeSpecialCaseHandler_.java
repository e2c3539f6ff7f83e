/*
 * Creates OpcoCodeSpecialCaseHandler instances with their operatorsManager wired from the given
 * context.
 */
package com.sydera.views.menu;

import android.content.Context;

import com.sydera.logic.OperatorsManagerDB_;

public final class OpcoCodeSpecialCaseHandler_
    extends OpcoCodeSpecialCaseHandler
{

    private Context context;

    private OpcoCodeSpecialCaseHandler_(Context context) {
        this.context = context;
        init_();
    }

    public static OpcoCodeSpecialCaseHandler_ getInstance_(Context context) {
        // Each call builds a new instance; no instance is cached or shared.
        return new OpcoCodeSpecialCaseHandler_(context);
    }

    private void init_() {
        operatorsManager = OperatorsManagerDB_.getInstance_(context);
    }

}
