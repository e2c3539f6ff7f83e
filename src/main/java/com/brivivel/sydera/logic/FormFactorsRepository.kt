/*
 * Keeps the current form-factor selection in a BehaviorSubject seeded with an empty list, so each
 * subscriber of getFormFactors first gets the latest list and then each list passed to
 * setFormFactors, while the full and default lists are rebuilt from FormFactorType on every call.
 */
package com.brivivel.sydera.logic

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.contactless.FormFactor
import com.brivivel.sydera.model.contactless.FormFactorType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@ApplicationScope
class FormFactorsRepository {

    private val formFactorsSubject = BehaviorSubject.createDefault(emptyList<FormFactor>())

    fun getAllFormFactors(): List<FormFactor> = FormFactorType.values().map {
        FormFactor(it.code, it.label)
    }

    fun getDefaultFormFactor(): FormFactor = FormFactorType.ALL.let { FormFactor(it.code, it.label) }

    /**
     * hide() stops callers from casting back to the subject and pushing values themselves.
     */
    fun getFormFactors(): Observable<List<FormFactor>> = formFactorsSubject.hide()

    fun setFormFactors(formFactors: List<FormFactor>) {
        formFactorsSubject.onNext(formFactors)
    }
}
