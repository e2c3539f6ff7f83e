/*
 * Empty abstract base type that declares no fields, methods or behaviour.
 */
package com.brivivel.sydera.views.home.favourites;

public abstract class FavouritesBase {
}
