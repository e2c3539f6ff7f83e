/*
 * Maps the OpcoItem model onto a Realm table with a string primary key 'name', four nullable
 * string columns and a list of links to ContentArea rows. A proxy is bound to one row by
 * realm$injectObjectContext, which reads the object context the caller prepared. Its
 * realmGet$/realmSet$ accessors then read and write that row through the column indexes held in
 * OpcoItemColumnInfo. The static helpers bring data in from a JSONObject, a JsonReader, an
 * unmanaged object or direct native inserts, hand every contentAreas element to
 * ContentAreaRealmProxy, and share a cache map so a source reached twice is stored once.
 * createDetachedCopy takes data back out into unmanaged objects, down to a chosen depth.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.sydera.model.database.opco.ContentArea;
import com.sydera.model.database.opco.OpcoItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.c;
import io.realm.internal.k;
import io.realm.internal.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance can only be used after realm$injectObjectContext has set proxyState and columnInfo.
 * Every accessor, toString, hashCode and equals dereferences both without a null check.
 */
public class OpcoItemRealmProxy extends OpcoItem
        implements OpcoItemRealmProxyInterface, k {

    /**
     * Holds the column index of each OpcoItem field, resolved by name once from the schema, so the
     * accessors never look a column up by name per call. The 6 passed to the superclass matches
     * the six addColumnDetails calls and the six fields in copy, so adding a field means changing
     * all three places.
     */
    static final class OpcoItemColumnInfo extends c {

        /**
         * Column of the primary key; every lookup in this class uses it as pkColumnIndex.
         */
        long nameIndex;
        long tisCodesIndex;
        long extraTISCodesIndex;
        long avlCodesIndex;
        long opcoCodeIndex;
        /**
         * Column of the ContentArea link list, used by realmGet$contentAreas,
         * realmSet$contentAreas and the native insert paths.
         */
        long contentAreasIndex;

        /**
         * Field names passed here must match those in createExpectedObjectSchemaInfo and
         * FIELD_NAMES, or the index recorded for a field will not be the column the accessors
         * expect.
         */
        OpcoItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OpcoItem");
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.tisCodesIndex = addColumnDetails("tisCodes", objectSchemaInfo);
            this.extraTISCodesIndex = addColumnDetails("extraTISCodes", objectSchemaInfo);
            this.avlCodesIndex = addColumnDetails("avlCodes", objectSchemaInfo);
            this.opcoCodeIndex = addColumnDetails("opcoCode", objectSchemaInfo);
            this.contentAreasIndex = addColumnDetails("contentAreas", objectSchemaInfo);
        }

        /**
         * Copy constructor: the superclass constructor gets the mutability flag, then copy(src,
         * this) carries over the six indexes, which the superclass does not know about.
         */
        OpcoItemColumnInfo(c src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final c copy(boolean mutable) {
            return new OpcoItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(c rawSrc, c rawDst) {
            final OpcoItemColumnInfo src = (OpcoItemColumnInfo) rawSrc;
            final OpcoItemColumnInfo dst = (OpcoItemColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.tisCodesIndex = src.tisCodesIndex;
            dst.extraTISCodesIndex = src.extraTISCodesIndex;
            dst.avlCodesIndex = src.avlCodesIndex;
            dst.opcoCodeIndex = src.opcoCodeIndex;
            dst.contentAreasIndex = src.contentAreasIndex;
        }
    }

    /**
     * Initialised at class load, before the FIELD_NAMES block below. That order is harmless
     * because createExpectedObjectSchemaInfo reads no other static field.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs, and is set together with proxyState.
     */
    private OpcoItemColumnInfo columnInfo;
    private ProxyState<OpcoItem> proxyState;
    /**
     * Lazily built wrapper for the contentAreas column. realmGet$contentAreas caches it, so
     * repeated calls return the same RealmList instance.
     */
    private RealmList<ContentArea> contentAreasRealmList;

    /**
     * The six field names in declaration order. getFieldNames returns this list, and it is wrapped
     * unmodifiable so callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("name");
        fieldNames.add("tisCodes");
        fieldNames.add("extraTISCodes");
        fieldNames.add("avlCodes");
        fieldNames.add("opcoCode");
        fieldNames.add("contentAreas");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this line runs, and realm$injectObjectContext is the
     * only code here that sets it. The code in this file fills BaseRealm.objectContext before
     * every `new OpcoItemRealmProxy()` and clears it afterwards in a finally block.
     */
    OpcoItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the prepared
     * object context into a new ProxyState. The early return keeps a second call from rebinding an
     * already bound proxy to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OpcoItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * The primary key can only be set while the row is being created. During construction the call
     * is ignored; afterwards it always ends in RealmException, so callers must create a new row to
     * change the name.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs first, and the primary-key exception is thrown only if that
        // check returns normally.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$tisCodes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tisCodesIndex);
    }

    /**
     * While under construction, the value is written only if the context accepts default values,
     * and then through the table-level writer with its last flag true. After construction the
     * Realm is checked, then the column is written or set to null on the row.
     */
    public void realmSet$tisCodes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            // Null goes to the overload that takes no value argument; a non-null string goes to
            // the one that takes the string.
            if (value == null) {
                row.getTable().a(columnInfo.tisCodesIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.tisCodesIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Reached only for a fully constructed proxy, so a write on an invalid Realm is caught
        // here before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tisCodesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tisCodesIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$extraTISCodes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.extraTISCodesIndex);
    }

    /**
     * Same construction-time and post-construction rules as realmSet$tisCodes, applied to
     * extraTISCodesIndex.
     */
    public void realmSet$extraTISCodes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.extraTISCodesIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.extraTISCodesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extraTISCodesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.extraTISCodesIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$avlCodes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avlCodesIndex);
    }

    /**
     * Same construction-time and post-construction rules as realmSet$tisCodes, applied to
     * avlCodesIndex.
     */
    public void realmSet$avlCodes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.avlCodesIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.avlCodesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avlCodesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.avlCodesIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$opcoCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.opcoCodeIndex);
    }

    /**
     * Same construction-time and post-construction rules as realmSet$tisCodes, applied to
     * opcoCodeIndex.
     */
    public void realmSet$opcoCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().a(columnInfo.opcoCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.opcoCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.opcoCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.opcoCodeIndex, value);
        }
    }

    /**
     * Returns the cached list if one exists. Otherwise it wraps the row's link list for
     * contentAreasIndex in a RealmList tied to this Realm and caches it. A bound proxy therefore
     * never returns null here, and adds or clears on the result act on the row's links, which
     * createOrUpdateUsingJsonObject relies on.
     */
    public RealmList<ContentArea> realmGet$contentAreas() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (contentAreasRealmList != null) {
            return contentAreasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contentAreasIndex);
            contentAreasRealmList = new RealmList<ContentArea>(ContentArea.class, osList, proxyState.getRealm$realm());
            return contentAreasRealmList;
        }
    }

    /**
     * During construction the call does nothing if defaults are not accepted or 'contentAreas' is
     * excluded. Otherwise an unmanaged list is rebuilt so every element is managed. After that,
     * every element of the value is checked with checkValidObject and linked by its row index, in
     * list order.
     */
    public void realmSet$contentAreas(RealmList<ContentArea> value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // createOrUpdateUsingJsonObject adds 'contentAreas' to the exclude list when the
                // JSON carries that key, and then fills the list itself from the array.
                if (proxyState.getExcludeFields$realm().contains("contentAreas")) {
                    return;
                }
                // Only an unmanaged list needs converting. A managed list already holds Realm
                // objects and is used as it is.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<ContentArea> original = value;
                    value = new RealmList<>();
                    for (ContentArea item : original) {
                        // Null items and items that are already managed are kept as they are. An
                        // unmanaged item is first copied with copyToRealm, because linking needs a
                        // row index that only a managed object has.
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        // Reached both after construction and during construction when a default was accepted, so
        // both cases share the linking code below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contentAreasIndex);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element goes through checkValidObject before its row index is taken through
                // the cast to k. An element that is not a proxy would fail that cast.
                proxyState.checkValidObject(linkedObject);
                osList.b(i, ((k) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.b();
            // A null value ends the method here, so nothing is linked after the call above.
            if (value == null) {
                return;
            }
            // Example: a stored list of 3 links and a value of 2 items takes this branch. With 3
            // and 3, the loop above writes positions 0, 1 and 2 in place instead.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.b(((k) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table shape this proxy expects: 6 properties, matching the six columns of
     * OpcoItemColumnInfo. 'name' alone gets flags that differ from the other four string columns,
     * and 'contentAreas' is a LIST linked to the ContentArea class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("OpcoItem", 6, 0);
        builder.a("name", RealmFieldType.STRING, true, true, false);
        builder.a("tisCodes", RealmFieldType.STRING, false, false, false);
        builder.a("extraTISCodes", RealmFieldType.STRING, false, false, false);
        builder.a("avlCodes", RealmFieldType.STRING, false, false, false);
        builder.a("opcoCode", RealmFieldType.STRING, false, false, false);
        builder.a("contentAreas", RealmFieldType.LIST, "ContentArea");
        return builder.a();
    }

    /**
     * Returns the object built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Unlike the expected schema above, this resolves indexes against the live schema passed in,
     * so the result depends on the actual table layout.
     */
    public static OpcoItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OpcoItemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OpcoItem";
    }

    /**
     * Returns the shared unmodifiable list. Any attempt to modify it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true, the method first looks for an existing row by the JSON 'name' and binds
     * a proxy to it. If update is false or no row is found, it creates a new row with that key.
     * Each string key present in the JSON is then written, with JSON null becoming null, while
     * absent keys leave their columns untouched.
     */
    @SuppressWarnings("cast")
    public static OpcoItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        OpcoItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OpcoItem.class);
            OpcoItemColumnInfo columnInfo = (OpcoItemColumnInfo) realm.getSchema().getColumnInfo(OpcoItem.class);
            long pkColumnIndex = columnInfo.nameIndex;
            long rowIndex;
            // json.isNull is true both for an explicit null and for a missing key. So with update
            // true, a JSON without 'name' does the same lookup as one with "name": null, and
            // updates a matching row without error.
            if (json.isNull("name")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("name"));
            }
            // -1 means no matching row. obj stays null, and the creation path below runs instead.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is filled only around the constructor call and cleared in finally,
                // so a failing construction does not leave it filled for the next object built.
                try {
                    objectContext.set(realm, table.i(rowIndex), realm.getSchema().getColumnInfo(OpcoItem.class), false, Collections.<String> emptyList());
                    obj = new OpcoItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding contentAreas keeps the creation step from handling that field, because the
            // JSON array below fills it.
            if (json.has("contentAreas")) {
                excludeFields.add("contentAreas");
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj = (OpcoItemRealmProxy) realm.createObjectInternal(OpcoItem.class, (Object) null, true, excludeFields);
                } else {
                    obj = (OpcoItemRealmProxy) realm.createObjectInternal(OpcoItem.class, json.getString("name"), true, excludeFields);
                }
            } else {
                // Reached only on the creation path, so an update that found an existing row never
                // demands 'name'.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
            }
        }

        final OpcoItemRealmProxyInterface objProxy = (OpcoItemRealmProxyInterface) obj;
        // has() guards each key, so a field missing from the JSON keeps its current value on an
        // updated row, or whatever the creation step left on a new one.
        if (json.has("tisCodes")) {
            if (json.isNull("tisCodes")) {
                objProxy.realmSet$tisCodes(null);
            } else {
                objProxy.realmSet$tisCodes((String) json.getString("tisCodes"));
            }
        }
        if (json.has("extraTISCodes")) {
            if (json.isNull("extraTISCodes")) {
                objProxy.realmSet$extraTISCodes(null);
            } else {
                objProxy.realmSet$extraTISCodes((String) json.getString("extraTISCodes"));
            }
        }
        if (json.has("avlCodes")) {
            if (json.isNull("avlCodes")) {
                objProxy.realmSet$avlCodes(null);
            } else {
                objProxy.realmSet$avlCodes((String) json.getString("avlCodes"));
            }
        }
        if (json.has("opcoCode")) {
            if (json.isNull("opcoCode")) {
                objProxy.realmSet$opcoCode(null);
            } else {
                objProxy.realmSet$opcoCode((String) json.getString("opcoCode"));
            }
        }
        // JSON null passes null to realmSet$contentAreas. An array first empties the current list,
        // then creates or updates each element through ContentAreaRealmProxy with the same update
        // flag and appends it. Example: an item holding 3 areas, given an array of 2, ends with
        // exactly those 2 in array order.
        if (json.has("contentAreas")) {
            if (json.isNull("contentAreas")) {
                objProxy.realmSet$contentAreas(null);
            } else {
                objProxy.realmGet$contentAreas().clear();
                JSONArray array = json.getJSONArray("contentAreas");
                for (int i = 0; i < array.length(); i++) {
                    ContentArea item = ContentAreaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$contentAreas().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads a streamed JSON object into a plain OpcoItem field by field, then copies it into the
     * Realm. Unknown keys are skipped. A missing 'name' key raises IllegalArgumentException only
     * after the whole object has been consumed.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static OpcoItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model object, not a proxy. The cast on the next line depends on OpcoItem
        // implementing OpcoItemRealmProxyInterface.
        final OpcoItem obj = new OpcoItem();
        final OpcoItemRealmProxyInterface objProxy = (OpcoItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // peek() chooses between reading a string and skipping a null token, because
                // nextString on a JSON null throws.
                if (reader.peek() != JsonToken.NULL) {
                    ((OpcoItemRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((OpcoItemRealmProxyInterface) obj).realmSet$name((String) null);
                }
                // Set for a null value too, so {"name": null} counts as having the key and is
                // passed on to copyToRealm.
                jsonHasPrimaryKey = true;
            } else if (name.equals("tisCodes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tisCodes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tisCodes(null);
                }
            } else if (name.equals("extraTISCodes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$extraTISCodes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$extraTISCodes(null);
                }
            } else if (name.equals("avlCodes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avlCodes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avlCodes(null);
                }
            } else if (name.equals("opcoCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$opcoCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$opcoCode(null);
                }
            } else if (name.equals("contentAreas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contentAreas(null);
                } else {
                    // A new list is installed before the array is read, and each element parsed
                    // from the array is then appended through realmGet$contentAreas().
                    objProxy.realmSet$contentAreas(new RealmList<ContentArea>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentArea item = ContentAreaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$contentAreas().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue consumes a whole nested object or array, so extra fields of any shape
                // do not break the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
        }
        // Only the object returned here is managed; obj itself stays an unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged if it is already a proxy of a Realm with the same path on the same
     * thread. It throws if the object belongs to a Realm on another thread. Otherwise it reuses a
     * cached result, or, with update true, binds a proxy to the row that has the same name and
     * overwrites it through update. If there is no such row, or update is false, copy creates one.
     */
    public static OpcoItem copyOrUpdate(Realm realm, OpcoItem object, boolean update, Map<RealmModel, k> cache) {
        if (object instanceof k) {
            final k cachedRealmObject = (k) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // For one copy operation, the cache maps each source object to its managed counterpart, so
        // an OpcoItem reached through several paths is resolved to one row.
        k cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OpcoItem) cachedRealmObject;
        } else {
            OpcoItem realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(OpcoItem.class);
                OpcoItemColumnInfo columnInfo = (OpcoItemColumnInfo) realm.getSchema().getColumnInfo(OpcoItem.class);
                long pkColumnIndex = columnInfo.nameIndex;
                String value = ((OpcoItemRealmProxyInterface) object).realmGet$name();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.o(pkColumnIndex);
                } else {
                    rowIndex = table.b(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    // No row has this name, so the method falls back to copy, which creates the
                    // row. The original update flag is still passed on so nested ContentArea
                    // objects can be updated.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.i(rowIndex), realm.getSchema().getColumnInfo(OpcoItem.class), false, Collections.<String> emptyList());
                        realmObject = new OpcoItemRealmProxy();
                        // Cached before update runs, so any later lookup of the same source during
                        // the nested copies finds this proxy instead of doing the lookup again.
                        cache.put(object, (k) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's name and caches it before any nested work. It then
     * copies the four strings and rebuilds contentAreas, taking each element from the cache or
     * from ContentAreaRealmProxy.copyOrUpdate with the same update flag.
     */
    public static OpcoItem copy(Realm realm, OpcoItem newObject, boolean update, Map<RealmModel, k> cache) {
        k cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OpcoItem) cachedRealmObject;
        } else {
            OpcoItem realmObject = realm.createObjectInternal(OpcoItem.class, ((OpcoItemRealmProxyInterface) newObject).realmGet$name(), false, Collections.<String>emptyList());
            // Registered before the nested copies so a later lookup of newObject in this operation
            // finds this row instead of creating a second one with the same name.
            cache.put(newObject, (k) realmObject);
            OpcoItemRealmProxyInterface realmObjectSource = (OpcoItemRealmProxyInterface) newObject;
            OpcoItemRealmProxyInterface realmObjectCopy = (OpcoItemRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$tisCodes(realmObjectSource.realmGet$tisCodes());
            realmObjectCopy.realmSet$extraTISCodes(realmObjectSource.realmGet$extraTISCodes());
            realmObjectCopy.realmSet$avlCodes(realmObjectSource.realmGet$avlCodes());
            realmObjectCopy.realmSet$opcoCode(realmObjectSource.realmGet$opcoCode());

            RealmList<ContentArea> contentAreasList = realmObjectSource.realmGet$contentAreas();
            // A null source list leaves the new row's list as it was created.
            if (contentAreasList != null) {
                RealmList<ContentArea> contentAreasRealmList = realmObjectCopy.realmGet$contentAreas();
                contentAreasRealmList.clear();
                for (int i = 0; i < contentAreasList.size(); i++) {
                    ContentArea contentAreasItem = contentAreasList.get(i);
                    ContentArea cachecontentAreas = (ContentArea) cache.get(contentAreasItem);
                    if (cachecontentAreas != null) {
                        contentAreasRealmList.add(cachecontentAreas);
                    } else {
                        contentAreasRealmList.add(ContentAreaRealmProxy.copyOrUpdate(realm, contentAreasItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object through native table calls without building proxies and returns its row index.
     * An object already managed by a Realm at the same path just returns its own index. Otherwise
     * the row is found or created by name, null strings are not written, and each ContentArea is
     * inserted unless the cache already maps it to a row.
     */
    public static long insert(Realm realm, OpcoItem object, Map<RealmModel, Long> cache) {
        // Comparing paths rather than Realm instances treats any proxy of the same file as already
        // stored.
        if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null && ((k)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((k)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OpcoItem.class);
        long tableNativePtr = table.getNativePtr();
        OpcoItemColumnInfo columnInfo = (OpcoItemColumnInfo) realm.getSchema().getColumnInfo(OpcoItem.class);
        long pkColumnIndex = columnInfo.nameIndex;
        String primaryKeyValue = ((OpcoItemRealmProxyInterface) object).realmGet$name();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // No row with this key exists yet, so one is created holding the primary key value.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this name already exists. The key value is handed to Table.a before any
            // column is written, and writing continues into that same row only if the call
            // returns.
            Table.a((Object) primaryKeyValue);
        }
        // Cached before the ContentArea loop, so the same object met again through another link
        // maps to this row.
        cache.put(object, rowIndex);
        String realmGet$tisCodes = ((OpcoItemRealmProxyInterface)object).realmGet$tisCodes();
        // Only non-null values are written, so a null leaves the stored value as it was.
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$tisCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tisCodesIndex, rowIndex, realmGet$tisCodes, false);
        }
        String realmGet$extraTISCodes = ((OpcoItemRealmProxyInterface)object).realmGet$extraTISCodes();
        if (realmGet$extraTISCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraTISCodesIndex, rowIndex, realmGet$extraTISCodes, false);
        }
        String realmGet$avlCodes = ((OpcoItemRealmProxyInterface)object).realmGet$avlCodes();
        if (realmGet$avlCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avlCodesIndex, rowIndex, realmGet$avlCodes, false);
        }
        String realmGet$opcoCode = ((OpcoItemRealmProxyInterface)object).realmGet$opcoCode();
        if (realmGet$opcoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.opcoCodeIndex, rowIndex, realmGet$opcoCode, false);
        }

        RealmList<ContentArea> contentAreasList = ((OpcoItemRealmProxyInterface) object).realmGet$contentAreas();
        if (contentAreasList != null) {
            // The loop runs in the source list's iteration order. Cached row indexes are reused,
            // so each ContentArea is inserted at most once per call even if several items share
            // it.
            OsList contentAreasOsList = new OsList(table.i(rowIndex), columnInfo.contentAreasIndex);
            for (ContentArea contentAreasItem : contentAreasList) {
                Long cacheItemIndexcontentAreas = cache.get(contentAreasItem);
                if (cacheItemIndexcontentAreas == null) {
                    cacheItemIndexcontentAreas = ContentAreaRealmProxy.insert(realm, contentAreasItem, cache);
                }
                contentAreasOsList.b(cacheItemIndexcontentAreas);
            }
        }

        return rowIndex;
    }

    /**
     * Does the same per-object work as the single insert, but looks up the table, native pointer
     * and column info once for the whole iterator. Objects already in the cache are skipped, and
     * objects managed by a Realm at this path only record their existing row index. Every element
     * must be an OpcoItem, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OpcoItem.class);
        long tableNativePtr = table.getNativePtr();
        OpcoItemColumnInfo columnInfo = (OpcoItemColumnInfo) realm.getSchema().getColumnInfo(OpcoItem.class);
        long pkColumnIndex = columnInfo.nameIndex;
        OpcoItem object = null;
        while (objects.hasNext()) {
            object = (OpcoItem) objects.next();
            // The cache also holds objects inserted earlier through nested links, so a duplicate
            // in the iterator is written only the first time.
            if(!cache.containsKey(object)) {
                if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null && ((k)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((k)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((OpcoItemRealmProxyInterface) object).realmGet$name();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$tisCodes = ((OpcoItemRealmProxyInterface)object).realmGet$tisCodes();
                if (realmGet$tisCodes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tisCodesIndex, rowIndex, realmGet$tisCodes, false);
                }
                String realmGet$extraTISCodes = ((OpcoItemRealmProxyInterface)object).realmGet$extraTISCodes();
                if (realmGet$extraTISCodes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extraTISCodesIndex, rowIndex, realmGet$extraTISCodes, false);
                }
                String realmGet$avlCodes = ((OpcoItemRealmProxyInterface)object).realmGet$avlCodes();
                if (realmGet$avlCodes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avlCodesIndex, rowIndex, realmGet$avlCodes, false);
                }
                String realmGet$opcoCode = ((OpcoItemRealmProxyInterface)object).realmGet$opcoCode();
                if (realmGet$opcoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.opcoCodeIndex, rowIndex, realmGet$opcoCode, false);
                }

                RealmList<ContentArea> contentAreasList = ((OpcoItemRealmProxyInterface) object).realmGet$contentAreas();
                if (contentAreasList != null) {
                    OsList contentAreasOsList = new OsList(table.i(rowIndex), columnInfo.contentAreasIndex);
                    for (ContentArea contentAreasItem : contentAreasList) {
                        Long cacheItemIndexcontentAreas = cache.get(contentAreasItem);
                        if (cacheItemIndexcontentAreas == null) {
                            cacheItemIndexcontentAreas = ContentAreaRealmProxy.insert(realm, contentAreasItem, cache);
                        }
                        contentAreasOsList.b(cacheItemIndexcontentAreas);
                    }
                }

            }
        }
    }

    /**
     * Like insert, except that an existing row with the same name is overwritten without calling
     * Table.a. Null strings are written as null, and the contentAreas column is rewritten from the
     * source even when the source list is null. Returns the row index that was found or created.
     */
    public static long insertOrUpdate(Realm realm, OpcoItem object, Map<RealmModel, Long> cache) {
        if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null && ((k)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((k)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OpcoItem.class);
        long tableNativePtr = table.getNativePtr();
        OpcoItemColumnInfo columnInfo = (OpcoItemColumnInfo) realm.getSchema().getColumnInfo(OpcoItem.class);
        long pkColumnIndex = columnInfo.nameIndex;
        String primaryKeyValue = ((OpcoItemRealmProxyInterface) object).realmGet$name();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$tisCodes = ((OpcoItemRealmProxyInterface)object).realmGet$tisCodes();
        if (realmGet$tisCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tisCodesIndex, rowIndex, realmGet$tisCodes, false);
        } else {
            // Writing null explicitly clears any value an earlier write left on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.tisCodesIndex, rowIndex, false);
        }
        String realmGet$extraTISCodes = ((OpcoItemRealmProxyInterface)object).realmGet$extraTISCodes();
        if (realmGet$extraTISCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraTISCodesIndex, rowIndex, realmGet$extraTISCodes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraTISCodesIndex, rowIndex, false);
        }
        String realmGet$avlCodes = ((OpcoItemRealmProxyInterface)object).realmGet$avlCodes();
        if (realmGet$avlCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avlCodesIndex, rowIndex, realmGet$avlCodes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avlCodesIndex, rowIndex, false);
        }
        String realmGet$opcoCode = ((OpcoItemRealmProxyInterface)object).realmGet$opcoCode();
        if (realmGet$opcoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.opcoCodeIndex, rowIndex, realmGet$opcoCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.opcoCodeIndex, rowIndex, false);
        }

        // Opened even when the source list is null, because the else branch below must still act
        // on the stored list.
        OsList contentAreasOsList = new OsList(table.i(rowIndex), columnInfo.contentAreasIndex);
        RealmList<ContentArea> contentAreasList = ((OpcoItemRealmProxyInterface) object).realmGet$contentAreas();
        // Example: a stored list of 2 with a source of 2 writes positions 0 and 1 in place. A
        // source of 3, or a null source, takes the else branch, and a null source links nothing
        // there.
        if (contentAreasList != null && contentAreasList.size() == contentAreasOsList.c()) {
            int objectCount = contentAreasList.size();
            for (int i = 0; i < objectCount; i++) {
                ContentArea contentAreasItem = contentAreasList.get(i);
                Long cacheItemIndexcontentAreas = cache.get(contentAreasItem);
                if (cacheItemIndexcontentAreas == null) {
                    // insertOrUpdate rather than insert, so ContentArea rows that already exist
                    // are overwritten, matching the behaviour for this object.
                    cacheItemIndexcontentAreas = ContentAreaRealmProxy.insertOrUpdate(realm, contentAreasItem, cache);
                }
                contentAreasOsList.b(i, cacheItemIndexcontentAreas);
            }
        } else {
            contentAreasOsList.b();
            if (contentAreasList != null) {
                for (ContentArea contentAreasItem : contentAreasList) {
                    Long cacheItemIndexcontentAreas = cache.get(contentAreasItem);
                    if (cacheItemIndexcontentAreas == null) {
                        cacheItemIndexcontentAreas = ContentAreaRealmProxy.insertOrUpdate(realm, contentAreasItem, cache);
                    }
                    contentAreasOsList.b(cacheItemIndexcontentAreas);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Does the same per-object work as the single insertOrUpdate, with the table and column info
     * resolved once. Objects already cached are skipped, and objects managed by a Realm at this
     * path only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OpcoItem.class);
        long tableNativePtr = table.getNativePtr();
        OpcoItemColumnInfo columnInfo = (OpcoItemColumnInfo) realm.getSchema().getColumnInfo(OpcoItem.class);
        long pkColumnIndex = columnInfo.nameIndex;
        OpcoItem object = null;
        while (objects.hasNext()) {
            object = (OpcoItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null && ((k)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((k)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((OpcoItemRealmProxyInterface) object).realmGet$name();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$tisCodes = ((OpcoItemRealmProxyInterface)object).realmGet$tisCodes();
                if (realmGet$tisCodes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tisCodesIndex, rowIndex, realmGet$tisCodes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tisCodesIndex, rowIndex, false);
                }
                String realmGet$extraTISCodes = ((OpcoItemRealmProxyInterface)object).realmGet$extraTISCodes();
                if (realmGet$extraTISCodes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extraTISCodesIndex, rowIndex, realmGet$extraTISCodes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extraTISCodesIndex, rowIndex, false);
                }
                String realmGet$avlCodes = ((OpcoItemRealmProxyInterface)object).realmGet$avlCodes();
                if (realmGet$avlCodes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avlCodesIndex, rowIndex, realmGet$avlCodes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avlCodesIndex, rowIndex, false);
                }
                String realmGet$opcoCode = ((OpcoItemRealmProxyInterface)object).realmGet$opcoCode();
                if (realmGet$opcoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.opcoCodeIndex, rowIndex, realmGet$opcoCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.opcoCodeIndex, rowIndex, false);
                }

                OsList contentAreasOsList = new OsList(table.i(rowIndex), columnInfo.contentAreasIndex);
                RealmList<ContentArea> contentAreasList = ((OpcoItemRealmProxyInterface) object).realmGet$contentAreas();
                if (contentAreasList != null && contentAreasList.size() == contentAreasOsList.c()) {
                    int objectCount = contentAreasList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ContentArea contentAreasItem = contentAreasList.get(i);
                        Long cacheItemIndexcontentAreas = cache.get(contentAreasItem);
                        if (cacheItemIndexcontentAreas == null) {
                            cacheItemIndexcontentAreas = ContentAreaRealmProxy.insertOrUpdate(realm, contentAreasItem, cache);
                        }
                        contentAreasOsList.b(i, cacheItemIndexcontentAreas);
                    }
                } else {
                    contentAreasOsList.b();
                    if (contentAreasList != null) {
                        for (ContentArea contentAreasItem : contentAreasList) {
                            Long cacheItemIndexcontentAreas = cache.get(contentAreasItem);
                            if (cacheItemIndexcontentAreas == null) {
                                cacheItemIndexcontentAreas = ContentAreaRealmProxy.insertOrUpdate(realm, contentAreasItem, cache);
                            }
                            contentAreasOsList.b(cacheItemIndexcontentAreas);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed OpcoItem, following contentAreas down to maxDepth.
     * Returns null when realmObject is null or currentDepth is past maxDepth. The cache pairs each
     * source with its copy and the shallowest depth it was reached at, so a shared object yields
     * one copy.
     */
    public static OpcoItem createDetachedCopy(OpcoItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, k.a_2<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        k.a_2<RealmModel> cachedObject = cache.get(realmObject);
        OpcoItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OpcoItem();
            cache.put(realmObject, new k.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: a source first reached at depth 1 and now at depth 2 returns the cached
                // copy unchanged. Reached at 2 and then at 1, the same copy is refilled below so
                // it can hold one more level of links.
                return (OpcoItem) cachedObject.b;
            } else {
                unmanagedObject = (OpcoItem) cachedObject.b;
                // Lowering the recorded depth lets the refill below reach deeper.
                cachedObject.a = currentDepth;
            }
        }
        OpcoItemRealmProxyInterface unmanagedCopy = (OpcoItemRealmProxyInterface) unmanagedObject;
        OpcoItemRealmProxyInterface realmSource = (OpcoItemRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$tisCodes(realmSource.realmGet$tisCodes());
        unmanagedCopy.realmSet$extraTISCodes(realmSource.realmGet$extraTISCodes());
        unmanagedCopy.realmSet$avlCodes(realmSource.realmGet$avlCodes());
        unmanagedCopy.realmSet$opcoCode(realmSource.realmGet$opcoCode());

        // Deep copy of contentAreas
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets a null list, not an empty one. Example: maxDepth 0
            // copies the five strings and leaves contentAreas null.
            unmanagedCopy.realmSet$contentAreas(null);
        } else {
            RealmList<ContentArea> managedcontentAreasList = realmSource.realmGet$contentAreas();
            RealmList<ContentArea> unmanagedcontentAreasList = new RealmList<ContentArea>();
            unmanagedCopy.realmSet$contentAreas(unmanagedcontentAreasList);
            int nextDepth = currentDepth + 1;
            int size = managedcontentAreasList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper, with the same cache, so a ContentArea
                // reached twice becomes a single unmanaged object.
                ContentArea item = ContentAreaRealmProxy.createDetachedCopy(managedcontentAreasList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontentAreasList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the four strings of the managed realmObject with those of newObject and makes its
     * contentAreas match the source list. Each element is resolved from the cache or through
     * ContentAreaRealmProxy.copyOrUpdate with update true. name is not written because the row was
     * found by that same key. Returns realmObject.
     */
    static OpcoItem update(Realm realm, OpcoItem realmObject, OpcoItem newObject, Map<RealmModel, k> cache) {
        OpcoItemRealmProxyInterface realmObjectTarget = (OpcoItemRealmProxyInterface) realmObject;
        OpcoItemRealmProxyInterface realmObjectSource = (OpcoItemRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$tisCodes(realmObjectSource.realmGet$tisCodes());
        realmObjectTarget.realmSet$extraTISCodes(realmObjectSource.realmGet$extraTISCodes());
        realmObjectTarget.realmSet$avlCodes(realmObjectSource.realmGet$avlCodes());
        realmObjectTarget.realmSet$opcoCode(realmObjectSource.realmGet$opcoCode());
        RealmList<ContentArea> contentAreasList = realmObjectSource.realmGet$contentAreas();
        RealmList<ContentArea> contentAreasRealmList = realmObjectTarget.realmGet$contentAreas();
        // A null source list takes the else branch and leaves the target list empty. Example: a
        // target of 3 and a source of 3 overwrite positions 0 to 2, while a source of 2 clears the
        // list and adds 2.
        if (contentAreasList != null && contentAreasList.size() == contentAreasRealmList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the list.
            int objects = contentAreasList.size();
            for (int i = 0; i < objects; i++) {
                ContentArea contentAreasItem = contentAreasList.get(i);
                ContentArea cachecontentAreas = (ContentArea) cache.get(contentAreasItem);
                if (cachecontentAreas != null) {
                    contentAreasRealmList.set(i, cachecontentAreas);
                } else {
                    contentAreasRealmList.set(i, ContentAreaRealmProxy.copyOrUpdate(realm, contentAreasItem, true, cache));
                }
            }
        } else {
            contentAreasRealmList.clear();
            if (contentAreasList != null) {
                for (int i = 0; i < contentAreasList.size(); i++) {
                    ContentArea contentAreasItem = contentAreasList.get(i);
                    ContentArea cachecontentAreas = (ContentArea) cache.get(contentAreasItem);
                    if (cachecontentAreas != null) {
                        contentAreasRealmList.add(cachecontentAreas);
                    } else {
                        contentAreasRealmList.add(ContentAreaRealmProxy.copyOrUpdate(realm, contentAreasItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" once the proxy no longer refers to a valid row. Otherwise each
     * field is shown as {field:value} with nulls printed as null, and contentAreas shows only its
     * size, for example RealmList<ContentArea>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OpcoItem = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tisCodes:");
        stringBuilder.append(realmGet$tisCodes() != null ? realmGet$tisCodes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraTISCodes:");
        stringBuilder.append(realmGet$extraTISCodes() != null ? realmGet$extraTISCodes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avlCodes:");
        stringBuilder.append(realmGet$avlCodes() != null ? realmGet$avlCodes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcoCode:");
        stringBuilder.append(realmGet$opcoCode() != null ? realmGet$opcoCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentAreas:");
        stringBuilder.append("RealmList<ContentArea>[").append(realmGet$contentAreas().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null if realm$injectObjectContext has not run yet.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values that equals compares.
     * Two proxies of one row in one file therefore get the same hash whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().i();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the value shifted right by 32 folds the high half of the long row index into
        // the int. Example: rowIndex 5 contributes 5, since its high bits are zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are exactly this class and point at the same Realm path,
     * table name and row index. Field values are never compared, so two separately obtained
     * proxies of one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a plain OpcoItem is never equal
        // to a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        OpcoItemRealmProxy aOpcoItem = (OpcoItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOpcoItem.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().i();
        String otherTableName = aOpcoItem.proxyState.getRow$realm().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aOpcoItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
