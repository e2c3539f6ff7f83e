/*
 * The callback through which the presenter hands the activity a list to show.
 */
package com.brivivel.sydera.views.account.educationalestablishment

import com.brivivel.sydera.model.tickets.university.University

interface UniversitySearchView {

    fun setUpSearchList(universities: List<University>)

}
