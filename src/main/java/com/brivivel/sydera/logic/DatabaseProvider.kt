/*
 * Puts the app's Room database (TicketsDatabase) and the bundled JSON assets behind synchronous
 * and RxJava methods for tickets, failed QR activations, merchant references, bus stops, duration
 * categories, string settings and operator-area (opco) data. Most methods get the database through
 * TicketsDatabase.getDatabase(context) on each call. Methods that act on the current user read
 * secureUserInfoManager.customerUUID and return empty results, or do nothing, when it is null.
 * Server ticket state arrives through syncTickets, which flattens the order items and then, inside
 * one transaction, deletes stale rows, removes cancelled ones, saves or restores each QR item and
 * finally marks outdated tickets as expired.
 */
package com.brivivel.sydera.logic

import android.content.Context
import android.os.SystemClock
import androidx.room.EmptyResultSetException
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.database.word.Word
import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.model.tickets.qr.QROrderItem
import com.brivivel.core.utils.AES256Cipher
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.model.MerchantReference
import com.brivivel.sydera.model.OTBusStop
import com.brivivel.sydera.model.StringKeyValue
import com.brivivel.sydera.model.ticket.DurationCategory as TicketDurationCategory
import com.brivivel.sydera.model.exception.ActiveTicketNotFoundException
import com.brivivel.sydera.model.exception.EmptyDatabaseResultException
import com.brivivel.sydera.model.ticket.PurchasedTicket
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.ticket.QrTicketItem
import com.brivivel.sydera.persistence.TicketsDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Callable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.resource.ResourceTables
import timber.log.Timber

