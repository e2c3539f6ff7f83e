package com.brivivel.sydera.views.account

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsQuery
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsRequest
import com.brivivel.sydera.model.customeraccount.ValueUpdate
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The account screens' details and addresses, through the customer account manager they share. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private lateinit var login: LoginPresenter

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
        login = LoginPresenter(app)
        SignedIn.signIn(login)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun editedDetailsAreStoredAndReadBack() {
        val accounts = login.customerAccountManager
        val edit = StoreCustomerDetailsRequest(
            customerUuid = login.secureUserInfoManager.customerUUID,
            firstName = ValueUpdate("Robyn", true),
            mobileNumber = ValueUpdate("07700900123", true)
        )
        assertTrue(accounts.storeCustomerDetails(StoreCustomerDetailsQuery(edit)).success())

        val details = accounts.customerDetails.customerDetails!!
        assertEquals("Robyn", details.firstName)
        assertEquals("Rider", details.lastName)
    }

    @Test
    fun anAddressIsAddedListedAndDeleted() {
        val accounts = login.customerAccountManager
        val address = CustomerAddress(line1 = "1 High Street", townOrCity = "West City", postCode = "WC1 1AA", alias = "Home")
        assertTrue(accounts.storeAddress(address).success())

        val stored = accounts.customerAddresses.single()
        assertEquals("1 High Street", stored.line1)
        accounts.deleteAddress(stored.addressUuid!!)
        assertEquals(emptyList<CustomerAddress>(), accounts.customerAddresses)
    }
}
