/*
 * Keeps the app's tickets, merchant references, operator items, key-value strings and
 * word-of-the-day entries in a Realm database, and backs tickets and merchant references up to
 * encrypted files. initRealm must run first: it opens the default Realm, keeps that instance for
 * callers that pass a null realm, and hooks a change listener that keeps the two ticket counters
 * current. Ticket queries filter by the customer UUID from SecureUserInfoManager, while saving,
 * backup and restore work across all customers. Writes that change tickets or merchant references
 * end with saveRealmToFile, and the static svRealm and rstrRealm reach the instance queries
 * through DatabaseManager_.getInstance(context). svRealm reports its progress through a shared
 * static subject.
 */
package com.sydera.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syrovik.jnirealm.HidingUtils;
import com.syrovik.jnirealm.RealmConfigurationHelperClass;
import com.sydera.R;
import com.sydera.model.database.MerchantReference;
import com.sydera.model.database.MerchantReferenceBackup;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.database.PurchasedTicketBackup;
import com.sydera.model.database.SCMigration;
import com.sydera.model.database.StringKeyValue;
import com.sydera.model.database.opco.OpcoItem;
import com.sydera.model.database.word.Word;
import com.sydera.model.preferences.CachePrefs_;
import com.sydera.model.tickets.OrderItem;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.AES256Cipher;
import com.sydera.utils.AES256Cipher_;
import com.sydera.utils.FileUtils;
import com.sydera.utils.Utils;
import com.sydera.utils.framework.ObservableProperty;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

import io.fabric.sdk.android.Fabric;
import io.reactivex.subjects.BehaviorSubject;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;

@EBean
public class DatabaseManager {

    /**
     * Starts at false; as a BehaviorSubject it replays the latest value to each new subscriber, so
     * an observer joining mid-backup still sees true until svRealm's finally emits false.
     */
    private static BehaviorSubject<Boolean> backupRealmDbInProgress = BehaviorSubject.createDefault(false);

    public static BehaviorSubject<Boolean> getBackupRealmDbInProgress() {
        return backupRealmDbInProgress;
    }

    /**
     * Replaces the shared subject outright: subscribers of the old subject get no further values,
     * and svRealm emits on whichever subject is stored when it runs.
     */
    public static void setBackupRealmDbInProgress(BehaviorSubject<Boolean> backupRealmDbInProgress) {
        DatabaseManager.backupRealmDbInProgress = backupRealmDbInProgress;
    }

    /**
     * @param hasNewTicket - set flag if a new ticket has arrived
     */
    public void setHasNewTicket(boolean hasNewTicket) {
        // Only the caller and saveOrderItems raise this flag; it stays set until clearHasNewTicket
        // or a false value is passed here.
        this.hasNewTicket = hasNewTicket;
    }

    public boolean isHasNewTicket() {
        return hasNewTicket;
    }

    public void clearHasNewTicket() {
        this.hasNewTicket = false;
    }

    @Bean
    SecureUserInfoManager secureUserInfoManager;

    @RootContext
    Context context; // i.e. used ALSO for file processing.

    @Pref
    CachePrefs_ cachePrefs;

    /**
     * When true, saveOrderItems gives each saved ticket a validity of 30 minutes from the save
     * instead of the order item's generated end date.
     */
    boolean useShortValidity;

    /**
     * Written by saveOrderItems, which runs on a background thread, and read through
     * isHasNewTicket.
     */
    boolean hasNewTicket = false;// set when new tickets were saved

    RealmConfigurationHelperClass realmConfigurationHelper = new RealmConfigurationHelperClass();

    /**
     * Both counters are null until initRealm creates them; afterwards the change listener on
     * defaultRealm refreshes them.
     */
    ObservableProperty<Integer> activeTicketsCount;
    ObservableProperty<Integer> ticketToUseCount;

    /**
     * Opened on the thread that calls initRealm; since Realm instances are bound to their thread,
     * every method that falls back to it for a null realm must run on that same thread.
     */
    private Realm defaultRealm;

    public ObservableProperty<Integer> getActiveTicketsCount() {
        return activeTicketsCount;
    }

    public ObservableProperty<Integer> getTicketToUseCount() {
        return ticketToUseCount;
    }

    public RealmConfigurationHelperClass getRealmConfigurationHelperClass() {
        return realmConfigurationHelper;
    }

