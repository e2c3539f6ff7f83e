/*
 * Keeps a MerchantReference in a Realm database as four nullable columns, two strings and two
 * dates, and moves data between that row and plain objects. A managed instance gets its realm, row
 * and column indices once, through realm$injectObjectContext. After construction, each getter and
 * setter runs the realm's validity check and then reads or writes the row, using the indices held
 * in MerchantReferenceColumnInfo. Static helpers read objects from a JSONObject or a JsonReader,
 * copy unmanaged objects into a realm, write objects straight to the native table, and build
 * detached unmanaged copies. These static paths share a cache map, passed in per call and keyed by
 * source object, so an object met twice in one pass maps to one row or copy. Equality and hashing
 * rest on the realm path, the table and the row index, not on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.sydera.model.database.MerchantReference;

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
 * Proxy subclass for managed objects. Its overridden realmGet$ and realmSet$ accessors read and
 * write the row held in proxyState, and its static helpers serve the copy, insert and JSON paths.
 */
public class MerchantReferenceRealmProxy extends MerchantReference implements MerchantReferenceRealmProxyInterface, k {

    /**
     * Holds the column index of each of the four properties. The getters, the setters and the
     * native writers in insert and insertOrUpdate all address columns through these indices.
     */
    static final class MerchantReferenceColumnInfo extends io.realm.internal.c {
        /**
         * Each index is set in the schema constructor by addColumnDetails with the property's
         * name. The copy constructor and copy(c, c) must carry all four over.
         */
        long customerUuidIndex;
        long purchaseTimeIndex;
        long expirationDateIndex;
        long merchantReferenceIndex;

        /**
         * Looks up each property by name in the schema entry for "MerchantReference". The count 4
         * given to super equals the number of addColumnDetails calls below.
         */
        MerchantReferenceColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MerchantReference");
            this.customerUuidIndex = addColumnDetails("customerUuid", objectSchemaInfo);
            this.purchaseTimeIndex = addColumnDetails("purchaseTime", objectSchemaInfo);
            this.expirationDateIndex = addColumnDetails("expirationDate", objectSchemaInfo);
            this.merchantReferenceIndex = addColumnDetails("merchantReference", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). After the superclass copy, copy(src, this) carries the four
         * indices over, because these fields are declared only in this subclass.
         */
        MerchantReferenceColumnInfo(io.realm.internal.c src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final io.realm.internal.c copy(boolean mutable) {
            return new MerchantReferenceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
            MerchantReferenceColumnInfo src = (MerchantReferenceColumnInfo) rawSrc;
            MerchantReferenceColumnInfo dst = (MerchantReferenceColumnInfo) rawDst;
            dst.customerUuidIndex = src.customerUuidIndex;
            dst.purchaseTimeIndex = src.purchaseTimeIndex;
            dst.expirationDateIndex = src.expirationDateIndex;
            dst.merchantReferenceIndex = src.merchantReferenceIndex;
        }
    }

    /**
     * Built once at class load by createExpectedObjectSchemaInfo, and the same instance is
     * returned to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;

    static {
        // Listed in the same order as the schema builder and the column info. The unmodifiable
        // wrapper means the shared list handed out by getFieldNames cannot be changed by callers.
        List<String> fieldNames = new ArrayList<>(4);
        fieldNames.add("customerUuid");
        fieldNames.add("purchaseTime");
        fieldNames.add("expirationDate");
        fieldNames.add("merchantReference");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by realm$injectObjectContext from the object context. Every accessor indexes the row
     * through it, so accessors need injection to have run first.
     */
    private MerchantReferenceColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the accept-default flag and the exclude list for this proxy. Its
     * being null is how realm$injectObjectContext tells that it has not run yet.
     */
    private ProxyState<MerchantReference> proxyState;

