/*
 * Maps the PurchasedTicket model onto one row of a Realm table. Each instance getter and setter
 * reads or writes one column of the row held in proxyState, and it finds that column through the
 * indexes in PurchasedTicketColumnInfo. The static members describe the expected schema, ten
 * properties in a fixed order. They also move data in and out of Realm: from a JSONObject or a
 * streaming JsonReader, by copying an unmanaged object into a new managed row, by writing rows
 * through native Table calls, and by detaching a managed object into a plain PurchasedTicket. The
 * instance accessors rely on realm$injectObjectContext having filled columnInfo and proxyState
 * first. The copy and insert paths share a caller-supplied cache map, keyed by source object, so
 * an object met twice resolves to the same result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.sydera.model.database.PurchasedTicket;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.android.c;
import io.realm.internal.k;
import io.realm.internal.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed PurchasedTicket whose realmGet$ and realmSet$ methods go to the database row rather
 * than to the superclass fields. Code that holds a PurchasedTicket can tell a managed one by
 * checking whether it is an instance of k.
 */
public class PurchasedTicketRealmProxy extends PurchasedTicket implements PurchasedTicketRealmProxyInterface, k {
    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;

    static {
        // The order of names here matches the property order in createExpectedObjectSchemaInfo and
        // in the PurchasedTicketColumnInfo constructor. Keep all three in step when a field is
        // added or renamed.
        List<String> fieldList = new ArrayList<>(10);
        fieldList.add("customerUuid");
        fieldList.add("serializedOrderItem");
        fieldList.add("purchaseTime");
        fieldList.add("activationTime");
        fieldList.add("expirationTime");
        fieldList.add("validTillTime");
        fieldList.add("currentMillisOffsetToEnd");
        fieldList.add("lastUptimeMillis");
        fieldList.add("isExpired");
        fieldList.add("orderItemUuid");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot change the shared static
        // list.
        FIELD_NAMES = Collections.unmodifiableList(fieldList);
    }

    /**
     * Column indexes for this table. The field stays null until realm$injectObjectContext runs,
     * and every accessor reads it.
     */
    private PurchasedTicketColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, and the construction flags. Every accessor dereferences it,
     * so it must be set before any getter or setter is called.
     */
    private ProxyState<PurchasedTicket> proxyState;

