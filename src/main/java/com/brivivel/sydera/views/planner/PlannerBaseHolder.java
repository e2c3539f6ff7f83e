/*
 * An abstract class with no members, so subclasses gain only the type.
 */
package com.brivivel.sydera.views.planner;

public abstract class PlannerBaseHolder {
}
