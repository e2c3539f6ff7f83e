/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package com.brivivel.sydera.views.home.favourites.setup;

public abstract class SetupFavouritePlaceFragmentBase {
}