    /**
     * Must run before any query that relies on defaultRealm or on the counters. When opening fails
     * with IllegalArgumentException, the catch deletes the stored database and applies the
     * configuration again, so the user's local data is dropped and only a later restore can bring
     * it back.
     */
    public void initRealm(Context context) {
        activeTicketsCount = new ObservableProperty<>(0);
        ticketToUseCount = new ObservableProperty<>(0);

        SCMigration m = new SCMigration();
        // The same schema version goes to the helper and to the configuration used for deletion,
        // so that both describe the same database.
        long schemaVersion = 5L;
        try {
            Realm.init(context);
            DatabaseManager_.getInstance(context).getRealmConfigurationHelperClass().setRealmConfiguration(context, m, schemaVersion);
            defaultRealm = Realm.getDefaultInstance();
        }
        catch (IllegalArgumentException e) {
            // realm file could not be opened - delete it and set the configuration again
            RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                    .name("brivivel.realm")
                    .schemaVersion(schemaVersion)
                    .build();
            // defaultRealm stays null on this path, which is why it is opened again after the try
            // block.
            Realm.deleteRealm(realmConfig);
            DatabaseManager_.getInstance(context).getRealmConfigurationHelperClass().setRealmConfiguration(context, m, schemaVersion);
        }
        if (defaultRealm == null) {
            defaultRealm = Realm.getDefaultInstance();
        }

        // Recomputes both counts from the live queries on each change of defaultRealm, for example
        // after saveOrderItems or rstrRealm commit a ticket.
        RealmChangeListener realmChangeListener = new RealmChangeListener<Realm>() {
            @Override public void onChange(Realm realm) {
                activeTicketsCount.set(getActivatedTickets(realm).size());
                ticketToUseCount.set(getUnactivatedTickets(realm).size());
            }
        };

        defaultRealm.addChangeListener(realmChangeListener);
        // Runs the listener once by hand so the counters hold real values before the first
        // database change arrives.
        realmChangeListener.onChange(defaultRealm);
    }


    /**
     * Returns a live result for the current customer only; with a null realm it reads from
     * defaultRealm, so it must be called on the thread that ran initRealm.
     */
    public RealmResults<PurchasedTicket> getCustomerTickets(Realm realm) {
        if (realm == null) realm = defaultRealm;
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        return realm.where(PurchasedTicket.class)
                    .equalTo("customerUuid", customerUUID)
                    .findAll();
    }

    /**
     * Not filtered by customer; svRealm and rstrRealm use it to back up or check every stored
     * ticket.
     */
    public RealmResults<PurchasedTicket> getAllTickets(Realm realm) {
        if (realm == null) realm = defaultRealm;
        return realm.where(PurchasedTicket.class)
                    .findAll();
    }

    /**
     * returns all not yet activated tickets (which are not expired)
     */
    public RealmResults<PurchasedTicket> getUnactivatedTickets(Realm realm) {
        // A ticket counts here while its activationTime is null and isExpired is false;
        // expirationTime is not checked, unlike in getUnactivatedTicketByOrderItem.
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        if (realm == null) realm = defaultRealm;
        return realm.where(PurchasedTicket.class)
                    .equalTo("customerUuid", customerUUID)
                    .equalTo("isExpired", false)
                    .isNull("activationTime") //only non activated tickets are shown
                    .findAll();
    }

    /**
     * returns all activated tickets (which are not expired and not confirmed expired)
     */
    public RealmResults<PurchasedTicket> getActivatedTickets(Realm realm) {
        // Both activationTime and expirationTime must be set and isExpired must be false; these
        // results drive activeTicketsCount.
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        if (realm == null) realm = defaultRealm;
        return realm.where(PurchasedTicket.class)
                    .equalTo("customerUuid", customerUUID)
                    .equalTo("isExpired", false)
                    .isNotNull("activationTime") // only activated tickets
                    .isNotNull("expirationTime") // only non (confirmed) expired tickets
                    .findAll();
    }

