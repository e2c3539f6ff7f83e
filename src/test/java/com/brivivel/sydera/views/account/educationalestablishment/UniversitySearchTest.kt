package com.brivivel.sydera.views.account.educationalestablishment

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.tickets.university.University
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Picking a university for the student details: the search screen's presenter loads the list and filters it. */
@RunWith(RobolectricTestRunner::class)
class UniversitySearchTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theUniversitiesAreListedWithOtherAndFilteredByName() {
        val shown = ArrayList<List<String>>()
        val presenter = UniversitySearchPresenter(app)
        presenter.bindView(object : UniversitySearchView {
            override fun setUpSearchList(universities: List<University>) { shown.add(universities.map { it.name }) }
        }, null)
        presenter.getUniversities()
        SignedIn.await { shown.isNotEmpty() }
        assertEquals(listOf("University of West City", "West City College of Art", "Westshire Institute of Technology", "Other"), shown.single())

        presenter.filterUniversities("college")
        assertEquals(listOf("West City College of Art", "Other"), shown.last())
    }
}
