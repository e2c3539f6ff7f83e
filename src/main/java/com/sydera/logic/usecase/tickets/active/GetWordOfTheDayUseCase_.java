/*
 * Creates a GetWordOfTheDayUseCase for a Context: getInstance_ makes a new object per call, and
 * init_ fills databaseManager and timeProvider, the latter from SystemTimeProvider_, with that
 * context.
 */
package com.sydera.logic.usecase.tickets.active;

import android.content.Context;

import com.sydera.logic.DatabaseManager_;
import com.sydera.views.picker.daytimepicker.SystemTimeProvider_;

public final class GetWordOfTheDayUseCase_
        extends GetWordOfTheDayUseCase {
    private Context context_;

    private GetWordOfTheDayUseCase_(Context context) {
        context_ = context;
        init_();
    }

    public static GetWordOfTheDayUseCase_ getInstance_(Context context) {
        return new GetWordOfTheDayUseCase_(context);
    }

    private void init_() {
        databaseManager = DatabaseManager_.getInstance_(context_);
        timeProvider = SystemTimeProvider_.getInstance_(context_);
    }
}
