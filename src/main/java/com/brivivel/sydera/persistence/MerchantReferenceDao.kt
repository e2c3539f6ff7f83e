/*
 * Declares Room queries over the merchantReference table keyed by customerUuid. They cover a live
 * and a blocking lookup of a customer's references whose expirationDate is on or after a given
 * date, a replacing insert, a full read and a targeted delete.
 */
package com.brivivel.sydera.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.brivivel.sydera.model.MerchantReference
import io.reactivex.Flowable
import java.util.Date

@Dao
interface MerchantReferenceDao {

    /**
     * The >= makes a reference that expires exactly at date still count as current.
     */
    @Query("SELECT * FROM merchantReference WHERE customerUuid = :id AND expirationDate >= :date ")
    fun observeReferencesSince(id: String, date: Date) : Flowable<List<MerchantReference>>

    @Query("SELECT * FROM merchantReference WHERE customerUuid = :id AND expirationDate >= :date ")
    fun getReferencesSince(id: String, date: Date) : List<MerchantReference>


    @Insert(onConflict = REPLACE)
    fun insertReference(item: MerchantReference)

    @Query("SELECT * FROM merchantReference")
    fun getAllMerchantReference(): List<MerchantReference>

    /**
     * merchantReference is compared as text, so this removes only the customer's reference that
     * exactly matches the given one.
     */
    @Query("DELETE FROM merchantReference WHERE customerUuid = :id AND merchantReference = :reference")
    fun deleteReferences(id: String, reference: String)


}
