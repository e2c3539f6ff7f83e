/*
 * Factory for TimetableServiceMapper: getInstance_ returns a new instance holding the Context, and
 * init_ has no dependencies to set.
 */
package com.sydera.logic.usecase.livetimes;

import android.content.Context;

public final class TimetableServiceMapper_
    extends TimetableServiceMapper
{

    private Context context_;

    private TimetableServiceMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static TimetableServiceMapper_ getInstance_(Context context) {
        return new TimetableServiceMapper_(context);
    }

    private void init_() {
    }

}
