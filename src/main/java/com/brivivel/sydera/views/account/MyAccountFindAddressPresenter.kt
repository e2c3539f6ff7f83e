package com.brivivel.sydera.views.account

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.LoqateRepository
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.loqate.LoqateAddress
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MyAccountFindAddressPresenter(application: SCApplication) : BasePresenter<MyAccountFindAddressView, EmptyViewState>() {

	init {
		application.appComponents.inject(this)
	}

	@Inject
	lateinit var loqateRepository: LoqateRepository

	override fun createInitialViewState() = EmptyViewState()


	/**
	 * Get LoqateAddress from the repository and display it.
	 * If there is only one address, and it's not a final address,
	 * then re-search with the specific Id to return a list of addresses and not a single address set
	 */
	fun searchPostCode(postCode: String, address: LoqateAddress?) {
		// Runs on the io scheduler; the disposable is kept so the subscription can be cleared with
		// the presenter.
		compositeDisposable.add(Single.fromCallable { loqateRepository.searchAddressesByPostcode(postCode, address?.id) }
				.map { addresses ->
					if (addresses.size == 1 && addresses[0].isAddressIsNotFinal()) {
						//If for some reason this request returns a non final address, then re-search by this specific Id,
						// so that a list of addresses is returned
						loqateRepository.searchAddressesByPostcode(postCode, addresses[0].id)
					} else {
						// One-level retry only: if the second search also returns a single
						// non-final address it is shown as is.
						addresses
					}
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ addresses ->
					if (addresses.isNotEmpty()) view.showAddresses(addresses)
					else view.showNoResults()
				}, {
					// Any failure, including one in the retry, is logged and shown to the user as
					// no results.
					CrashlyticsLogger.logException(it)
					view.showNoResults()
				})
		)
	}

	/**
	 * Called when a partial address is selected.
	 * Attempt to extract the postcode from the address string line and use this to search
	 */
	fun searchFromAddress(address: LoqateAddress) {

		// Regex to search for UK postcodes
		val regex = Regex("([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9][A-Za-z]?))))\\s?[0-9][A-Za-z]{2})")
		// First UK-style postcode found in the address text, e.g. "10 High St, AB1 2CD" gives "AB1
		// 2CD"; the optional space means "AB12CD" also matches.
		val postCode = regex.find(address.getFullAddress())?.value

		if (postCode != null) searchPostCode(postCode, address)
		else lookupAddressById("", address)
	}

	// If the postcode can't be extracted, search by the address Id instead
	private fun lookupAddressById(postcode: String, address: LoqateAddress) {
		// Searches by the address Id with an empty postcode.
		compositeDisposable.add(Single.fromCallable { loqateRepository.searchAddressesByPostcode(postcode, address.id) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ addresses ->
					if (addresses.isNotEmpty()) view.showAddresses(addresses)
					else view.showNoResults()
				}, { error ->
					CrashlyticsLogger.logException(error)
					view.showNoResults()
				})
		)
	}

	companion object
}