class DatabaseProvider(var context: Context,
                       private val secureUserInfoManager: SecureUserInfoManager,
                       private val cipher: AES256Cipher,
		               private val json: Json) {

	/**
	 * When true, savePurchasedTicketsFromOrders gives each non-QR ticket a validity of 30 minutes
	 * from the save, instead of the order item's generated end date.
	 */
	private var shortExpiryEnabled = false

	/**
	 * This class never assigns this field itself. getDynamicSettingsFromCacheSync prefers it over
	 * the stored JSON, and getPollingTimeOrDefault reads only this field.
	 */
	var dynamicSettingsResponse: DynamicSettingsResponse? = null

    /**
     * Obtained again on every call rather than held in a field.
     */
    fun getDb() = TicketsDatabase.getDatabase(context)

	/**
	 * Blocks on the synchronous reference query. It returns false when no customer UUID is set or
	 * the UUID is empty, because the sync lookup then yields an empty list.
	 */
	fun hasMerchantReference(): Boolean {
		return getMerchantReferenceForCurrentUserSync().isNotEmpty()
	}

	@Synchronized
	fun saveMerchantReference(merchantReference: String) {
		Timber.i("saveMerchantReference: $merchantReference")
		secureUserInfoManager.customerUUID?.let { uuid ->
			val ticket = MerchantReference(uuid).apply {
				purchaseTime = Date(System.currentTimeMillis())
				val calendar = Calendar.getInstance()
				calendar.add(Calendar.MONTH, 3)
				expirationDate = Date(calendar.timeInMillis)
				this.merchantReference = merchantReference
			}
			getDb().merchantReferenceDao().insertReference(ticket)
		}
	}

	/**
	 * Asks the DAO to delete the rows for this customer and this reference string. The call is
	 * skipped when there is no customer UUID.
	 */
	@Synchronized
	fun removeMerchantReference(merchantReference: String) {
		Timber.i("removeMerchantReference: $merchantReference")
		secureUserInfoManager.customerUUID?.let { uuid ->
			getDb().merchantReferenceDao().deleteReferences(uuid, merchantReference)
		}
	}

	/**
	 * Returns the current user's active tickets as the DAO query selects them. Without a customer
	 * UUID it returns an empty list and never touches the database.
	 */
	fun getActiveTickets(): List<PurchasedTicket> {
		secureUserInfoManager.customerUUID?.let {
			return TicketsDatabase.getDatabase(context).ticketsDao().getActiveTickets(it)
		}
		return emptyList()
	}

	/**
	 * Streams the current user's tickets from the DAO's observed query. With no customer UUID it
	 * returns Observable.empty(), which completes at once without emitting.
	 */
	fun getActiveTicketsReactive(): Observable<List<PurchasedTicket>> {
		secureUserInfoManager.customerUUID?.let {
			val activeTicketObservable = TicketsDatabase.getDatabase(context).ticketsDao().observeTicketsFor(it).toObservable()
			activeTicketObservable?.let {
				return activeTicketObservable
			}
		}
		return Observable.empty()
	}

	fun getPurchasedTicketsToUse(): List<PurchasedTicket> {
		secureUserInfoManager.customerUUID?.let {
			return TicketsDatabase.getDatabase(context).ticketsDao().getUnusedTickets(it)
		}
		return emptyList()
	}

	/**
	 * A value of -1 means no time was given and falls back to getActiveTickets. Any other value
	 * goes to the DAO's getTicketsAfter for the current user.
	 */
	fun getPurchasedTicketsAtTime(timeStamp: Long): List<PurchasedTicket> {
		if (timeStamp == -1L) {
			Timber.i("local time provided with default value rediret to nomral version of function (getPurchasedActiveTicket)")
			return getActiveTickets()
		}
		secureUserInfoManager.customerUUID?.let {
			return TicketsDatabase.getDatabase(context).ticketsDao().getTicketsAfter(it, timeStamp)
		}
		return emptyList()
	}

	/**
	 * Unlike the methods above, this takes the customer UUID as an argument instead of reading the
	 * current user.
	 */
	fun getPurchasedTicketsByCustomer(customerUuid: String): Single<List<PurchasedTicket>> {
		return TicketsDatabase.getDatabase(context).ticketsDao().observeTicket(customerUuid)
	}

	fun getPurchasedTicket(customerId: String, orderId: String): PurchasedTicket? {
		return TicketsDatabase.getDatabase(context).ticketsDao().findTicket(customerId, orderId)
	}

	/**
	 * Writes the whole list back through the DAO update. refreshActiveTickets uses it to persist
	 * recalculated expiry flags.
	 */
	fun savePurchasedTickets(purchasedTicket: List<PurchasedTicket>) {
		TicketsDatabase.getDatabase(context).ticketsDao().updateTickets(purchasedTicket)
	}

	/**
	 * Stores a failed-activation record. During a sync, these records override a server status of
	 * ACTIVATED and decide which rows deleteNotActivatedTickets keeps.
	 */
	fun insertQrTicketItem(
        qrTicket: QrTicketItem
    ): Completable {
        return TicketsDatabase.getDatabase(context).failActivatedTicketsDao().insertFailActivatedTicket(qrTicket)
    }

    fun deleteQrTicketItems(uuids: List<String>) {
        TicketsDatabase.getDatabase(context).failActivatedTicketsDao().deleteFailActivatedTicketList(uuids)
    }

    /**
     * The DAO's Maybe completes empty when no row matches, which toSingle reports as
     * NoSuchElementException; here it is turned into the app's own EmptyDatabaseResultException,
     * and any other error is passed through unchanged.
     */
    fun getQrTicketItemOrEmpty(uuid: String): Single<QrTicketItem> {
        return TicketsDatabase.getDatabase(context)
            .failActivatedTicketsDao()
            .getFailActivatedTicket(uuid)
            .toSingle()
            .onErrorReturn { throwable ->
                if (throwable is NoSuchElementException) {
                    throw EmptyDatabaseResultException()
                }
                throw throwable
            }
    }

    /**
     * Synchronous read of the stored failed-activation records. syncTicketsWithServer reads them
     * once per sync and passes the same list to the deletion step and to each per-item step.
     */
    private fun getFailActivatedTicketsSync(): List<QrTicketItem> {
        return TicketsDatabase.getDatabase(context).failActivatedTicketsDao().getFailActivatedTicketsSync()
    }

	/**
	 * Saves the non-QR tickets of an order. Order items with no ticket or with a QR ticket are
	 * skipped, and a null list does nothing. All items saved in one call share the same purchase
	 * time.
	 */
	fun savePurchasedTicketsFromOrders(customerUuid: String, orderItems: List<OrderItem>?) {
		orderItems?.let {
			val purchaseDate = Date(System.currentTimeMillis())
			for (orderItem in orderItems) {
				val ticket = orderItem.ticket
				if (ticket != null && !ticket.isQrTicket) {
					// Reuses the row already stored for this order item, so a repeated save
					// updates that row instead of adding one. Otherwise a new row is created with
					// a random UUID.
					var purchasedTicket = TicketsDatabase.getDatabase(context).ticketsDao().getTicket(orderItem.orderItemUuid)
					if (purchasedTicket == null) {
						purchasedTicket = PurchasedTicket(UUID.randomUUID().toString())
					}
					val serializedOrderItem = json.encodeToString(OrderItem.serializer(), orderItem)
					// A missing end date is only logged. The ticket is still saved, with a null
					// validTillTime unless short expiry is on.
					orderItem.generatedEndDate ?: Timber.e("generatedEndDate is null: %s", serializedOrderItem)
					purchasedTicket.serializedOrderItem = serializedOrderItem
					purchasedTicket.customerUuid = customerUuid
					purchasedTicket.orderItemUuid = orderItem.orderItemUuid
					purchasedTicket.purchaseTime = purchaseDate
					purchasedTicket.isQrTicket = false
					if (shortExpiryEnabled) {
						val calendar = Calendar.getInstance()
						calendar.add(Calendar.MINUTE, 30)
						purchasedTicket.validTillTime = calendar.time
					} else {
						purchasedTicket.validTillTime = orderItem.generatedEndDate
					}
					savePurchasedTicket(purchasedTicket)
				}
			}
		}
	}

	/**
	 * Flattening runs before the transaction. Everything inside runInTransaction commits together,
	 * and an exception rolls the whole sync back. Listener callbacks are called from inside that
	 * transaction.
	 */
	fun syncTickets(
		customerUuid: String,
		orderItems: List<QROrderItem>?,
		listener: TicketDeleteListener?
	) {
		val dbOrderItems = flattenOrderItems(orderItems)
		TicketsDatabase.getDatabase(context).runInTransaction(Runnable {
			syncTicketsWithServer(dbOrderItems, this@DatabaseProvider, customerUuid, listener)
		})
	}

	/**
	 * Callbacks used by syncTickets. onTicketRemoved fires for each cancelled ticket deleted.
	 * onDeleteFinished fires once at the end of the sync, and only if at least one cancelled
	 * ticket was deleted.
	 */
	interface TicketDeleteListener {
		fun onTicketRemoved(qrItemUuid: String?, orderItemUuid: String?)
		fun onDeleteFinished()
	}

	/**
	 * Deletes by QR item UUID, so a stamp without one leaves the database unchanged.
	 */
	fun removePurchasedTicket(purchasedTicketStamp: PurchasedTicketStamp) {
		purchasedTicketStamp.qrItemUuid?.let { qrItemUuid ->
			TicketsDatabase.getDatabase(context).ticketsDao().deleteTicket(qrItemUuid)
		}
	}

	fun savePurchasedTicket(purchasedTicket: PurchasedTicket) {
		TicketsDatabase.getDatabase(context).ticketsDao().saveTicket(purchasedTicket)
	}

	/**
	 * Inside one transaction, recalculates isExpired for each active ticket that has an
	 * expirationTime, then writes the whole list back. A ticket expiring exactly now counts as
	 * expired (difference <= 0). Tickets without an expiry keep their stored flag.
	 */
	fun refreshActiveTickets(): Completable =
		Completable.fromAction {
			TicketsDatabase.getDatabase(context).runInTransaction(Runnable {
				val tickets = getActiveTickets()
				tickets.map {
					if (it.expirationTime != null) {
						it.isExpired = it.expirationTime!!.time - Calendar.getInstance().timeInMillis <= 0
					}
				}
				savePurchasedTickets(tickets)
			})
		}

	/**
	 * Records a QR activation on the stored ticket found by the stamp's QR item UUID and returns
	 * the updated row. It throws IllegalStateException when that UUID is null or empty, or when no
	 * row has it. The lookup and the save run in one transaction.
	 */
	fun activateTicket(
		purchasedTicketStamp: PurchasedTicketStamp,
		field3: String,
		field4: String,
		field5: String,
		field6: String,
		field7: String,
		field8: String,
		field11: String,
		field14: String,
		validFrom: Date,
		validTo: Date,
		_activationTime: Date?,
		remainingActivation: Int
	): PurchasedTicket {
		if (purchasedTicketStamp.qrItemUuid.isNullOrEmpty()) {
			val message = "QR item UUID is null or empty (" + purchasedTicketStamp.qrItemUuid + ")"
			Timber.w(message)
			throw IllegalStateException(message)
		}

		return TicketsDatabase.getDatabase(context).runInTransaction(Callable {
			var dbTicket = context.let {
				getDb().ticketsDao().findTicketByUniqueId(purchasedTicketStamp.qrItemUuid!!)
			}

			if (dbTicket == null) {
				val message = "No saved purchased ticket in database with " + purchasedTicketStamp.purchasedTicketUuid + ", and QR uuid: " + purchasedTicketStamp.qrItemUuid
				Timber.w(message)
				throw IllegalStateException(message)
			}

			// Besides wall-clock time, stores SystemClock.uptimeMillis (which pauses in deep
			// sleep) and elapsedRealtime (which keeps counting in sleep). Neither of these moves
			// when the user changes the device clock.
			dbTicket.activationTime = Date(System.currentTimeMillis())
			dbTicket.lastUptimeMillis = SystemClock.uptimeMillis()
            dbTicket.lastElapsedRealTime = SystemClock.elapsedRealtime()
            // Length of the validity window. For example, validFrom 10:00 and validTo 11:30 give
            // 5,400,000 ms, stored both as the offset to end and as the active duration.
            dbTicket.currentMillisOffsetToEnd = validTo.time - validFrom.time
            dbTicket.activeDurationTime = dbTicket.currentMillisOffsetToEnd
            dbTicket.confirmedActivationTime = validFrom.time
            dbTicket.confirmedExpirationTime = validTo.time
            dbTicket.expirationTime = validTo
            dbTicket.isQrTicket = true
			dbTicket.field3 = field3
			dbTicket.field4 = field4
			dbTicket.field5 = field5
			dbTicket.field6 = field6
			dbTicket.field7 = field7
			dbTicket.field8 = field8
			dbTicket.field11 = field11
			dbTicket.field14 = field14
			dbTicket.validFromUTC = validFrom
			dbTicket.remainingActivations = remainingActivation
			// A server-supplied activation time replaces the "now" set above. A null value keeps
			// now.
			_activationTime?.let {
				dbTicket.activationTime = _activationTime
			}

			savePurchasedTicket(dbTicket)
			Timber.d("Save purchased ticket: %s", dbTicket.toString())
			return@Callable dbTicket
        })
    }

    /**
     * Deletes the customer's tickets by QR item UUID, so rows whose qrItemUuid is null stay. Used
     * when the server sends no order list.
     */
    private fun deleteTicketsForCustomer(customerUuid: String) {
        val tickets = getDb().ticketsDao().getTicketsFor(customerUuid).filterNotNull()
        val uuids = tickets.mapNotNull { it.qrItemUuid }
        getDb().ticketsDao().deleteTickets(uuids)
    }

	/**
	 * Deletes local tickets whose QR item the server now reports as CANCELLED, calls
	 * onTicketRemoved for each, and returns true if any were deleted. Every local ticket is
	 * compared with every QR item of every order item. A QR UUID listed twice by the server
	 * therefore adds the ticket twice, and onTicketRemoved then fires twice for it.
	 */
	private fun removeCancelledTickets(customerUuid: String, orderItems: List<QROrderItem>, listener: TicketDeleteListener?): Boolean {
		/// Fetching db tickets saved locally with mapping tickets uuid from backend
		val ticketsDaoTest = TicketsDatabase.getDatabase(context).ticketsDao().getTicketsFor(customerUuid).filterNotNull()

		/// Iterating over mapping object to find the field - "status" for different tickets uuid and holding
		/// tickets id list which are to be deleted from the local db
		val ticketsSet = mutableListOf<PurchasedTicket>()
		ticketsDaoTest?.map { ticket ->
			orderItems.map { orderItem ->
				orderItem.orderItem.ticket?.let {item ->
					item.qrTicketItems?.map {holder ->
						if (holder.qrTicketItem.uuid == ticket.qrItemUuid  && holder.qrTicketItem.status == com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.CANCELLED) {
							ticketsSet.add(ticket)
						}
					}
				}
			}
		}

		Timber.d("Tickets to remove from db when delete cancelled tickets: %s", ticketsSet)

		var removed = false
		/// If cancelled tickets (delete case) is there, pick qr uuid's from the above object and delete it from local db
		if (ticketsSet.isNotEmpty()) {
			// Rows with a null qrItemUuid cannot be deleted by UUID, but the listener below is
			// still called for them.
			val ticketUuids = ticketsSet.mapNotNull { it.qrItemUuid }
			Timber.d("Tickets to remove from db with NOT null qr item uuid when delete cancelled tickets: %s", ticketUuids)
			TicketsDatabase.getDatabase(context).ticketsDao().deleteTickets(ticketUuids)
			ticketsSet.forEach {
				listener?.onTicketRemoved(it.qrItemUuid, it.orderItemUuid)
			}
			// Delete flag return so we have to send this info to UI if anything is delete from the local db
			removed = true
		}

		Timber.d("Ticket ids (from server) to remove which are missed in local db: %s", ticketsSet)
		return removed
	}

	/**
	 * Marks as expired each of the customer's active tickets whose expirationTime is strictly
	 * before now, saving them one row at a time. Tickets without an expiry are left untouched.
	 */
	private fun expireOutdatedTickets(customerUuid: String) {
		val tickets = getDb().ticketsDao().getActiveTickets(customerUuid)
				.filter { it.expirationTime != null && (it.expirationTime!!.time - System.currentTimeMillis()) < 0 }
		tickets.forEach {
			it.isExpired = true
			savePurchasedTicket(it)
		}
	}

	/**
	 * Body of the sync transaction, and the order of its steps matters. Failed activations are
	 * read before anything is deleted. The active QR UUIDs are captured once, after the deletions
	 * and before any item is saved, so tickets saved during the loop do not change that check.
	 * Expiry runs last, so re-saved or restored rows are included.
	 */
	private fun syncTicketsWithServer(
		flattenedOrderItems: List<QROrderItem>?,
		db: DatabaseProvider,
		uuid: String,
		listener: TicketDeleteListener?
	) {
		// A null list deletes every QR-keyed ticket of the customer. An empty list takes the full
		// path instead, where deleteNotActivatedTickets ends up deleting the same rows.
		if (flattenedOrderItems == null) {
			db.deleteTicketsForCustomer(uuid)
			return
		}

		val failedActivatedTickets = db.getFailActivatedTicketsSync()
		db.deleteNotActivatedTickets(uuid, failedActivatedTickets, flattenedOrderItems)
		val cancelledTicketRemoved = db.removeCancelledTickets(uuid, flattenedOrderItems, listener)
		// Read through getActiveTickets, which means it uses secureUserInfoManager's current
		// customer rather than the uuid parameter.
		val activeQrTicketUuids = db.getActiveTickets()
				.filter { it.isQrTicket }
				.mapNotNull { it.qrItemUuid }

		flattenedOrderItems.forEach {
			val orderItem = it.orderItem
			orderItem.ticket?.let {ticket ->
				db.syncQrTicketItems(uuid, orderItem, ticket, failedActivatedTickets, activeQrTicketUuids)
			}
		}
		db.expireOutdatedTickets(uuid)

		// Callback method triggered post the cancelled ids are removed from the local db
		if (cancelledTicketRemoved) {
			listener?.onDeleteFinished()
		}
	}

	/**
	 * Brings one order item's QR items into the database according to server status. CANCELLED
	 * rows are deleted, EXPIRED ones are left as they are, ACTIVATED ones are handled below, and
	 * any other status is saved again through saveQrTicketAsPurchased.
	 */
	private fun syncQrTicketItems(uuid: String, orderItem: OrderItem, ticket: Ticket, failedActivatedTickets: List<QrTicketItem>, activeQrTicketUuids: List<String>) {
		val qrTicketItems = ticket.qrTicketItems
		qrTicketItems?.forEach { ticketItem ->
			val qrTicketItem = ticketItem.qrTicketItem

			when {
				qrTicketItem.status == com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.CANCELLED
						|| qrTicketItem.status == com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.EXPIRED -> {
					// Cancelled tickets are removed from the DB, expired ones are left as they are
					if (qrTicketItem.status == com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.CANCELLED) {
						getDb().ticketsDao().deleteTicket(qrTicketItem.uuid)
					}
				}

				qrTicketItem.status == com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.ACTIVATED -> {
					val activeTicket = findQrTicketItemByUuid(qrTicketItem.uuid, failedActivatedTickets)

					// A local failed-activation record for this UUID overrides the server's
					// ACTIVATED status. The server item's status is rewritten to DEACTIVATED if
					// that record says so, otherwise to UNACTIVATED, and the item is then saved.
					// This mutates the QrTicketItem object taken from the server list.
					if (activeTicket != null) {
						if (activeTicket.status == QrTicketItem.QRTicketTypeStatus.DEACTIVATED)
							qrTicketItem.status = com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.DEACTIVATED
						else
							qrTicketItem.status = com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.UNACTIVATED

						saveQrTicketAsPurchased(orderItem, qrTicketItem, ticket, uuid)
					} else {
						// When there is no failed record and no active local QR ticket with that
						// UUID, the activation is logged as an error and rebuilt from the server's
						// full code. A ticket that is already active locally is left untouched.
						if (!activeQrTicketUuids.containsUuid(qrTicketItem.uuid)) {
							CrashlyticsLogger.logError("Activated remote ticket not saved in local database, ticket uuid: " + qrTicketItem.uuid, ActiveTicketNotFoundException())
							restoreActivatedTicket(qrTicketItem, uuid, orderItem, ticket, qrTicketItem.uuid)
						}
					}
				}
				else -> {
					saveQrTicketAsPurchased(orderItem, qrTicketItem, ticket, uuid)
				}
			}
		}
	}

	/**
	 * Splits each order item that has a tickets list into one QROrderItem per ticket, each a copy
	 * of the order item carrying that ticket. For example, an order with tickets [A, B] yields two
	 * items, one with A and one with B. An order whose tickets is null is kept as it is, but an
	 * empty tickets list yields nothing, so that order drops out. Null input returns null.
	 */
	private fun flattenOrderItems(rawOrderItems: List<QROrderItem>?): List<QROrderItem>? {
		if (rawOrderItems == null)
			return null
		val result = mutableListOf<QROrderItem>()
		rawOrderItems.forEach {
			val rawOrderItem = it.orderItem
			val ticketItems = rawOrderItem.tickets?.map { ticketItem ->
				QROrderItem(
					rawOrderItem.copy(ticket = ticketItem.ticket)
				)
			} ?: listOf(it)
			result.addAll(ticketItems)
		}

		return result
	}

	/**
	 * Takes the server's QR UUIDs minus those that have failed-activation records, then deletes
	 * each local ticket of the customer whose qrItemUuid falls outside that set. Example: server
	 * {a, b}, failed {b}, local rows {a, b, c} gives the set {a}, so rows b and c are deleted. Row
	 * b can be written again by syncQrTicketItems in the same transaction.
	 */
	private fun deleteNotActivatedTickets(
		uuid: String,
		failedActivatedTickets: List<QrTicketItem>,
		flattenedOrderItems: List<QROrderItem>
	) {
		val actualQrUuids = collectQrTicketUuids(flattenedOrderItems)
		Timber.d("Actual QR tickets uuids: %s", actualQrUuids)
		val failedActivatedUuids = failedActivatedTickets.filter { it.uuid != null }.map { it.uuid }
		Timber.d("Uuids of failed tickets: %s", failedActivatedUuids)
		val notActivatedUuids = actualQrUuids.subtract(failedActivatedUuids)
		Timber.d("Actual uuids of failed tickets: %s", notActivatedUuids)
		val notActivatedTickets = getDb().ticketsDao().getTicketsFor(uuid).filterNotNull()
				.filter { ticket -> !notActivatedUuids.contains(ticket.qrItemUuid) }
				.mapNotNull { ticket -> ticket.qrItemUuid }
		Timber.d("Not activated tickets to delete: %s", notActivatedUuids)
		getDb().ticketsDao().deleteTickets(notActivatedTickets)
	}

	/**
	 * Flat list of QR item UUIDs across all order items. Items without a ticket or a QR list are
	 * skipped, and duplicates are kept.
	 */
	private fun collectQrTicketUuids(
		flattenedOrderItems: List<QROrderItem>
	) = flattenedOrderItems.flatMap { qrOrderItem ->
		qrOrderItem.orderItem.ticket?.qrTicketItems?.map { it.qrTicketItem.uuid } ?: listOf() }

	private fun saveQrTicketAsPurchased(
		orderItem: OrderItem,
		qrTicketItem: com.brivivel.core.model.tickets.qr.ticket.QrTicketItem,
		ticket: Ticket,
		customerUuid: String
	) {
		val dbTicket = createPurchasedTicket(customerUuid, qrTicketItem, orderItem, ticket)
		savePurchasedTicket(dbTicket)
	}

	/**
	 * Builds a ticket row from a server QR item without saving it. The row is keyed by the QR
	 * UUID, or by a random UUID when the item has none.
	 */
	private fun createPurchasedTicket(customerUuid: String, qrTicketItem: com.brivivel.core.model.tickets.qr.ticket.QrTicketItem, orderItem: OrderItem, ticket: Ticket): PurchasedTicket {

		val totalActivations = ticket.totalNumberOfActivations
		// More than one total activation makes the ticket a carnet: 10 activations gives a carnet,
		// 1 gives a single ticket.
		val isCarnet = totalActivations > 1
		var expirationDate = qrTicketItem.expiryDate
		val corporate = ticket.isCorporate

		val dbTicket = PurchasedTicket(qrTicketItem.uuid ?: UUID.randomUUID().toString()).apply {
			this.customerUuid = customerUuid
			serializedOrderItem = json.encodeToString(OrderItem.serializer(), orderItem)
			serializedQrItem = serializeQrTicketItem(qrTicketItem)
			qrItemUuid = qrTicketItem.uuid
			orderItemUuid = orderItem.orderItemUuid
			purchaseTime = orderItem.purchaseDate
			isQrTicket = true
			isCarnetTicket = isCarnet

		}
		// Both flags require a QR expiry date. A DEACTIVATED item without one falls to the else
		// branch and gets the ticket's fixed end date or the order end date.
		val overriddenbyAnotherApp = expirationDate != null && qrTicketItem.status == com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.ACTIVATED_ON_ANOTHER_APP
		val deactivated = expirationDate!= null && qrTicketItem.status == com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.DEACTIVATED

		// A deactivated ticket, or one activated on another app that has not expired yet,
		// keeps the expiry date of the QR item; otherwise the end date comes from the ticket or order
		if (deactivated){
			dbTicket.validTillTime = expirationDate
		}else when{
			(overriddenbyAnotherApp) -> {
				val now = Date(System.currentTimeMillis())
				val isFutureExpiry = expirationDate!! > now
				if(isFutureExpiry){
					dbTicket.validTillTime =( expirationDate)
				}else{
					dbTicket.validTillTime =( if(ticket.isFixedPeriodTicket && ticket.ticketFixedPeriodEndDate!=null){
						 ticket.ticketFixedPeriodEndDate
					}else{
						orderItem.generatedEndDate
					})
				}
			}
			else ->{
				dbTicket.validTillTime =( if(ticket.isFixedPeriodTicket && ticket.ticketFixedPeriodEndDate!=null){
					 ticket.ticketFixedPeriodEndDate
				}else{
					orderItem.generatedEndDate
				})
			}
		}

		// The server's activation date is copied when the full code has one. Otherwise
		// activationTime keeps its default.
		qrTicketItem.fullCode?.activationDate?.let {
			dbTicket.activationTime = it
		}

		if (corporate) {
			dbTicket.isCorporate = true
			dbTicket.corporateName = ticket.corporateName
			dbTicket.corporateLogo = ticket.corporateLogo
		}

		// Only the EXPIRED status sets isExpired here. A past validTillTime on its own does not.
		dbTicket.isExpired = qrTicketItem.status == com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.QRTicketTypeStatus.EXPIRED
		return dbTicket
	}

	private fun List<String>.containsUuid(uuid: String?) = contains(uuid)

	/**
	 * Linear search that returns the first record with an equal UUID. A null UUID matches a record
	 * whose uuid is also null.
	 */
	private fun findQrTicketItemByUuid(qrTicketItemUuid: String?, failedActivatedTickets: List<QrTicketItem>): QrTicketItem? {
		failedActivatedTickets.forEach {
			if (qrTicketItemUuid == it.uuid)
				return it
		}
		return null
	}

	/**
	 * Recreates a ticket the server reports as activated but that is missing locally: it is built,
	 * saved, and then activated with the full code's fields. If any of those fields is null, the
	 * error is logged and nothing is saved. The save must come before activateTicket, which looks
	 * the row up by QR UUID and throws if the row is absent.
	 */
	private fun restoreActivatedTicket(qrTicketItem: com.brivivel.core.model.tickets.qr.ticket.QrTicketItem, customerUuid: String, orderItem: OrderItem, ticket: Ticket, ticketUuid: String?) {
		qrTicketItem.fullCode?.let { fullCode ->
			val field3 = fullCode.field3
			val field4 = fullCode.field4
			val field5 = fullCode.field5
			val field6 = fullCode.field6
			val field7 = fullCode.field7
			val field8 = fullCode.field8
			val field11 = fullCode.field11
			val field14 = fullCode.field14
			val validFromUtc = fullCode.validFromUTC
			val validToUtc = fullCode.validToUTC

			if (field3 != null && field4 != null && field5 != null && field6 != null && field7 != null && field8 != null && field11 != null && field14 != null && validFromUtc != null && validToUtc != null) {
				val dbTicket = createPurchasedTicket(customerUuid, qrTicketItem, orderItem, ticket)
				savePurchasedTicket(dbTicket)

				val activationTime = fullCode.activationDate
				// numberOfActivationsRemaining must be set in this path. A null value throws at
				// the !!, which aborts the enclosing sync transaction.
				activateTicket(dbTicket.stamp, field3, field4, field5, field6, field7, field8, field11, field14, validFromUtc, validToUtc, activationTime, ticket.numberOfActivationsRemaining!!)
			} else {
				val msg = "Can't restore activated on backend side ticket - fields in fullCode is null, ticket uuid: $ticketUuid, field3: $field3, field4: $field4, field5: $field5, field6: $field6, field7: $field7, field8: $field8, field11: $field11, field14: $field14, validFromUtc: $validFromUtc, validToUtc: $validToUtc"
				CrashlyticsLogger.logError(msg, ActiveTicketNotFoundException())
			}
		} ?: run {
			val msg = "Can't restore activated on backend side ticket - fullCode is null, ticket uuid: $ticketUuid"
			CrashlyticsLogger.logError(msg, ActiveTicketNotFoundException())
		}
	}

	private fun serializeQrTicketItem(qrTicketItem: com.brivivel.core.model.tickets.qr.ticket.QrTicketItem): String {
		return json.encodeToString(com.brivivel.core.model.tickets.qr.ticket.QrTicketItem.serializer(), qrTicketItem)
	}

    fun updateQrTicketItem(qrTicket: QrTicketItem): Completable =
        getDb().failActivatedTicketsDao().insertFailActivatedTicket(qrTicket)

	/**
	 * Room reports a Single query with no rows as EmptyResultSetException. That case becomes
	 * EmptyDatabaseResultException so callers can tell "nothing cached" apart from other errors,
	 * which pass through unchanged.
	 */
	fun getOTBusStops(): Single<List<OTBusStop>> {
		return getDb().oTBusStopsDao().getOTBusStops().onErrorResumeNext { throwable ->
			if (throwable is EmptyResultSetException) {
				Single.error<List<OTBusStop>>(EmptyDatabaseResultException())
			} else {
				Single.error<List<OTBusStop>>(throwable)
			}
		}
	}

	fun saveOtBusStops(busStops: List<OTBusStop>): Completable {
		return getDb().oTBusStopsDao().insertBusStops(busStops)
	}

	fun getAllTicketDurationCategories(): Observable<List<TicketDurationCategory>> {
		return getDb().durationCategoriesDao().getTicketDurationCategories().toObservable()
	}

	fun saveTicketDurationCategories(durationCategories: List<TicketDurationCategory>): Completable {
		return getDb().durationCategoriesDao().saveDurationCategories(durationCategories)
	}

	/**
	 * Inserts a key-value row, and the value may be null. Only the key is logged.
	 */
	@Synchronized
	fun setStringKeyValue(key: String, value: String?) {
		getDb().stringKeyValueDao().insert(
				StringKeyValue(key, value)
		)
		Timber.d("setStringKeyValue $key")
	}

	fun getStringKeyValue(key: String): String? {
		return getDb().stringKeyValueDao().getByKey(key)?.value
	}

    /**
     * Emits the value each time the DAO's observed row for the key emits.
     */
    fun getStringKeyValueFlow(key: String): Observable<String> {
        return getDb().stringKeyValueDao().observeByKey(key).toObservable().map {
            it.value
        }
    }

	/**
	 * Decodes the settings JSON stored under a fixed key on every emission. A decoding error ends
	 * the stream with that exception.
	 */
	fun getDynamicSettingsFromCache(): Observable<DynamicSettingsResponse> {
		return getStringKeyValueFlow("ou2i3u4o2u").map {
			json.decodeFromString(DynamicSettingsResponse.serializer(), it)
		}
	}

	/**
	 * Checks the in-memory field first. Otherwise it decodes the stored JSON on every call without
	 * copying the result into the field. It returns null when neither exists, and a malformed
	 * stored value throws.
	 */
	fun getDynamicSettingsFromCacheSync(): DynamicSettingsResponse? {
		val settings = dynamicSettingsResponse
		if (settings != null) {
			return settings
		}
		return getStringKeyValue("ou2i3u4o2u")?.let {
			json.decodeFromString(DynamicSettingsResponse.serializer(), it)
		}
	}

	/**
	 * Produces the JSON text used to store the settings. A null response encodes as the literal
	 * null, and any encoding error is logged and yields null.
	 */
	fun storeValueToString(response: DynamicSettingsResponse?): String? {
		return try {
			json.encodeToString(DynamicSettingsResponse.serializer().nullable, response)
		} catch (e: Exception) {
			CrashlyticsLogger.logError("storeValueToString: JsonProcessingException", e)
			null
		}
	}

	/**
	 * The Date passed to the DAO is fixed when this method runs, not on each emission. Returns an
	 * empty Observable when the UUID is null or empty.
	 */
	fun getMerchantReferenceForCurrentUser(): Observable<List<MerchantReference>> {
		secureUserInfoManager.customerUUID?.let { uuid ->
			if (uuid.isNotEmpty()) {
				return getDb().merchantReferenceDao().observeReferencesSince(uuid, Date(System.currentTimeMillis())).toObservable()
			}
		}
		return Observable.empty()
	}

	fun getMerchantReferenceForCurrentUserSync(): List<MerchantReference> {
		secureUserInfoManager.customerUUID?.let { uuid ->
			if (uuid.isNotEmpty()) {
				return getDb().merchantReferenceDao().getReferencesSince(uuid, Date(System.currentTimeMillis()))
			}
		}
		return emptyList()
	}

	/**
	 * Refreshes the stored operator items. If the table already has rows and the new list is null
	 * or empty, nothing changes. Otherwise, rows are first deleted when clearPreState is set.
	 * Items then come from opcoItems, or from the bundled opcofeed.json when that list is null or
	 * empty (possible only with an empty table). Each item's opcoCode is filled from opcoarea.json
	 * by name before insertion.
	 */
	fun updateOpcoItems(clearPreState: Boolean, opcoItems: List<com.brivivel.sydera.model.opco.OpcoItem>?) {
		val opcoStateDatabase = TicketsDatabase.getDatabase(context).opcoDao().getOpcoItemsSync()

		if (opcoStateDatabase.isNotEmpty() && (opcoItems == null || opcoItems.isEmpty())) {
			Timber.i("new opcoItem is null, no need to clear database.")
			return
		}

		if (opcoStateDatabase.isNotEmpty() && clearPreState) {
			TicketsDatabase.getDatabase(context).opcoDao().deleteOpcoItems()
		}
		try {
			// An IOException from either asset read lands in the catch below and skips the insert.
			// The delete above has already happened by then.
			val localOpcoAreaMap = getOpcoFromJsonFile()
			val localOpcoItems = loadOpcoItems(opcoItems)
			localOpcoAreaMap?.let {
				for (localOpcoItem in localOpcoItems) {
					// Items whose name is not a key in the area map keep the opcoCode they arrived
					// with.
					if (localOpcoAreaMap.containsKey(localOpcoItem.name)) {
						localOpcoItem.opcoCode = localOpcoAreaMap[localOpcoItem.name]
					}
				}
			}
			Timber.i("Added new " + localOpcoItems.toTypedArray().contentToString())
			Timber.d("local opco items " + localOpcoItems.size)

			TicketsDatabase.getDatabase(context).opcoDao().insertOpcoItems(localOpcoItems)
		} catch (e: IOException) {
			CrashlyticsLogger.logException(e)
		}
	}

	/**
	 * Strips CRLF pairs and collapses each whitespace run to a single space before decoding. This
	 * also shortens repeated spaces inside JSON string values.
	 */
	@Throws(IOException::class)
	fun loadOpcoItems(opcoItems: List<com.brivivel.sydera.model.opco.OpcoItem>?): List<com.brivivel.sydera.model.opco.OpcoItem> {
		return if (opcoItems == null || opcoItems.isEmpty()) {
			context.assets.open("opcofeed.json").bufferedReader().use { it.readText() }.replace("\r\n", "").replace("\\s+".toRegex(), " ")
					.let {
						json.decodeFromString(ListSerializer(com.brivivel.sydera.model.opco.OpcoItem.serializer()), it)
					}

		} else opcoItems
	}

	/**
	 * Returns 60000 when there are no in-memory settings or the poll timer is disabled. Only an
	 * explicit false disables the timer.
	 */
	fun getPollingTimeOrDefault(): Long {
		val dynamicSettingsResponse = this.dynamicSettingsResponse

		if (dynamicSettingsResponse == null || dynamicSettingsResponse.isPollTimerEnabled() == false) {
			return 60000
		}

		return dynamicSettingsResponse.getPollTimer()
	}

	/**
	 * Maps opco names to codes from the bundled opcoarea.json, normalized the same way as
	 * loadOpcoItems. A missing asset throws IOException.
	 */
	fun getOpcoFromJsonFile(): Map<String, String> {
		return context.assets.open("opcoarea.json").bufferedReader().use { it.readText() }.replace("\r\n", "").replace("\\s+".toRegex(), " ")
				.let {
					json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)
				}
	}

	/**
	 * Returns the code of the first operator that has a content area whose code contains areaCode
	 * as a substring; for example, "12" matches "0123". Returns null when nothing matches. Content
	 * areas and their codes must be non-null here.
	 */
	fun getOpcoCodeForAreaCode(areaCode: String): String? {
		val opcoItems = TicketsDatabase.getDatabase(context).opcoDao().getOpcoItemsSync()
		for (opcoItem in opcoItems) {
			val contentAreas = opcoItem.contentAreas
			contentAreas?.let { contentAreaLists ->
				for (contentArea in contentAreaLists) {
					if (contentArea!!.contentAreaCode!!.contains(areaCode)) {
						return opcoItem.opcoCode
					}
				}
			}
		}

		return null
	}

	/**
	 * Unlike getOpcoCodeForAreaCode, this scans every operator and emits the last match, or an
	 * empty string when nothing matches. The search is redone on each emission of the DAO stream.
	 */
	fun getOpcoItemsForAreaCode(areaCode: String): Observable<String> {
		return getDb().opcoDao().getOpcoItems().toObservable().map { opcoItems: List<com.brivivel.sydera.model.opco.OpcoItem> ->
			var opcoCodeToReturn = ""
			for (opcoItem: com.brivivel.sydera.model.opco.OpcoItem in opcoItems) {
				val contentAreas: List<com.brivivel.sydera.model.opco.ContentArea?>? = opcoItem.contentAreas
				contentAreas?.let { contentAreaLists ->
					for (contentArea in contentAreaLists) {
						if (contentArea!!.contentAreaCode!!.contains(areaCode)) {
							opcoCodeToReturn = opcoItem.opcoCode ?: ""
						}
					}
				}
			}

			opcoCodeToReturn
		};
	}

	/**
	 * Builds, per operator name, a map from content-area name to code, but only for operators
	 * whose opcoCode is in opcoFilterSet. Operators that share a name merge into one inner map,
	 * and later entries overwrite equal area names.
	 */
	fun getOpcoAreaMap(opcoFilterSet: Set<String>): HashMap<String, HashMap<String, String>> {
		val opcoItems = TicketsDatabase.getDatabase(context).opcoDao().getOpcoItemsSync()
		val opcoAreaMap = HashMap<String, HashMap<String, String>>()
		for (opcoItem in opcoItems) {
			val areaCode = opcoItem.opcoCode
			val url = opcoItem.name

			val areaCodeMap = opcoAreaMap[url] ?: HashMap()

			if (opcoFilterSet.contains(areaCode)) {
                opcoItem.contentAreas?.let {
                    for (contentArea in it) {
                        areaCodeMap[contentArea!!.name!!] = contentArea.contentAreaCode!!
                    }
                }
                opcoAreaMap[url] = areaCodeMap
            }
		}

		return opcoAreaMap
	}

	/**
	 * Collects the merged TIS codes of each operator that has a post town named exactly city. The
	 * codes are added once per matching post town, so the list can contain duplicates.
	 */
	fun getTisCodesForCity(city: String): List<String> {
		val tisCodesList = ArrayList<String>()
		val opcoItems = TicketsDatabase.getDatabase(context).opcoDao().getOpcoItemsSync()
		for (opcoItem in opcoItems) {
			val contentAreas = opcoItem.contentAreas
            contentAreas?.let {
                for (contentArea in it) {
                    val postTowns = contentArea.postTowns
                    postTowns?.let {
                        for (postTown in it) {
                            if (postTown.name == city) {
                                tisCodesList.addAll(opcoItem.getMergedTISCodes())
                            }
                        }
                    }
                }
            }
		}
		return tisCodesList
	}

	/**
	 * Uses a substring match (a post town "Upper Town" matches city "Town") and returns the code
	 * of the first matching content area in stored order.
	 */
	fun getContentAreaCodeForCity(city: String): String? {
		val opcoItems = TicketsDatabase.getDatabase(context).opcoDao().getOpcoItemsSync()

		for (opcoItem in opcoItems) {
			val contentAreas = opcoItem.contentAreas
			if (contentAreas != null) {
				for (contentArea in contentAreas) {
					val postTowns = contentArea.postTowns
					if (postTowns != null) {
						for (postTown in postTowns) {
							if (postTown.name!!.contains(city)) {
								return contentArea.contentAreaCode
							}
						}
					}
				}
			}
		}
		return null
	}

	/**
	 * Same search as getContentAreaCodeForCity, but returns the content area's name.
	 */
	fun getContentAreaNameForCity(city: String): String? {
		val opcoItems = TicketsDatabase.getDatabase(context).opcoDao().getOpcoItemsSync()

		for (opcoItem in opcoItems) {
			val contentAreas: List<com.brivivel.sydera.model.opco.ContentArea?>? = opcoItem.contentAreas

			if (contentAreas != null) {
				for (contentArea in contentAreas) {
					val postTowns = contentArea!!.postTowns
					if (postTowns != null) {
						for (postTown in postTowns) {
							if (postTown!!.name!!.contains(city)) {
								return contentArea.name
							}
						}
					}
				}
			}
		}
		return null
	}

	/**
	 * Same search again, returning the operator's name.
	 */
	fun getOpcoNameForCity(city: String): String? {
		val opcoItems = TicketsDatabase.getDatabase(context).opcoDao().getOpcoItemsSync()

		for (opcoItem in opcoItems) {
			val contentAreas = opcoItem.contentAreas

			if (contentAreas != null) {
				for (contentArea in contentAreas) {
					val postTowns = contentArea!!.postTowns
					if (postTowns != null) {
						for (postTown in postTowns) {
							if (postTown!!.name!!.contains(city)) {
								return opcoItem.name
							}
						}
					}
				}
			}
		}
		return null
	}

	/**
	 * Decrypts the bundled word table with the per-user generated key, decodes it as a list and
	 * returns the entry for day. A missing entry, or any decrypt or decode failure, is logged and
	 * gives null.
	 */
	fun getWordOfTheDay(day: Int): Word? = try {
		val generatedKey = secureUserInfoManager.generatedKey
		val decryptedResponse = cipher.decryptString(ResourceTables().serialize(), generatedKey)

		json.decodeFromString(ListSerializer(Word.serializer()), decryptedResponse)
		.find { it.day == day }
		 ?: let {
			 CrashlyticsLogger.logError("WOTD", Exception("Can't find word of the day in list of words"))
			 null
		 }
	} catch (e: Exception) {
		CrashlyticsLogger.logError("WOTD: Can't decrypt json for words of the day", e)
		null
}
}
