/*
 * Callbacks the presenter uses to show search results or an empty state.
 */
package com.brivivel.sydera.views.account

import com.brivivel.sydera.model.loqate.LoqateAddress

interface MyAccountFindAddressView {

	fun showAddresses(addressListFromPostCode: List<LoqateAddress>)

	fun showNoResults()
}