    public RealmResults<PurchasedTicket> getActiveTicketsAt(Realm realm, long atLocalTime) {
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        if (realm == null) realm = defaultRealm;

        // The value -1 means no time was given, so the plain activated-ticket query is used.
        if (atLocalTime == -1) {
            Log.i("RealmDatabase",
                    "local time provided with default value rediret to nomral version of function (getPurchasedActiveTicket)");
            return getActivatedTickets(realm);
        }
        else {
            // The group admits a ticket that is not expired, or one whose confirmedExpirationTime
            // is after the given time. For example, with isExpired true and
            // confirmedExpirationTime 1000, a call with 900 includes it, while one with 1000
            // leaves it out because the comparison is strict. Both non-null checks apply outside
            // the group.
            return realm.where(PurchasedTicket.class)
                    .equalTo("customerUuid", customerUUID)
                    .beginGroup()
                    .equalTo("isExpired", false)
                    .or()
                    .greaterThan("confirmedExpirationTime", atLocalTime)
                    .endGroup()
                    .isNotNull("activationTime") // only activated tickets
                    .isNotNull("expirationTime") // only non (confirmed) expired tickets
                    .findAll();
        }
    }

    /**
     * Returns the first match or null; the filters are the same as in getActivatedTickets with the
     * order item UUID added.
     */
    public PurchasedTicket getActiveTicketByOrderItem(Realm realm, String orderItemUuid) {
        if (realm == null) realm = defaultRealm;
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        PurchasedTicket purchasedTicket = realm.where(PurchasedTicket.class)
                .equalTo("customerUuid", customerUUID)
                .equalTo("isExpired", false)
                .isNotNull("activationTime") // only activated tickets
                .isNotNull("expirationTime") // only non (confirmed) expired tickets
                .equalTo("orderItemUuid", orderItemUuid)
                .findFirst();
        return purchasedTicket;
    }

    /**
     * Returns null when no unexpired, unactivated ticket for this customer has the given order
     * item UUID.
     */
    public PurchasedTicket getUnactivatedTicketByOrderItem(Realm realm, String orderItemUuid) {
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        if (realm == null) realm = defaultRealm;
        PurchasedTicket purchasedTicket = realm.where(PurchasedTicket.class)
                .equalTo("customerUuid", customerUUID)
                .equalTo("isExpired", false)
                .isNull("activationTime") // only non activated tickets
                .isNull("expirationTime") // only non expired tickets
                .equalTo("orderItemUuid", orderItemUuid)
                .findFirst();
        return purchasedTicket;
    }