    /**
     * Marks construction as finished. From then on the setters write through the row and validity
     * checks instead of the default-value path.
     */
    PurchasedTicketRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context: realm, row,
     * default-value flag and excluded fields.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here and leaves the state from the first call untouched. This
        // keeps the method idempotent.
        if (proxyState != null) {
            return;
        }
        // The context comes from BaseRealm.objectContext on the calling thread. It is read at this
        // point, so the proxy takes whatever the current thread last placed there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PurchasedTicketColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$customerUuid() {
        // checkIfValid runs before the row is touched, so a closed or otherwise invalid Realm
        // fails here rather than during the column read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerUuidIndex);
    }

    public void realmSet$customerUuid(String value) {
        // While the proxy is still under construction, the setter takes a separate path. It writes
        // through the row's table and skips the checkIfValid call that the normal path makes.
        if (proxyState.isUnderConstruction()) {
            // If the context does not accept default values, a value assigned during construction
            // is dropped and the row keeps what the table already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            // Null and non-null values go to different overloads of the table's a method. The same
            // index and row position are passed in both cases.
            if (value == null) {
                row.getTable().a(columnInfo.customerUuidIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.customerUuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        // This is the normal path after construction. The Realm is validated, then null clears the
        // column through setNull and any other value is stored with setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerUuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerUuidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$serializedOrderItem() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedOrderItemIndex);
    }

    public void realmSet$serializedOrderItem(String value) {
        // Same pattern as customerUuid: construction writes go through the table only when
        // defaults are accepted, and later writes are validated first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.serializedOrderItemIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.serializedOrderItemIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serializedOrderItemIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serializedOrderItemIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$purchaseTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Date columns are checked with isNull before getDate. A column with no value therefore
        // comes back as a null Date.
        if (proxyState.getRow$realm().isNull(columnInfo.purchaseTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.purchaseTimeIndex);
    }

    public void realmSet$purchaseTime(Date value) {
        // While under construction, a Date is written through the table overload that takes a
        // Date. Null uses the same three-argument form as the string fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.purchaseTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.purchaseTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseTimeIndex);
            return;
        }
        // Stores the Date through setDate. Null was already handled above by setNull, so value is
        // non-null here.
        proxyState.getRow$realm().setDate(columnInfo.purchaseTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$activationTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null guard as purchaseTime. Without it, reading an empty activationTime column
        // would go straight to getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.activationTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.activationTimeIndex);
    }

    public void realmSet$activationTime(Date value) {
        // Same construction and normal-path split as the other Date setters, applied to
        // activationTimeIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.activationTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.activationTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activationTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.activationTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$expirationTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Same isNull guard as the other Date getters, applied to expirationTimeIndex.
        if (proxyState.getRow$realm().isNull(columnInfo.expirationTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.expirationTimeIndex);
    }

    public void realmSet$expirationTime(Date value) {
        // Same construction and normal-path split as the other Date setters, applied to
        // expirationTimeIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.expirationTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.expirationTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expirationTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.expirationTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$validTillTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Same isNull guard as the other Date getters, applied to validTillTimeIndex.
        if (proxyState.getRow$realm().isNull(columnInfo.validTillTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.validTillTimeIndex);
    }

    public void realmSet$validTillTime(Date value) {
        // Same construction and normal-path split as the other Date setters, applied to
        // validTillTimeIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.validTillTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.validTillTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.validTillTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.validTillTimeIndex, value);
    }

    public long realmGet$currentMillisOffsetToEnd() {
        // There is no isNull check because the field is a primitive long. The value read is
        // returned as is.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.currentMillisOffsetToEndIndex);
    }

    public void realmSet$currentMillisOffsetToEnd(long value) {
        // A primitive cannot be null, so the construction path has no null branch. It writes the
        // long through the table whenever defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            row.getTable().a(columnInfo.currentMillisOffsetToEndIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The normal path validates the Realm and then stores the long through setLong.
        proxyState.getRow$realm().setLong(columnInfo.currentMillisOffsetToEndIndex, value);
    }

    public long realmGet$lastUptimeMillis() {
        // Same primitive read as currentMillisOffsetToEnd, applied to lastUptimeMillisIndex.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastUptimeMillisIndex);
    }

    public void realmSet$lastUptimeMillis(long value) {
        // Same primitive construction path as currentMillisOffsetToEnd, applied to
        // lastUptimeMillisIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            row.getTable().a(columnInfo.lastUptimeMillisIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastUptimeMillisIndex, value);
    }

    public boolean realmGet$isExpired() {
        // Boolean column read with no null check, matching the primitive boolean return type.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isExpiredIndex);
    }

    public void realmSet$isExpired(boolean value) {
        // Under construction, the boolean goes through the table's boolean overload. Afterwards it
        // goes through setBoolean once the Realm has been validated.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            row.getTable().a(columnInfo.isExpiredIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isExpiredIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$orderItemUuid() {
        // Same string read as customerUuid, applied to orderItemUuidIndex.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderItemUuidIndex);
    }

    public void realmSet$orderItemUuid(String value) {
        // Same string setter pattern as customerUuid. Null clears the column and any other value
        // is stored as a string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.orderItemUuidIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.orderItemUuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderItemUuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orderItemUuidIndex, value);
    }

    /**
     * Declares the ten persisted properties under the class name "PurchasedTicket", in the same
     * order as FIELD_NAMES. Only the three primitive-typed fields pass true as the last argument.
     * These are the same three fields whose JSON nulls the parsers below reject.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("PurchasedTicket", 10, 0);
        builder.a("customerUuid", RealmFieldType.STRING, false, false, false);
        builder.a("serializedOrderItem", RealmFieldType.STRING, false, false, false);
        builder.a("purchaseTime", RealmFieldType.DATE, false, false, false);
        builder.a("activationTime", RealmFieldType.DATE, false, false, false);
        builder.a("expirationTime", RealmFieldType.DATE, false, false, false);
        builder.a("validTillTime", RealmFieldType.DATE, false, false, false);
        builder.a("currentMillisOffsetToEnd", RealmFieldType.INTEGER, false, false, true);
        builder.a("lastUptimeMillis", RealmFieldType.INTEGER, false, false, true);
        builder.a("isExpired", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("orderItemUuid", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the instance built at class load. No new schema object is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the column indexes for this class in the given schema. The lookup happens in the
     * PurchasedTicketColumnInfo constructor.
     */
    public static PurchasedTicketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PurchasedTicketColumnInfo(schemaInfo);
    }

    /**
     * Returns the table and class name used by the schema builder and by the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "PurchasedTicket";
    }

    /**
     * Returns the shared unmodifiable list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object first, then applies each JSON key in turn. A key that is absent
     * leaves that field as created. An explicit null clears a String or Date field but throws
     * IllegalArgumentException for the primitive fields. The object already exists in the Realm
     * when such a throw happens. The update flag is not read in this method.
     */
    public static PurchasedTicket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final PurchasedTicket obj = realm.createObjectInternal(PurchasedTicket.class, true, Collections.<String>emptyList());
        final PurchasedTicketRealmProxyInterface objProxy = (PurchasedTicketRealmProxyInterface) obj;
        // The key is checked with has before isNull. A missing key skips the field, while a
        // present null is treated as a deliberate clear.
        if (json.has("customerUuid")) {
            if (json.isNull("customerUuid")) {
                objProxy.realmSet$customerUuid(null);
            } else {
                objProxy.realmSet$customerUuid((String) json.getString("customerUuid"));
            }
        }
        if (json.has("serializedOrderItem")) {
            if (json.isNull("serializedOrderItem")) {
                objProxy.realmSet$serializedOrderItem(null);
            } else {
                objProxy.realmSet$serializedOrderItem((String) json.getString("serializedOrderItem"));
            }
        }
        if (json.has("purchaseTime")) {
            if (json.isNull("purchaseTime")) {
                objProxy.realmSet$purchaseTime(null);
            } else {
                // Date fields accept two JSON forms. A string value goes to c.a. Any other value
                // is read with getLong as epoch milliseconds; for example, 1500 becomes new
                // Date(1500).
                Object timestamp = json.get("purchaseTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$purchaseTime(c.a((String) timestamp));
                } else {
                    objProxy.realmSet$purchaseTime(new Date(json.getLong("purchaseTime")));
                }
            }
        }
        if (json.has("activationTime")) {
            if (json.isNull("activationTime")) {
                objProxy.realmSet$activationTime(null);
            } else {
                Object timestamp = json.get("activationTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$activationTime(c.a((String) timestamp));
                } else {
                    objProxy.realmSet$activationTime(new Date(json.getLong("activationTime")));
                }
            }
        }
        if (json.has("expirationTime")) {
            if (json.isNull("expirationTime")) {
                objProxy.realmSet$expirationTime(null);
            } else {
                Object timestamp = json.get("expirationTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$expirationTime(c.a((String) timestamp));
                } else {
                    objProxy.realmSet$expirationTime(new Date(json.getLong("expirationTime")));
                }
            }
        }
        if (json.has("validTillTime")) {
            if (json.isNull("validTillTime")) {
                objProxy.realmSet$validTillTime(null);
            } else {
                Object timestamp = json.get("validTillTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$validTillTime(c.a((String) timestamp));
                } else {
                    objProxy.realmSet$validTillTime(new Date(json.getLong("validTillTime")));
                }
            }
        }
        // The primitive fields cannot hold null. A JSON null for any of them aborts the whole call
        // with IllegalArgumentException.
        if (json.has("currentMillisOffsetToEnd")) {
            if (json.isNull("currentMillisOffsetToEnd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentMillisOffsetToEnd' to null.");
            } else {
                objProxy.realmSet$currentMillisOffsetToEnd((long) json.getLong("currentMillisOffsetToEnd"));
            }
        }
        if (json.has("lastUptimeMillis")) {
            if (json.isNull("lastUptimeMillis")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUptimeMillis' to null.");
            } else {
                objProxy.realmSet$lastUptimeMillis((long) json.getLong("lastUptimeMillis"));
            }
        }
        if (json.has("isExpired")) {
            if (json.isNull("isExpired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isExpired' to null.");
            } else {
                // getBoolean is used here, so a value that JSONObject cannot convert to a boolean
                // throws JSONException rather than being skipped.
                objProxy.realmSet$isExpired((boolean) json.getBoolean("isExpired"));
            }
        }
        if (json.has("orderItemUuid")) {
            if (json.isNull("orderItemUuid")) {
                objProxy.realmSet$orderItemUuid(null);
            } else {
                objProxy.realmSet$orderItemUuid((String) json.getString("orderItemUuid"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static PurchasedTicket createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final PurchasedTicket obj = new PurchasedTicket();
        final PurchasedTicketRealmProxyInterface objProxy = (PurchasedTicketRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("customerUuid")) {
                // The null token is consumed with skipValue before the field is cleared. Without
                // that step, the next nextName call would land on the unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customerUuid(null);
                } else {
                    objProxy.realmSet$customerUuid((String) reader.nextString());
                }
            } else if (name.equals("serializedOrderItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serializedOrderItem(null);
                } else {
                    objProxy.realmSet$serializedOrderItem((String) reader.nextString());
                }
            } else if (name.equals("purchaseTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchaseTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$purchaseTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$purchaseTime(c.a(reader.nextString()));
                }
            } else if (name.equals("activationTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activationTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same numeric rule as purchaseTime: only values of 0 or more set
                    // activationTime.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$activationTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$activationTime(c.a(reader.nextString()));
                }
            } else if (name.equals("expirationTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expirationTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same numeric rule as purchaseTime: only values of 0 or more set
                    // expirationTime.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$expirationTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$expirationTime(c.a(reader.nextString()));
                }
            } else if (name.equals("validTillTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$validTillTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same numeric rule as purchaseTime: only values of 0 or more set
                    // validTillTime.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$validTillTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$validTillTime(c.a(reader.nextString()));
                }
            } else if (name.equals("currentMillisOffsetToEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the IllegalArgumentException is
                    // thrown. The thrown object is never copied into the Realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentMillisOffsetToEnd' to null.");
                } else {
                    objProxy.realmSet$currentMillisOffsetToEnd((long) reader.nextLong());
                }
            } else if (name.equals("lastUptimeMillis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastUptimeMillis' to null.");
                } else {
                    objProxy.realmSet$lastUptimeMillis((long) reader.nextLong());
                }
            } else if (name.equals("isExpired")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isExpired' to null.");
                } else {
                    // nextBoolean expects a boolean token, so other token types fail inside the
                    // reader.
                    objProxy.realmSet$isExpired((boolean) reader.nextBoolean());
                }
            } else if (name.equals("orderItemUuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$orderItemUuid(null);
                } else {
                    objProxy.realmSet$orderItemUuid((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, including any nested value, so that parsing continues
                // with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the fully parsed unmanaged object into a managed one. The managed
        // result, not obj, is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the same object when it is already managed by a Realm at the same path. It rejects
     * objects managed on another thread. Otherwise it uses a cached copy or delegates to copy. The
     * update flag is only passed along to copy.
     */
    public static PurchasedTicket copyOrUpdate(Realm realm, PurchasedTicket object, boolean update, Map<RealmModel, k> cache) {
        if (object instanceof k && ((k) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((k) object).realmGet$proxyState().getRealm$realm();
            // A Realm object cannot cross threads. A thread mismatch throws before the path is
            // compared.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Two Realm instances with equal paths are taken to be the same store, so no copy is
            // made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets an object that has already been copied in this operation resolve to the
        // same managed instance instead of a second row.
        k cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PurchasedTicket) cachedRealmObject;
        }

        PurchasedTicket realmObject = null;
        realmObject = copy(realm, object, update, cache);
        return realmObject;
    }

    /**
     * Creates a new managed row and copies all ten fields across from the source through the
     * accessor interface. It returns the cached result if this source was copied earlier.
     */
    public static PurchasedTicket copy(Realm realm, PurchasedTicket newObject, boolean update, Map<RealmModel, k> cache) {
        k cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PurchasedTicket) cachedRealmObject;
        }

        // The row is created with the default-value flag false. The setters below then run on a
        // proxy with no primary key or excluded fields.
        PurchasedTicket realmObject = realm.createObjectInternal(PurchasedTicket.class, false, Collections.<String>emptyList());
        // The cache entry is recorded before the fields are copied, so any lookup of the same
        // source during the copy finds this row.
        cache.put(newObject, (k) realmObject);
        PurchasedTicketRealmProxyInterface realmObjectSource = (PurchasedTicketRealmProxyInterface) newObject;
        PurchasedTicketRealmProxyInterface realmObjectCopy = (PurchasedTicketRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$customerUuid(realmObjectSource.realmGet$customerUuid());
        realmObjectCopy.realmSet$serializedOrderItem(realmObjectSource.realmGet$serializedOrderItem());
        realmObjectCopy.realmSet$purchaseTime(realmObjectSource.realmGet$purchaseTime());
        realmObjectCopy.realmSet$activationTime(realmObjectSource.realmGet$activationTime());
        realmObjectCopy.realmSet$expirationTime(realmObjectSource.realmGet$expirationTime());
        realmObjectCopy.realmSet$validTillTime(realmObjectSource.realmGet$validTillTime());
        realmObjectCopy.realmSet$currentMillisOffsetToEnd(realmObjectSource.realmGet$currentMillisOffsetToEnd());
        realmObjectCopy.realmSet$lastUptimeMillis(realmObjectSource.realmGet$lastUptimeMillis());
        realmObjectCopy.realmSet$isExpired(realmObjectSource.realmGet$isExpired());
        realmObjectCopy.realmSet$orderItemUuid(realmObjectSource.realmGet$orderItemUuid());
        return realmObject;
    }

    public static long insert(Realm realm, PurchasedTicket object, Map<RealmModel, Long> cache) {
        // An object already managed at the same path is not copied. Its existing row index is
        // returned, and in this case the cache is not updated.
        if (object instanceof k && ((k) object).realmGet$proxyState().getRealm$realm() != null && ((k) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((k) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Works on the native table pointer and the column indexes directly, bypassing the proxy
        // setters and their validity checks.
        Table table = realm.getTable(PurchasedTicket.class);
        long tableNativePtr = table.getNativePtr();
        PurchasedTicketColumnInfo columnInfo = (PurchasedTicketColumnInfo) realm.getSchema().getColumnInfo(PurchasedTicket.class);
        long rowIndex = OsObject.createRow(table);
        // Records the new row for this source object so the bulk and nested insert paths can find
        // it.
        cache.put(object, rowIndex);
        String realmGet$customerUuid = ((PurchasedTicketRealmProxyInterface) object).realmGet$customerUuid();
        // Null String and Date values are skipped. The new row keeps whatever value createRow gave
        // that column.
        if (realmGet$customerUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, realmGet$customerUuid, false);
        }
        String realmGet$serializedOrderItem = ((PurchasedTicketRealmProxyInterface) object).realmGet$serializedOrderItem();
        if (realmGet$serializedOrderItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedOrderItemIndex, rowIndex, realmGet$serializedOrderItem, false);
        }
        Date realmGet$purchaseTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$purchaseTime();
        if (realmGet$purchaseTime != null) {
            // Dates are stored as their getTime value, in milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, realmGet$purchaseTime.getTime(), false);
        }
        Date realmGet$activationTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$activationTime();
        if (realmGet$activationTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.activationTimeIndex, rowIndex, realmGet$activationTime.getTime(), false);
        }
        Date realmGet$expirationTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$expirationTime();
        if (realmGet$expirationTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationTimeIndex, rowIndex, realmGet$expirationTime.getTime(), false);
        }
        Date realmGet$validTillTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$validTillTime();
        if (realmGet$validTillTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.validTillTimeIndex, rowIndex, realmGet$validTillTime.getTime(), false);
        }
        // The primitive fields are always written because they cannot be null. For an unmanaged
        // object with unset fields that means 0, 0 and false.
        Table.nativeSetLong(tableNativePtr, columnInfo.currentMillisOffsetToEndIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$currentMillisOffsetToEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUptimeMillisIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$lastUptimeMillis(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpiredIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$isExpired(), false);
        String realmGet$orderItemUuid = ((PurchasedTicketRealmProxyInterface) object).realmGet$orderItemUuid();
        if (realmGet$orderItemUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderItemUuidIndex, rowIndex, realmGet$orderItemUuid, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects with one table lookup and one column-info lookup. Every element must be
     * a PurchasedTicket, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PurchasedTicket.class);
        long tableNativePtr = table.getNativePtr();
        PurchasedTicketColumnInfo columnInfo = (PurchasedTicketColumnInfo) realm.getSchema().getColumnInfo(PurchasedTicket.class);
        PurchasedTicket object = null;
        while (objects.hasNext()) {
            object = (PurchasedTicket) objects.next();
            // An object already in the cache was handled earlier in this operation and is not
            // inserted again.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object already managed at the same path gets its existing row index in the cache
            // and no new row.
            if (object instanceof k && ((k) object).realmGet$proxyState().getRealm$realm() != null && ((k) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((k) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here the handling matches the single-object insert: one new row, with null
            // String and Date fields left unwritten.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$customerUuid = ((PurchasedTicketRealmProxyInterface) object).realmGet$customerUuid();
            if (realmGet$customerUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, realmGet$customerUuid, false);
            }
            String realmGet$serializedOrderItem = ((PurchasedTicketRealmProxyInterface) object).realmGet$serializedOrderItem();
            if (realmGet$serializedOrderItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedOrderItemIndex, rowIndex, realmGet$serializedOrderItem, false);
            }
            Date realmGet$purchaseTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$purchaseTime();
            if (realmGet$purchaseTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, realmGet$purchaseTime.getTime(), false);
            }
            Date realmGet$activationTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$activationTime();
            if (realmGet$activationTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.activationTimeIndex, rowIndex, realmGet$activationTime.getTime(), false);
            }
            Date realmGet$expirationTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$expirationTime();
            if (realmGet$expirationTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationTimeIndex, rowIndex, realmGet$expirationTime.getTime(), false);
            }
            Date realmGet$validTillTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$validTillTime();
            if (realmGet$validTillTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.validTillTimeIndex, rowIndex, realmGet$validTillTime.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.currentMillisOffsetToEndIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$currentMillisOffsetToEnd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUptimeMillisIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$lastUptimeMillis(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpiredIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$isExpired(), false);
            String realmGet$orderItemUuid = ((PurchasedTicketRealmProxyInterface) object).realmGet$orderItemUuid();
            if (realmGet$orderItemUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderItemUuidIndex, rowIndex, realmGet$orderItemUuid, false);
            }
        }
    }

    /**
     * Follows the same steps as the single-object insert, except that null String and Date values
     * are written as explicit nulls. The new row therefore mirrors the object's nulls exactly. A
     * new row is created each time the object is not already managed at this path.
     */
    public static long insertOrUpdate(Realm realm, PurchasedTicket object, Map<RealmModel, Long> cache) {
        if (object instanceof k && ((k) object).realmGet$proxyState().getRealm$realm() != null && ((k) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((k) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PurchasedTicket.class);
        long tableNativePtr = table.getNativePtr();
        PurchasedTicketColumnInfo columnInfo = (PurchasedTicketColumnInfo) realm.getSchema().getColumnInfo(PurchasedTicket.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$customerUuid = ((PurchasedTicketRealmProxyInterface) object).realmGet$customerUuid();
        if (realmGet$customerUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, realmGet$customerUuid, false);
        } else {
            // Writes an explicit null where insert would skip the write. This keeps a null source
            // field null in the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, false);
        }
        String realmGet$serializedOrderItem = ((PurchasedTicketRealmProxyInterface) object).realmGet$serializedOrderItem();
        if (realmGet$serializedOrderItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedOrderItemIndex, rowIndex, realmGet$serializedOrderItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedOrderItemIndex, rowIndex, false);
        }
        Date realmGet$purchaseTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$purchaseTime();
        if (realmGet$purchaseTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, realmGet$purchaseTime.getTime(), false);
        } else {
            // Same explicit null handling for the Date column purchaseTime.
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, false);
        }
        Date realmGet$activationTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$activationTime();
        if (realmGet$activationTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.activationTimeIndex, rowIndex, realmGet$activationTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activationTimeIndex, rowIndex, false);
        }
        Date realmGet$expirationTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$expirationTime();
        if (realmGet$expirationTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationTimeIndex, rowIndex, realmGet$expirationTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationTimeIndex, rowIndex, false);
        }
        Date realmGet$validTillTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$validTillTime();
        if (realmGet$validTillTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.validTillTimeIndex, rowIndex, realmGet$validTillTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.validTillTimeIndex, rowIndex, false);
        }
        // Primitives are written unconditionally, exactly as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.currentMillisOffsetToEndIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$currentMillisOffsetToEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUptimeMillisIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$lastUptimeMillis(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpiredIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$isExpired(), false);
        String realmGet$orderItemUuid = ((PurchasedTicketRealmProxyInterface) object).realmGet$orderItemUuid();
        if (realmGet$orderItemUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderItemUuidIndex, rowIndex, realmGet$orderItemUuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderItemUuidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same cache and same-path skips as the bulk insert
     * and the same explicit nulls as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PurchasedTicket.class);
        long tableNativePtr = table.getNativePtr();
        PurchasedTicketColumnInfo columnInfo = (PurchasedTicketColumnInfo) realm.getSchema().getColumnInfo(PurchasedTicket.class);
        PurchasedTicket object = null;
        while (objects.hasNext()) {
            object = (PurchasedTicket) objects.next();
            // Duplicates in the iterator are written once, because the first pass puts the object
            // in the cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof k && ((k) object).realmGet$proxyState().getRealm$realm() != null && ((k) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((k) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // A new row is created for every object not already in the cache or managed at this
            // path.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$customerUuid = ((PurchasedTicketRealmProxyInterface) object).realmGet$customerUuid();
            if (realmGet$customerUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, realmGet$customerUuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, false);
            }
            String realmGet$serializedOrderItem = ((PurchasedTicketRealmProxyInterface) object).realmGet$serializedOrderItem();
            if (realmGet$serializedOrderItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serializedOrderItemIndex, rowIndex, realmGet$serializedOrderItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serializedOrderItemIndex, rowIndex, false);
            }
            Date realmGet$purchaseTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$purchaseTime();
            if (realmGet$purchaseTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, realmGet$purchaseTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, false);
            }
            Date realmGet$activationTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$activationTime();
            if (realmGet$activationTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.activationTimeIndex, rowIndex, realmGet$activationTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activationTimeIndex, rowIndex, false);
            }
            Date realmGet$expirationTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$expirationTime();
            if (realmGet$expirationTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationTimeIndex, rowIndex, realmGet$expirationTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.expirationTimeIndex, rowIndex, false);
            }
            Date realmGet$validTillTime = ((PurchasedTicketRealmProxyInterface) object).realmGet$validTillTime();
            if (realmGet$validTillTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.validTillTimeIndex, rowIndex, realmGet$validTillTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.validTillTimeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.currentMillisOffsetToEndIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$currentMillisOffsetToEnd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUptimeMillisIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$lastUptimeMillis(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpiredIndex, rowIndex, ((PurchasedTicketRealmProxyInterface) object).realmGet$isExpired(), false);
            String realmGet$orderItemUuid = ((PurchasedTicketRealmProxyInterface) object).realmGet$orderItemUuid();
            if (realmGet$orderItemUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderItemUuidIndex, rowIndex, realmGet$orderItemUuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderItemUuidIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged PurchasedTicket holding the current values of a managed one. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth, for example depth 3 with
     * maxDepth 2.
     */
    public static PurchasedTicket createDetachedCopy(PurchasedTicket realmObject, int currentDepth, int maxDepth, Map<RealmModel, k.a_2<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry pairs a depth with an unmanaged object. A new source gets a fresh
        // PurchasedTicket registered at currentDepth.
        k.a_2<RealmModel> cachedObject = cache.get(realmObject);
        PurchasedTicket unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PurchasedTicket();
            cache.put(realmObject, new k.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If currentDepth is at or beyond the cached entry's a value, the earlier copy is
            // reused as is. For example, an entry holding 1 met again at depth 2 is returned
            // unchanged.
            if (currentDepth >= cachedObject.a) {
                return (PurchasedTicket) cachedObject.b;
            }
            unmanagedObject = (PurchasedTicket) cachedObject.b;
            // When the source is reached at a shallower depth, the entry is lowered to
            // currentDepth and the same unmanaged object is refilled below.
            cachedObject.a = currentDepth;
        }
        PurchasedTicketRealmProxyInterface unmanagedCopy = (PurchasedTicketRealmProxyInterface) unmanagedObject;
        PurchasedTicketRealmProxyInterface realmSource = (PurchasedTicketRealmProxyInterface) realmObject;
        // Copies every field through the accessors. The getters read from the managed row and the
        // setters write into the unmanaged copy.
        unmanagedCopy.realmSet$customerUuid(realmSource.realmGet$customerUuid());
        unmanagedCopy.realmSet$serializedOrderItem(realmSource.realmGet$serializedOrderItem());
        unmanagedCopy.realmSet$purchaseTime(realmSource.realmGet$purchaseTime());
        unmanagedCopy.realmSet$activationTime(realmSource.realmGet$activationTime());
        unmanagedCopy.realmSet$expirationTime(realmSource.realmGet$expirationTime());
        unmanagedCopy.realmSet$validTillTime(realmSource.realmGet$validTillTime());
        unmanagedCopy.realmSet$currentMillisOffsetToEnd(realmSource.realmGet$currentMillisOffsetToEnd());
        unmanagedCopy.realmSet$lastUptimeMillis(realmSource.realmGet$lastUptimeMillis());
        unmanagedCopy.realmSet$isExpired(realmSource.realmGet$isExpired());
        unmanagedCopy.realmSet$orderItemUuid(realmSource.realmGet$orderItemUuid());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string before any getter runs. A getter would
        // otherwise fail its checkIfValid call.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints each field as {name:value} in schema order inside proxy[ ].
        StringBuilder stringBuilder = new StringBuilder("PurchasedTicket = proxy[");
        stringBuilder.append("{customerUuid:");
        // Null strings and dates are printed as the text "null". Primitives are appended directly.
        stringBuilder.append(realmGet$customerUuid() != null ? realmGet$customerUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serializedOrderItem:");
        stringBuilder.append(realmGet$serializedOrderItem() != null ? realmGet$serializedOrderItem() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseTime:");
        stringBuilder.append(realmGet$purchaseTime() != null ? realmGet$purchaseTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activationTime:");
        stringBuilder.append(realmGet$activationTime() != null ? realmGet$activationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationTime:");
        stringBuilder.append(realmGet$expirationTime() != null ? realmGet$expirationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validTillTime:");
        stringBuilder.append(realmGet$validTillTime() != null ? realmGet$validTillTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentMillisOffsetToEnd:");
        stringBuilder.append(realmGet$currentMillisOffsetToEnd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUptimeMillis:");
        stringBuilder.append(realmGet$lastUptimeMillis());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExpired:");
        stringBuilder.append(realmGet$isExpired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderItemUuid:");
        stringBuilder.append(realmGet$orderItemUuid() != null ? realmGet$orderItemUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the realm and row state to the static paths above, which read its realm path and
        // row index.
        return proxyState;
    }

    /**
     * The hash is based on the realm path, the tableName value and the row index, not on field
     * values. Two proxies for the same row therefore hash alike even after the fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().i();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses 31-based mixing starting from 17, with null parts counting as 0. Two proxies that
        // differ only in row index hash differently in most cases.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its upper half into its lower half. For
        // example, index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another PurchasedTicketRealmProxy can be equal. A plain unmanaged PurchasedTicket
        // with the same values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PurchasedTicketRealmProxy aPurchasedTicket = (PurchasedTicketRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPurchasedTicket.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: both null counts as a match, and one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().i();
        String otherTableName = aPurchasedTicket.proxyState.getRow$realm().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Equality finally requires the same row index. Path, tableName and index together
        // identify one row.
        if (proxyState.getRow$realm().getIndex() != aPurchasedTicket.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds one column index per persisted field, looked up by property name in the schema. The
     * accessors and insert paths read these indexes.
     */
    static final class PurchasedTicketColumnInfo extends io.realm.internal.c {
        long customerUuidIndex;
        long serializedOrderItemIndex;
        long purchaseTimeIndex;
        long activationTimeIndex;
        long expirationTimeIndex;
        long validTillTimeIndex;
        long currentMillisOffsetToEndIndex;
        long lastUptimeMillisIndex;
        long isExpiredIndex;
        long orderItemUuidIndex;

        /**
         * Passes 10 to the superclass to match the ten columns registered below.
         */
        PurchasedTicketColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            // Looks up the object schema registered under "PurchasedTicket". The index for each
            // field is then obtained by property name through addColumnDetails.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PurchasedTicket");
            this.customerUuidIndex = addColumnDetails("customerUuid", objectSchemaInfo);
            this.serializedOrderItemIndex = addColumnDetails("serializedOrderItem", objectSchemaInfo);
            this.purchaseTimeIndex = addColumnDetails("purchaseTime", objectSchemaInfo);
            this.activationTimeIndex = addColumnDetails("activationTime", objectSchemaInfo);
            this.expirationTimeIndex = addColumnDetails("expirationTime", objectSchemaInfo);
            this.validTillTimeIndex = addColumnDetails("validTillTime", objectSchemaInfo);
            this.currentMillisOffsetToEndIndex = addColumnDetails("currentMillisOffsetToEnd", objectSchemaInfo);
            this.lastUptimeMillisIndex = addColumnDetails("lastUptimeMillis", objectSchemaInfo);
            this.isExpiredIndex = addColumnDetails("isExpired", objectSchemaInfo);
            this.orderItemUuidIndex = addColumnDetails("orderItemUuid", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). It hands the mutable flag to the superclass and
         * then copies every index from the source.
         */
        PurchasedTicketColumnInfo(io.realm.internal.c columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }

        /**
         * Produces a new PurchasedTicketColumnInfo with the same indexes and the requested
         * mutability.
         */
        @Override
        protected final io.realm.internal.c copy(boolean mutable) {
            return new PurchasedTicketColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PurchasedTicketColumnInfo, so passing column info for another
         * class throws ClassCastException. All ten indexes are copied from src to dst.
         */
        @Override
        protected final void copy(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
            final PurchasedTicketColumnInfo src = (PurchasedTicketColumnInfo) rawSrc;
            final PurchasedTicketColumnInfo dst = (PurchasedTicketColumnInfo) rawDst;
            dst.customerUuidIndex = src.customerUuidIndex;
            dst.serializedOrderItemIndex = src.serializedOrderItemIndex;
            dst.purchaseTimeIndex = src.purchaseTimeIndex;
            dst.activationTimeIndex = src.activationTimeIndex;
            dst.expirationTimeIndex = src.expirationTimeIndex;
            dst.validTillTimeIndex = src.validTillTimeIndex;
            dst.currentMillisOffsetToEndIndex = src.currentMillisOffsetToEndIndex;
            dst.lastUptimeMillisIndex = src.lastUptimeMillisIndex;
            dst.isExpiredIndex = src.isExpiredIndex;
            dst.orderItemUuidIndex = src.orderItemUuidIndex;
        }
    }
}
