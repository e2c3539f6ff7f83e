/*
 * Declares a class with no members, so it sets no fields on any instance.
 */
package com.brivivel.sydera.views.planner;

import dagger.MembersInjector;

public final class JourneyResultListOxfordTubeFragment_MembersInjector {
}
