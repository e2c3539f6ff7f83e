/*
 * Room DAO for ticket items kept in fail_activated_tickets. It inserts with replace, looks up by
 * orderId, deletes one item or a set by uuid, and reads all items synchronously.
 */
package com.brivivel.sydera.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivivel.sydera.model.ticket.QrTicketItem
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface FailActivatedTicketsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFailActivatedTicket(qrTicketItem: QrTicketItem): Completable

    /**
     * The Maybe completes empty when no row has that orderId.
     */
    @Query("SELECT * FROM fail_activated_tickets WHERE orderId=:id")
    fun getFailActivatedTicket(id: String): Maybe<QrTicketItem>

    @Delete
    fun deleteFailActivatedTicket(qrTicketItem: QrTicketItem): Completable

    /**
     * The list is bound as the IN set, and an empty list deletes nothing. Like the sync read
     * below, this runs blocking on the calling thread.
     */
    @Query("DELETE FROM fail_activated_tickets WHERE uuid IN (:qrTicketItems)")
    fun deleteFailActivatedTicketList(qrTicketItems: List<String>)

    @Query("SELECT * FROM fail_activated_tickets")
    fun getFailActivatedTicketsSync(): List<QrTicketItem>

}
