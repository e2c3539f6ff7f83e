package com.brivivel.sydera.persistence

import com.brivivel.sydera.model.StringKeyValue
import io.reactivex.Flowable

/**
 * Key and value storage for single text settings held in the tickets database.
 */
interface StringKeyValueDao {

    fun insert(stringKeyValue: StringKeyValue)

    /**
     * Emits nothing while no row has this key.
     */
    fun observeByKey(key: String): Flowable<StringKeyValue>

    fun getByKey(key: String): StringKeyValue?
}
