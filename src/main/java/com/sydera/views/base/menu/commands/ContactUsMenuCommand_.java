/*
 * Final subclass of ContactUsMenuCommand that adds no members, so it behaves exactly like its
 * parent.
 */
package com.sydera.views.base.menu.commands;

public final class ContactUsMenuCommand_ extends ContactUsMenuCommand {
}
