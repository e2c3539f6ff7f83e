package com.brivivel.sydera.views.buy.payment.newcard

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.usecase.cybersource.GetTransientTokenUseCase
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.base.SCActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Adding a new card whose number fails the card check, so it can't be tokenised: the form stops loading and shows the card error, and no card is saved. */
@RunWith(RobolectricTestRunner::class)
class NewCardTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aCardThatCannotBeTokenisedShowsTheCardError() {
        val fragment = NewCardFragment()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), fragment).inject(fragment)
        val states = mutableListOf<NewCardContract.ViewState>()
        fragment.presenter.bindView(object : NewCardContract.NewCardView {
            override fun setViewState(viewState: NewCardContract.ViewState) { synchronized(states) { states += viewState } }
        })
        val address = CustomerAddress.builder().firstName("Robin").lastName("Rider").line1("12 Broad Street").postCode("WC1 4AA").country("GB").build()
        fragment.presenter.requestTransientToken(GetTransientTokenUseCase.Card("4111111111111112", "12", "2029", "123"), address, true)
        SignedIn.await { synchronized(states) { states.any { it is NewCardContract.ViewState.Error } } }
        assertEquals(listOf(
            NewCardContract.ViewState.LoadingFragment(true),
            NewCardContract.ViewState.LoadingFragment(false),
            NewCardContract.ViewState.Error(messageResId = R.string.cybersource_credit_card_creation_error)
        ), states)
        assertEquals(0, backend.state.accounts.getValue(app.secureUserInfoManager.customerUUID!!).cards.size)
    }
}
