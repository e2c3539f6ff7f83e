/*
 * Declares no injection methods, so it sets nothing on an OldStyleOxfordTubeSearchFragment.
 */
package com.brivivel.sydera.views.picker.search.old;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class OldStyleOxfordTubeSearchFragment_MembersInjector {
}
