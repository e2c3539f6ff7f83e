package com.brivivel.sydera.views.busstop.nearby;

import kotlin.text.StringsKt;

public final class BusesEventsAdapterKt {
    public static final String replaceColons(String str) {
        return replaceColonsWithSpaces(str);
    }

    private static final String replaceColonsWithSpaces(String str) {
        // Every ":" becomes a single space, so the length never changes; "10:30" gives "10 30".
        return StringsKt.replace(str, ":", " ", false);
    }
}
