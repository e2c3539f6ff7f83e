/*
 * Empty concrete subclass that adds nothing to OperatorsManager.
 */
package com.sydera.logic;

public final class OperatorsManager_ extends OperatorsManager {
}
