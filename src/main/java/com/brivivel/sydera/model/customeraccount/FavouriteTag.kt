/*
 * Lists six favourite categories; lowercase constants make name() return lowercase strings.
 */
package com.brivivel.sydera.model.customeraccount

import java.io.Serializable

enum class FavouriteTag : Serializable {
    stops, location, home, work, routes, journeys
}
