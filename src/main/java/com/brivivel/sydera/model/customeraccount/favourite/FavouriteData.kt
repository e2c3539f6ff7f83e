package com.brivivel.sydera.model.customeraccount.favourite

/**
 * Common base of the favourite kinds (location, stops, routes, journey). It holds no state, so
 * each subclass serializes only its own fields.
 */
abstract class FavouriteData