    /**
     * Runs on a background thread, so it opens its own Realm instance and closes it at the end.
     * The call to saveRealmToFile still happens for an empty list, but then no row is written and
     * hasNewTicket stays as it was.
     */
    @Background
    public void saveOrderItems(String customerUuid, List<OrderItem> orderItems) {
        if (orderItems == null) return;

        Date savedDate = new Date(System.currentTimeMillis());// add info when the tickets where downloaded.
        Realm realm = Realm.getDefaultInstance();

        for (OrderItem orderItem : orderItems) {
            // The lookup is by order item UUID only, across all customers; a matching row is
            // overwritten and reassigned to the given customerUuid, so one order item never has
            // two rows created here.
            PurchasedTicket purchasedTicket = realm.where(PurchasedTicket.class)
                    .equalTo("orderItemUuid", orderItem.getOrderItemUuid())
                    .findFirst();

            // Each order item gets its own transaction, so items committed before an exception
            // stay saved.
            realm.beginTransaction();
            if (purchasedTicket == null) {
                purchasedTicket = realm.createObject(PurchasedTicket.class);
            }
            // serializeOrderItem returns null when Jackson fails, and that null is stored as the
            // serialized order item.
            String orderItemStr = DatabaseManager.serializeOrderItem(orderItem);
            // A missing end date is only logged; the ticket is still saved, and without short
            // validity its validTillTime becomes null.
            if (orderItem.getGeneratedEndDate() == null) {
                Log.e("RealmDatabase","generatedEndDate is null: "+orderItemStr);
            }

            purchasedTicket.setSerializedOrderItem(orderItemStr);
            purchasedTicket.setCustomerUuid(customerUuid);
            purchasedTicket.setOrderItemUuid(orderItem.getOrderItemUuid());
            // Every item in one call gets the same timestamp, taken once before the loop.
            purchasedTicket.setPurchaseTime(savedDate); // add info when the tickets where downloaded
            if (useShortValidity) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, 30); // valid for 30 minutes from now
                purchasedTicket.setValidTillTime(calendar.getTime());
            }
            else {
                purchasedTicket.setValidTillTime(orderItem.getGeneratedEndDate());
            }
            realm.commitTransaction();
        }
        if (orderItems.size() > 0) {
            hasNewTicket = true;
        }
        realm.close();
        // Called after the realm is closed so the file backup sees the committed rows.
        saveRealmToFile();
    }

    /**
     * Uses the camel-case mapper, the same one deserializeOrderItem and the backups use; returns
     * null instead of throwing when writing fails.
     */
    public static String serializeOrderItem(OrderItem orderItem) {
        ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(
                SCServiceFactory.JacksonNamingStrategy.CamelCase);
        try {
            return objectMapper.writeValueAsString(orderItem);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike serializeOrderItem, a parse failure reaches the caller as an IOException.
     */
    public static OrderItem deserializeOrderItem(@NonNull String json) throws IOException {
        ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(
                SCServiceFactory.JacksonNamingStrategy.CamelCase);
        OrderItem orderItem = objectMapper.readValue(json, OrderItem.class);
        return orderItem;
    }


    @Background
    public void logAllPurchases() {
        Realm realm = Realm.getDefaultInstance();
        for (PurchasedTicket purchasedRealmTicket : realm.where(PurchasedTicket.class).findAll()) {
            try {
                // A NullPointerException from any step of this chain is caught below, so one bad
                // row is logged and the loop goes on to the next.
                Ticket ticket = purchasedRealmTicket.getOrderItem().getTicket();

                String message = "logAllPurchases";
                message += purchasedRealmTicket.getCustomerUuid() + ": ";
                message += (ticket == null) ? "null" : purchasedRealmTicket.getOrderItem().getTicket().getTicketName();

                Log.d("RealmDatabase", message);
            }
            catch (NullPointerException e) {
                e.printStackTrace();
                Log.e("RealmDatabase", "logAllPurchases: ", e);
            }
        }
        realm.close();
    }

    @UiThread
    /**
     * Loads the opco items into the database.
     * Stored items are kept when no new items are given; with the purge flag they are cleared first.
     * When nothing is stored, the given items are saved, or the local feed when none are given.
     * @param purgeTransactions Flag to purge the stored opco items.
     * @param newOpcoItems List of opco items from the remote feed, if any.
     */
    public void refreshOpcoItems(boolean purgeTransactions, List<OpcoItem> newOpcoItems) {
        // The three checks below give these cases: rows stored and no new items, nothing happens;
        // rows stored, new items and no purge, nothing happens either; rows stored, new items and
        // purge, rows are deleted and then reloaded; nothing stored, the new items or the asset
        // feed are loaded.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<OpcoItem> results = realm.where(OpcoItem.class).findAll();
            if (results.size() > 0 && (newOpcoItems == null || newOpcoItems.size() == 0)) {
                Log.i("RealmDatabase", "new opcoItem is null, no need to clear database.");
                return;
            }
            // executeTransaction commits the delete, and the size check below then sees the
            // emptied live result, which lets the reload run.
            if (results.size() > 0 && purgeTransactions) {
                realm.executeTransaction(realm1 -> results.deleteAllFromRealm());
            }
            if (results.size() == 0) {
                try {
                    Map<String, String> opcoCodeMap = null;
                    // opcoarea.json maps an item name to an operator code. An item whose name is a
                    // key gets that code, for example name "X" with the entry "X":"c1" gets "c1";
                    // items not in the map keep their code.
                    String json = FileUtils.readAssetText("opcoarea.json", context);
                    if (json != null) opcoCodeMap = FileUtils.parseJsonMap(json, String.class, String.class);
                    else Log.e("RealmDatabase", "no opcoarea.json");

                    List<OpcoItem> opcoItemList = loadOpcoItemsOrDefault(newOpcoItems);// fall back to default if cannot load the proper feed.

                    if (opcoCodeMap != null) {
                        for (OpcoItem opcoItem : opcoItemList) {
                            if (opcoCodeMap.containsKey(opcoItem.getName())) {
                                opcoItem.setOpcoCode(opcoCodeMap.get(opcoItem.getName()));
                            }
                        }
                    }
                    Log.i("RealmDatabase",
                            "Added new " + (opcoItemList != null ?
                                    Arrays.deepToString(opcoItemList.toArray()) : " null"));
                    Log.d("RealmDatabase", "local opco items " +
                                         (opcoItemList == null ? "NO ITEMS" : opcoItemList.size()));

                    // insertOrUpdate writes by primary key, so items already present are updated
                    // rather than duplicated.
                    realm.executeTransaction(realm1 -> realm1.insertOrUpdate(opcoItemList));
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The bundled opcofeed.json is read with the Pascal-case mapper, so its field names follow
     * that style, while remote items arrive already parsed.
     */
    private List<OpcoItem> loadOpcoItemsOrDefault(List<OpcoItem> newOpcoItems) throws
                                                                               IOException {
        if (newOpcoItems == null || newOpcoItems.isEmpty()) {
            return SCServiceFactory.createObjectMapper(
                    SCServiceFactory.JacksonNamingStrategy.PascalCase)
                                   .readValue(
                    context.getAssets().open("opcofeed.json"),
                    new TypeReference<List<OpcoItem>>() {
                    });
        }
        return newOpcoItems;
    }

    /**
     * Opens a Realm only to read its file path; try-with-resources closes it again.
     */
    public String getPath() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.getPath();
        }
    }

    /**
     * Synchronized with restoreRealmFromFile so a save and a restore never run at the same time on
     * this instance. Without permission and a stored device ID nothing is written, and only the
     * permission check result goes to Crashlytics, and only when Fabric is set up.
     */
    public synchronized void saveRealmToFile() {
        Log.d("RealmDatabase", "saveRealmToFile");
        if (AuthenticationManager.hasPermissionAndStoredDeviceId(context)) {
            realmConfigurationHelper.saveRealm(context);
        } else if (Fabric.isInitialized()) {
            Crashlytics.log(
                    String.format("saceRealmToFile() permission:%b or no stored device data ",
                            Utils.hasPermission(context)));
        }
    }

    /**
     * Uses the same permission and device ID condition as saveRealmToFile and hands the restore to
     * the configuration helper.
     */
    public synchronized void restoreRealmFromFile() {
        if (AuthenticationManager.hasPermissionAndStoredDeviceId(context) ) {
            realmConfigurationHelper.restoreRealm(context);
        } else if (Fabric.isInitialized()) {
            Crashlytics.log(
                    String.format("loadRealmFromFile() permission:%b or no stored device data ",
                            Utils.hasPermission(context)));
        }
    }

    /**
     * Save to local file all purchased tickets and MerchantReference
     * @param userUUID - userUUID, crypted pertake file
     *                 nothing will be saved if userUUID is null
     */

    public static void svRealm(byte[] userUUID, Context context) {
        // This early return happens before the try block, so the progress subject is not touched
        // when permission or the device ID is missing.
        if (!AuthenticationManager.hasPermissionAndStoredDeviceId(context)) {
             // check permission
            if (Fabric.isInitialized()) {
                Crashlytics.log(String.format("svRealm() permission:%b or no stored device data ", Utils.hasPermission(context)));
            }
            Log.e("RealmDatabase", "svRealm: application doesn't have permission or stored device ID");
            return;
        }
        Log.d("RealmDatabase", "svRealm");

        try {
            try (Realm realm = Realm.getDefaultInstance()) {
                // true is emitted only after the realm has opened; the finally block below emits
                // false even when serialization or encryption throws.
                backupRealmDbInProgress.onNext(true);
                RealmResults<PurchasedTicket> purchasedTickets = DatabaseManager_.getInstance(context).getAllTickets(realm);

                // The backup covers every customer's tickets. The file is named after the UUID
                // text, so each UUID has its own ticket file.
                if (userUUID != null && purchasedTickets.size() > 0) {
                    Log.d("RealmDatabase", "backup tickets");
                    ArrayList<PurchasedTicketBackup> purchasedTicketArray = new ArrayList<>();
                    for (PurchasedTicket ticket : purchasedTickets) {
                        purchasedTicketArray.add(new PurchasedTicketBackup(ticket));
                    }
                    ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(
                            SCServiceFactory.JacksonNamingStrategy.CamelCase);
                    String json = null;
                    try {
                        json = objectMapper.writeValueAsString(purchasedTicketArray);
                        AES256Cipher saver = AES256Cipher_.newInstance(context);
                        // Only JsonProcessingException is caught here, so any other exception from
                        // the cipher ends the whole backup, with the finally block still resetting
                        // the progress flag.
                        saver.saveEncryptedFile(new String(userUUID), json); // saveEncryptedFile
                    }
                    catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    Log.d("RealmDatabase", "no tickets to backup");
                }
                // Backup Merchant Reference

                RealmResults<MerchantReference> merchantReferenceResult = DatabaseManager_.getInstance(context).getMerchantReferences(realm);

                // Merchant references are written when the user is logged in or tickets exist,
                // even when there are no references; an empty list is then saved as an empty JSON
                // array.
                if (userUUID != null && (SecureUserInfoManager_.getInstance_(context).isLoggedIn() || purchasedTickets.size() > 0)) {
                    Log.d("RealmDatabase", "backup merchantReferences");
                    ArrayList<MerchantReferenceBackup> merchantReferenceBackup = new ArrayList<>();
                    for (MerchantReference merchantReference : merchantReferenceResult) {
                        merchantReferenceBackup.add(new MerchantReferenceBackup(merchantReference));
                    }
                    ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(
                            SCServiceFactory.JacksonNamingStrategy.CamelCase);
                    String json = null;
                    try {
                        json = objectMapper.writeValueAsString(merchantReferenceBackup);
                        AES256Cipher saver = AES256Cipher_.newInstance(context);
                        // The merchant file name is the reversed UUID text with "aa" appended,
                        // which keeps it apart from the ticket file for the same key.
                        saver.saveEncryptedFile(reverseKeyString(userUUID), json); // saveEncryptedFile
                    }
                    catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    Log.d("RealmDatabase", "no merchantReferences to backup");
                }
            }
        } finally {
            backupRealmDbInProgress.onNext(false);
        }
    }

    /**
     * Restore from local file all purchased tickets and MerchantReference
     * @param orgUUID - userUUID, crypted pertake file
     * @param newUUID
     */

    public static void rstrRealm(byte[] orgUUID, byte[] newUUID, Context context) {
        Log.i("RealmDatabase", "rstrRealm");
        if (!AuthenticationManager.hasPermissionAndStoredDeviceId(context)) { // check permission

            Log.e("RealmDatabase", "rstrRealm: application doesn't have permission or stored device ID");
            if (Fabric.isInitialized()) {
                Crashlytics.log(String.format("rstrRealm() permission:%b or no stored device data ", Utils.hasPermission(context)));
            }
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        RealmResults<PurchasedTicket> purchasedTickets = DatabaseManager_.getInstance(context).getAllTickets(realm);
        // Restore Tickets
        byte[] userUUID = chooseValidKey(context, orgUUID, newUUID);
        if (userUUID != null && purchasedTickets.size() == 0) {
            Log.d("RealmDatabase", "restoreUserTickets because empty");
            ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(
                    SCServiceFactory.JacksonNamingStrategy.CamelCase);
            String json;
            AES256Cipher restr = AES256Cipher_.newInstance(context);
            try {
                json = restr.readDecryptedFile(new String(userUUID));
                Log.d("RealmDatabase", "json length: " + (json == null ? "null" : json.length()));
                if (json != null) {
                    PurchasedTicketBackup[] array = objectMapper.readValue(json, PurchasedTicketBackup[].class);
                    if (array != null) {
                        for (PurchasedTicketBackup ticketBackup : array) {
                            // Each backup row is copied in its own transaction; if copyToRealm
                            // throws partway, the rows already committed stay and the open
                            // transaction is not cancelled here.
                            realm.beginTransaction();
                            realm.copyToRealm(ticketBackup.convertToPurchasedTicket());
                            realm.commitTransaction();
                        }
                    }
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            Log.d("RealmDatabase", "no restore required uuid=" + userUUID);
        }

        // Restore MerchantReference
        RealmResults<MerchantReference> merchantReference = DatabaseManager_.getInstance(context).getMerchantReferences(realm);
        if (userUUID != null && merchantReference.size() == 0) {
            Log.d("RealmDatabase", "restore MerchantReference");
            ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(
                    SCServiceFactory.JacksonNamingStrategy.CamelCase);
            String json;
            AES256Cipher restr = AES256Cipher_.newInstance(context);
            try {
                json = restr.readDecryptedFile(reverseKeyString(userUUID));
                Log.d("RealmDatabase", "json length: " + (json == null ? "null" : json.length()));
                // Unlike the ticket branch, an empty string is also skipped here, so an empty
                // merchant file leaves the table empty.
                if (json != null && !json.isEmpty()) {
                    MerchantReferenceBackup[] array = objectMapper.readValue(json, MerchantReferenceBackup[].class);
                    if (array != null) {
                        for (MerchantReferenceBackup backup : array) {
                            realm.beginTransaction();
                            realm.copyToRealm(backup.convertToMerchantReference());
                            realm.commitTransaction();
                        }
                    }
                }
            }
            catch (IOException e) {
                // The error is reported only when Fabric is set up; otherwise it is dropped
                // without a log line.
                if (Fabric.isInitialized()) {
                    Crashlytics.logException(e);
                    Log.e("RealmDatabase", "Error during decrypting merchant json", e);
                }
            }
        }
        else {
            Log.d("RealmDatabase", "no restore MerchantReference");
        }
        realm.close();
    }

    /**
     * Uses the names as they stand: if a backup file named after the second argument exists, that
     * key is returned and the files named by the first argument and by its reversed form are
     * deleted. Otherwise the first argument is returned. rstrRealm passes orgUUID first and
     * newUUID second, so a backup under newUUID wins and removes the orgUUID files.
     */
    private static byte[] chooseValidKey(Context context, byte[] newUUIDString, byte[] oldUUIDbytes) {
        AES256Cipher restr = AES256Cipher_.newInstance(context);
        byte[] restoredUUID;
        String newKey = new String(oldUUIDbytes);
        String oldKey = new String(newUUIDString);
        String oldMerchantKey = reverseKeyString(newUUIDString);
        if (restr.fileExists(newKey)) { // got new backup
            restoredUUID = oldUUIDbytes;
            restr.deleteFiles(new String[]{oldKey, oldMerchantKey}); // delete old
        }
        else { // use old UUID
            restoredUUID = newUUIDString;
        }
        return restoredUUID;
    }

    @NonNull
    public static String reverseKeyString(byte[] key) {
        // For example, the key text "ab12" becomes "21ba" and then "21baaa". svRealm, rstrRealm
        // and chooseValidKey all derive the merchant file name this way.
        return new StringBuilder(new String(key)).reverse().append("aa").toString();
    }

    /**
     * Keys are unique: an existing row is updated in place, and otherwise a new row is created
     * with the key as its primary key. The realm is closed at the end even when the caller passed
     * it in.
     */
    public synchronized void setStringKeyValue(Realm realm, String key, String value) {
        if (realm == null) realm = Realm.getDefaultInstance();
        StringKeyValue skv = realm.where(StringKeyValue.class)
                .equalTo("key", key)
                .findFirst();
        realm.beginTransaction();
        if (skv == null) skv = realm.createObject(StringKeyValue.class, key);
        else Log.d("RealmDatabase", "setStringKeyValue exists " + key);
        skv.setValue(value);
        realm.commitTransaction();
        realm.close();
        Log.d("RealmDatabase", "setStringKeyValue " + key);
    }

    /**
     * Returns null when the key is missing. As in setStringKeyValue, the realm is closed before
     * returning, including one passed in by the caller.
     */
    public String getStringKeyValue(Realm realm, String key) {
        if (realm == null) realm = Realm.getDefaultInstance();
        StringKeyValue skv = realm.where(StringKeyValue.class)
                .equalTo("key", key)
                .findFirst();
        String stringValue = null;
        if (skv != null) {
            stringValue = skv.getValue();
        }
        realm.close();
        Log.d("RealmDatabase", "getStringKeyValue " + key + " " + stringValue);
        return stringValue;
    }

    public synchronized void saveMerchantReference(@NonNull String merchantReferenceValue) {
        Log.i("RealmDatabase", "saveMerchantReference: " + merchantReferenceValue);
        boolean save = false;
        String customerUUID = secureUserInfoManager.getCustomerUUID();

        // Opened on the calling thread and closed below before saveRealmToFile runs.
        Realm realm = Realm.getDefaultInstance();

        MerchantReference merchantReference = realm.where(MerchantReference.class)
                .equalTo("customerUuid", customerUUID)
                .equalTo("merchantReference", merchantReferenceValue)
                .findFirst();

        // A value already stored for this customer is left as it is, so repeated calls keep the
        // first purchase and expiration dates and skip the file save.
        if (merchantReference == null) {
            save = true;
            realm.beginTransaction();
            merchantReference = realm.createObject(MerchantReference.class);
            merchantReference.setCustomerUuid(customerUUID);
            merchantReference.setPurchaseTime(new Date(System.currentTimeMillis()));
            Calendar calendar = Calendar.getInstance();
            // For example, a reference saved on 15 January expires on 15 April;
            // getMerchantReferenceForCurrentUser leaves it out after that date.
            calendar.add(Calendar.MONTH, 3);// expires in 3 months
            merchantReference.setExpirationDate(new Date(calendar.getTimeInMillis()));
            merchantReference.setMerchantReference(merchantReferenceValue);
            realm.commitTransaction();
        }
        realm.close();
        if (save) {
            saveRealmToFile();
        }
    }

    public synchronized void removeMerchantReference(@NonNull String merchantReferenceValue) {
        Log.i("RealmDatabase", "removeMerchantReference: " + merchantReferenceValue);
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        // Deletes every row with this customer and value, then saves the database to file while
        // the realm is still open.
        try (Realm realm = Realm.getDefaultInstance()) { // removeMerchantReference
            RealmResults<MerchantReference> merchantReferenceResult = realm.where(MerchantReference.class)
                    .equalTo("customerUuid", customerUUID)
                    .equalTo("merchantReference", merchantReferenceValue)
                    .findAll();
            if (merchantReferenceResult != null) {
                realm.beginTransaction();
                merchantReferenceResult.deleteAllFromRealm();
                realm.commitTransaction();
                saveRealmToFile();
            }
        }
    }

    @Nullable
    public List<MerchantReference> getMerchantReferenceForCurrentUser() {
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        if (TextUtils.isEmpty(customerUUID)) {
            return null;
        }
        List<MerchantReference> entries = null;
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<MerchantReference> merchantReferenceResult = realm.where(MerchantReference.class)
                    .equalTo("customerUuid", customerUUID)
                    .greaterThan("expirationDate", new Date(System.currentTimeMillis()))
                    .findAll();
            entries = realm.copyFromRealm(merchantReferenceResult);
        }
        return entries;
    }

    /**
     * False when there is no customer UUID or when all of this customer's references have expired.
     */
    public boolean hasMerchantReference() {
        List<MerchantReference> merchantReferenceList = getMerchantReferenceForCurrentUser();
        return (merchantReferenceList != null && !merchantReferenceList.isEmpty());
    }

    /**
     * Not filtered by customer or expiry; the backup and restore use it to cover all references.
     */
    public RealmResults<MerchantReference> getMerchantReferences(Realm realm) {
        if (realm == null) {
            realm = defaultRealm;
        }
        return realm.where(MerchantReference.class).findAll();
    }

    /**
     * True when no Word rows exist or the cache preference value read through b() is below 1;
     * populateWordOfTheDay makes the matching b(1) call inside its transaction.
     */
    public boolean isWordDataMissing(Realm realm) {
        return (1 > cachePrefs.getWordOfTheDaySavedVersion().b() || realm.where(Word.class).count() == 0);
    }

    /**
     * Decrypts the word of the day data and stores the words in the given realm
     * @param realm activity realm
     * @throws IOException
     * @throws BadPaddingException
     */
    @UiThread
    public void populateWordOfTheDay(Realm realm)
            throws IOException, BadPaddingException {

        // The key is built by running the string resource joined with the literal through
        // HidingUtils.unhide, and its bytes decrypt the bundled byte array into a JSON list of
        // words.
        WordOfTheDayFile wordOfTheDayFile = new WordOfTheDayFile();
        AES256Cipher decrypt = AES256Cipher_.newInstance(context);
        HidingUtils hidingUtils = new HidingUtils();
        String token = hidingUtils.unhide(context.getString(R.string.wotday_k)
                + "diWfZOZwsWsI0ThXoFb8+Y=");
        byte[] xo = wordOfTheDayFile.getBytesArray();
        String wordstandartjson = decrypt.decryptWithKey(xo, token.getBytes());
        // executeTransaction cancels the whole transaction when something inside it throws, so a
        // bad JSON payload keeps the old words and the preference call that follows the import.
        realm.executeTransaction(realm1 -> {
            realm1.delete(Word.class);
            realm1.createAllFromJson(Word.class, wordstandartjson);
            //noinspection ResultOfMethodCallIgnored
            cachePrefs.getWordOfTheDaySavedVersion().b(1);
        });
    }

    @Nullable
    public Word getWordForDay(int day) {
        Word word = null;
        try (Realm realm = Realm.getDefaultInstance()) {
            Word realmWord = realm.where(Word.class)
                    .equalTo("day", day)
                    .findFirst();
            if (realmWord != null) {
                word = realm.copyFromRealm(realmWord);
            }
        }
        return word;
    }

}