    /**
     * Marks construction finished, which moves the setters off their under-construction branch.
     * proxyState must already be set when this runs, or this line throws NullPointerException.
     */
    MerchantReferenceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MerchantReferenceColumnInfo) context.getColumnInfo();
        // The accept-default flag copied into the new state decides whether setters called during
        // construction write anything at all.
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$customerUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerUuidIndex);
    }

    @Override
    public void realmSet$customerUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With default values rejected, a construction-time write is dropped and the
                // column keeps what the row already holds.
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.customerUuidIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.customerUuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Writes after construction always pass the validity check first, so a write on an invalid
        // realm fails before reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerUuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customerUuidIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$purchaseTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.purchaseTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.purchaseTimeIndex);
    }

    @Override
    public void realmSet$purchaseTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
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
        proxyState.getRow$realm().setDate(columnInfo.purchaseTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$expirationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expirationDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.expirationDateIndex);
    }

    @Override
    public void realmSet$expirationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.expirationDateIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.expirationDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expirationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.expirationDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$merchantReference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.merchantReferenceIndex);
    }

    @Override
    public void realmSet$merchantReference(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.merchantReferenceIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.merchantReferenceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantReferenceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.merchantReferenceIndex, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("MerchantReference", 4, 0);
        builder.a("customerUuid", RealmFieldType.STRING, false, false, false);
        builder.a("purchaseTime", RealmFieldType.DATE, false, false, false);
        builder.a("expirationDate", RealmFieldType.DATE, false, false, false);
        builder.a("merchantReference", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the shared instance built at class load; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new column info from the given schema, so the indices follow that schema
     * and not a cached one.
     */
    public static MerchantReferenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MerchantReferenceColumnInfo(schemaInfo);
    }

    /**
     * Matches the name used for the schema builder and the column info lookup.
     */
    public static String getSimpleClassName() {
        return "MerchantReference";
    }

    /**
     * Always the same unmodifiable list instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MerchantReference createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passes true where copy passes false to createObjectInternal, with an empty list as the
        // last argument.
        MerchantReference obj = realm.createObjectInternal(MerchantReference.class, true, Collections.<String> emptyList());
        MerchantReferenceRealmProxyInterface objProxy = (MerchantReferenceRealmProxyInterface) obj;
        if (json.has("customerUuid")) {
            if (json.isNull("customerUuid")) {
                objProxy.realmSet$customerUuid(null);
            } else {
                objProxy.realmSet$customerUuid((String) json.getString("customerUuid"));
            }
        }
        if (json.has("purchaseTime")) {
            if (json.isNull("purchaseTime")) {
                objProxy.realmSet$purchaseTime(null);
            } else {
                // A date value that is a String goes through c.a. Anything else is read by getLong
                // as milliseconds, so "purchaseTime": 1000 becomes new Date(1000), and a value
                // that is not a number makes getLong throw JSONException.
                Object timestamp = json.get("purchaseTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$purchaseTime(c.a((String) timestamp));
                } else {
                    objProxy.realmSet$purchaseTime(new Date(json.getLong("purchaseTime")));
                }
            }
        }
        if (json.has("expirationDate")) {
            if (json.isNull("expirationDate")) {
                objProxy.realmSet$expirationDate(null);
            } else {
                // Same String-or-number split as purchaseTime, applied to expirationDate.
                Object timestamp = json.get("expirationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$expirationDate(c.a((String) timestamp));
                } else {
                    objProxy.realmSet$expirationDate(new Date(json.getLong("expirationDate")));
                }
            }
        }
        if (json.has("merchantReference")) {
            if (json.isNull("merchantReference")) {
                objProxy.realmSet$merchantReference(null);
            } else {
                objProxy.realmSet$merchantReference((String) json.getString("merchantReference"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static MerchantReference createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MerchantReference obj = new MerchantReference();
        MerchantReferenceRealmProxyInterface objProxy = (MerchantReferenceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("customerUuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerUuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerUuid(null);
                }
            } else if (name.equals("purchaseTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchaseTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only timestamps above -1 are stored. 0 becomes the epoch, while -1 or -5 are
                    // consumed but leave the field as it was. A non-number, non-null token is read
                    // with nextString and passed through c.a.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$purchaseTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$purchaseTime(c.a(reader.nextString()));
                }
            } else if (name.equals("expirationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expirationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as purchaseTime: a negative number is read and dropped, and a
                    // value of 0 or more becomes a Date.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$expirationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$expirationDate(c.a(reader.nextString()));
                }
            } else if (name.equals("merchantReference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$merchantReference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$merchantReference(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a realm at the same path. Throws
     * IllegalArgumentException when its realm has a different threadId. Otherwise returns an
     * earlier copy from cache or makes a new one with copy.
     */
    public static MerchantReference copyOrUpdate(Realm realm, MerchantReference object, boolean update, Map<RealmModel,k> cache) {
        if (object instanceof k && ((k) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((k) object).realmGet$proxyState().getRealm$realm();
            // The thread test comes before the path test, so an object from a realm at the same
            // path but on another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object managed by a realm at another path on the same thread falls through to here
        // and is copied like an unmanaged one.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (MerchantReference) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Returns the cached copy if newObject was already copied in this pass. Otherwise it creates a
     * managed row with default values rejected and copies the four fields through the proxy
     * getters and setters.
     */
    public static MerchantReference copy(Realm realm, MerchantReference newObject, boolean update, Map<RealmModel,k> cache) {
        RealmModel cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MerchantReference) cachedRealmObject;
        } else {
            // rejecting default values
            MerchantReference realmObject = realm.createObjectInternal(MerchantReference.class, false, Collections.<String>emptyList());
            // The new object goes into cache before its fields are copied, so a later lookup of
            // newObject in the same pass returns this copy instead of creating a second row.
            cache.put(newObject, (k) realmObject);
            MerchantReferenceRealmProxyInterface realmObjectSource = (MerchantReferenceRealmProxyInterface) newObject;
            MerchantReferenceRealmProxyInterface realmObjectCopy = (MerchantReferenceRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$customerUuid(realmObjectSource.realmGet$customerUuid());
            realmObjectCopy.realmSet$purchaseTime(realmObjectSource.realmGet$purchaseTime());
            realmObjectCopy.realmSet$expirationDate(realmObjectSource.realmGet$expirationDate());
            realmObjectCopy.realmSet$merchantReference(realmObjectSource.realmGet$merchantReference());
            return realmObject;
        }
    }

    /**
     * Writes object to the native table without building a proxy and returns its row index. An
     * object already managed by a realm at the same path is not written again; its current row
     * index is returned. Otherwise a new row is created, and only non-null fields are written, so
     * null fields keep whatever the new row starts with.
     */
    public static long insert(Realm realm, MerchantReference object, Map<RealmModel,Long> cache) {
        if (object instanceof k
                && ((k) object).realmGet$proxyState().getRealm$realm() != null
                && ((k) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((k) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MerchantReference.class);
        // The native pointer and column info are fetched once and reused for each field write
        // below.
        long tableNativePtr = table.getNativePtr();
        MerchantReferenceColumnInfo columnInfo = (MerchantReferenceColumnInfo) realm.getSchema().getColumnInfo(MerchantReference.class);
        long rowIndex = OsObject.createRow(table);
        // Records the new row index against the source object for the caller.
        cache.put(object, rowIndex);
        String realmGet$customerUuid = ((MerchantReferenceRealmProxyInterface)object).realmGet$customerUuid();
        if (realmGet$customerUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, realmGet$customerUuid, false);
        }
        Date realmGet$purchaseTime = ((MerchantReferenceRealmProxyInterface)object).realmGet$purchaseTime();
        if (realmGet$purchaseTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, realmGet$purchaseTime.getTime(), false);
        }
        Date realmGet$expirationDate = ((MerchantReferenceRealmProxyInterface)object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate.getTime(), false);
        }
        String realmGet$merchantReference = ((MerchantReferenceRealmProxyInterface)object).realmGet$merchantReference();
        if (realmGet$merchantReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantReferenceIndex, rowIndex, realmGet$merchantReference, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are resolved once before the loop.
     * An object already in cache is skipped, so a duplicate in the iterator yields one row. Each
     * remaining object gets a new row, with only its non-null fields written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MerchantReference.class);
        long tableNativePtr = table.getNativePtr();
        MerchantReferenceColumnInfo columnInfo = (MerchantReferenceColumnInfo) realm.getSchema().getColumnInfo(MerchantReference.class);
        MerchantReference object = null;
        while (objects.hasNext()) {
            object = (MerchantReference) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a realm at the same path records its existing row index
                // and gets no new row.
                if (object instanceof k
                        && ((k) object).realmGet$proxyState().getRealm$realm() != null
                        && ((k) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((k) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$customerUuid = ((MerchantReferenceRealmProxyInterface)object).realmGet$customerUuid();
                if (realmGet$customerUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, realmGet$customerUuid, false);
                }
                Date realmGet$purchaseTime = ((MerchantReferenceRealmProxyInterface)object).realmGet$purchaseTime();
                if (realmGet$purchaseTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, realmGet$purchaseTime.getTime(), false);
                }
                Date realmGet$expirationDate = ((MerchantReferenceRealmProxyInterface)object).realmGet$expirationDate();
                if (realmGet$expirationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate.getTime(), false);
                }
                String realmGet$merchantReference = ((MerchantReferenceRealmProxyInterface)object).realmGet$merchantReference();
                if (realmGet$merchantReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantReferenceIndex, rowIndex, realmGet$merchantReference, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that a null field is written as an explicit null with
     * nativeSetNull instead of being skipped, so every column of the new row is set. It creates a
     * new row for each object it writes.
     */
    public static long insertOrUpdate(Realm realm, MerchantReference object, Map<RealmModel,Long> cache) {
        if (object instanceof k
                && ((k) object).realmGet$proxyState().getRealm$realm() != null
                && ((k) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((k) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MerchantReference.class);
        long tableNativePtr = table.getNativePtr();
        MerchantReferenceColumnInfo columnInfo = (MerchantReferenceColumnInfo) realm.getSchema().getColumnInfo(MerchantReference.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$customerUuid = ((MerchantReferenceRealmProxyInterface)object).realmGet$customerUuid();
        if (realmGet$customerUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, realmGet$customerUuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, false);
        }
        Date realmGet$purchaseTime = ((MerchantReferenceRealmProxyInterface)object).realmGet$purchaseTime();
        if (realmGet$purchaseTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, realmGet$purchaseTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, false);
        }
        Date realmGet$expirationDate = ((MerchantReferenceRealmProxyInterface)object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, false);
        }
        String realmGet$merchantReference = ((MerchantReferenceRealmProxyInterface)object).realmGet$merchantReference();
        if (realmGet$merchantReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantReferenceIndex, rowIndex, realmGet$merchantReference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantReferenceIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It follows the same cache and same-path rules as the bulk
     * insert, and writes every column, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MerchantReference.class);
        long tableNativePtr = table.getNativePtr();
        MerchantReferenceColumnInfo columnInfo = (MerchantReferenceColumnInfo) realm.getSchema().getColumnInfo(MerchantReference.class);
        MerchantReference object = null;
        while (objects.hasNext()) {
            object = (MerchantReference) objects.next();
            if(!cache.containsKey(object)) {
                // A duplicate source, or a managed object from a realm at the same path, writes
                // nothing new; the latter only records its current row index.
                if (object instanceof k
                        && ((k) object).realmGet$proxyState().getRealm$realm() != null
                        && ((k) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((k) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$customerUuid = ((MerchantReferenceRealmProxyInterface)object).realmGet$customerUuid();
                if (realmGet$customerUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, realmGet$customerUuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerUuidIndex, rowIndex, false);
                }
                Date realmGet$purchaseTime = ((MerchantReferenceRealmProxyInterface)object).realmGet$purchaseTime();
                if (realmGet$purchaseTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, realmGet$purchaseTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTimeIndex, rowIndex, false);
                }
                Date realmGet$expirationDate = ((MerchantReferenceRealmProxyInterface)object).realmGet$expirationDate();
                if (realmGet$expirationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, false);
                }
                String realmGet$merchantReference = ((MerchantReferenceRealmProxyInterface)object).realmGet$merchantReference();
                if (realmGet$merchantReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantReferenceIndex, rowIndex, realmGet$merchantReference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.merchantReferenceIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of realmObject. Returns null when realmObject is null or
     * currentDepth exceeds maxDepth. Each cache entry is built from the depth at which its source
     * was first copied and the copy itself.
     */
    public static MerchantReference createDetachedCopy(MerchantReference realmObject, int currentDepth, int maxDepth, Map<RealmModel, k.a_2<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        k.a_2<RealmModel> cachedObject = cache.get(realmObject);
        MerchantReference unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MerchantReference();
            cache.put(realmObject, new k.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (MerchantReference)cachedObject.b;
            } else {
                unmanagedObject = (MerchantReference)cachedObject.b;
                // For example, take a source cached at depth 2. Met again at depth 1, its entry's
                // depth becomes 1 and the same copy's fields are refreshed below. Met at depth 3
                // instead, 3 >= 2 returns the cached copy unchanged.
                cachedObject.a = currentDepth;
            }
        }
        // The four fields are read through the source's getters, so a managed source runs the
        // validity check for each one.
        MerchantReferenceRealmProxyInterface unmanagedCopy = (MerchantReferenceRealmProxyInterface) unmanagedObject;
        MerchantReferenceRealmProxyInterface realmSource = (MerchantReferenceRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$customerUuid(realmSource.realmGet$customerUuid());
        unmanagedCopy.realmSet$purchaseTime(realmSource.realmGet$purchaseTime());
        unmanagedCopy.realmSet$expirationDate(realmSource.realmGet$expirationDate());
        unmanagedCopy.realmSet$merchantReference(realmSource.realmGet$merchantReference());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object gives "Invalid object" without touching the row. Otherwise each field
        // prints as {name:value}, with null shown as the text null, for example
        // {customerUuid:null}, all inside "MerchantReference = proxy[...]". Each getter runs
        // twice, once for the null test and once for the value.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MerchantReference = proxy[");
        stringBuilder.append("{customerUuid:");
        stringBuilder.append(realmGet$customerUuid() != null ? realmGet$customerUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseTime:");
        stringBuilder.append(realmGet$purchaseTime() != null ? realmGet$purchaseTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDate:");
        stringBuilder.append(realmGet$expirationDate() != null ? realmGet$expirationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantReference:");
        stringBuilder.append(realmGet$merchantReference() != null ? realmGet$merchantReference() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().i();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MerchantReferenceRealmProxy aMerchantReference = (MerchantReferenceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMerchantReference.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().i();
        String otherTableName = aMerchantReference.proxyState.getRow$realm().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMerchantReference.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
