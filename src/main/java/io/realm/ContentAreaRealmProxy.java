/*
 * Maps the ContentArea model onto a database table keyed by the string column name, with a
 * nullable string contentAreaCode and a list of links to PostTown rows. A proxy instance wraps one
 * row: realm$injectObjectContext takes the realm, row and column indices from the thread's
 * BaseRealm.objectContext, and each getter or setter checks the realm is valid before reading or
 * writing that row. Static helpers build rows from JSON objects or JSON streams. They also copy
 * unmanaged objects in, with copyOrUpdate choosing between update and copy, and insert or upsert
 * objects through native table calls. Another helper makes depth-limited detached copies. The
 * copy, insert, upsert, update and detach paths take a caller-supplied cache map, so a source
 * object reached twice resolves to the same row or copy, and PostTown children are delegated to
 * PostTownRealmProxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.sydera.model.database.opco.ContentArea;
import com.sydera.model.database.opco.PostTown;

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
 * Managed subclass of ContentArea: every accessor goes through proxyState and columnInfo, so both
 * must be set before any getter or setter runs.
 */
public class ContentAreaRealmProxy extends ContentArea
    implements ContentAreaRealmProxyInterface, k {

    /**
     * Holds the column indices of the three ContentArea properties, resolved from the schema by
     * property name, so accessors never look names up per call.
     */
    static final class ContentAreaColumnInfo extends c {
        long nameIndex;
        long contentAreaCodeIndex;
        long postTownsIndex;

        /**
         * Looks up the "ContentArea" object schema once and records the index of each of the three
         * properties from it.
         */
        ContentAreaColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ContentArea");
            nameIndex = addColumnDetails("name", objectSchemaInfo);
            contentAreaCodeIndex = addColumnDetails("contentAreaCode", objectSchemaInfo);
            postTownsIndex = addColumnDetails("postTowns", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column-info object, passing the mutable flag up and then
         * copying the three indices across through copy(src, this).
         */
        ContentAreaColumnInfo(c src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final c copy(boolean mutable) {
            return new ContentAreaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(c rawSrc, c rawDst) {
            final ContentAreaColumnInfo src = (ContentAreaColumnInfo) rawSrc;
            final ContentAreaColumnInfo dst = (ContentAreaColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.contentAreaCodeIndex = src.contentAreaCodeIndex;
            dst.postTownsIndex = src.postTownsIndex;
        }
    }

    /**
     * Built once at class load; this initializer runs before the static block below, which is
     * harmless because createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Unmodifiable list in declaration order name, contentAreaCode, postTowns, shared by every
     * caller of getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("name");
        fieldNames.add("contentAreaCode");
        fieldNames.add("postTowns");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs.
     */
    private ContentAreaColumnInfo columnInfo;
    private ProxyState<ContentArea> proxyState;
    /**
     * Lazily created wrapper for the postTowns link list, reused by every later realmGet$postTowns
     * call on this instance.
     */
    private RealmList<PostTown> postTownsRealmList;

    /**
     * Relies on realm$injectObjectContext having already filled proxyState, otherwise this call
     * throws NullPointerException; after it, setters stop taking the under-construction branch.
     */
    ContentAreaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance thanks to the early return, and only works while a caller has
     * filled the thread's object context, as createOrUpdateUsingJsonObject and copyOrUpdate do
     * between objectContext.set and objectContext.clear.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the realm, row, column info, default-value flag and
        // excluded fields all come from whatever the current thread last stored there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentAreaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContentArea>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Checks the realm before touching the row, so a closed or wrong-thread realm fails here
        // rather than in the native read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * The primary key is supplied when the row is created, so during construction the value is
     * ignored and afterwards any call throws after the validity check.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$contentAreaCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentAreaCodeIndex);
    }

    /**
     * During construction the value is written only when the context allowed default values;
     * outside construction it is written straight to the row.
     */
    public void realmSet$contentAreaCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final m row = proxyState.getRow$realm();
            // Null and non-null values go through separate table calls, so a null code is stored
            // as a real null rather than as a string.
            if (value == null) {
                row.getTable().a(columnInfo.contentAreaCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.contentAreaCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, the validity check comes first and null maps to setNull, any other
        // value to setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentAreaCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contentAreaCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public RealmList<PostTown> realmGet$postTowns() {
        // The validity check runs on every call, even when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (postTownsRealmList != null) {
            return postTownsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.postTownsIndex);
            postTownsRealmList = new RealmList<PostTown>(PostTown.class, osList, proxyState.getRealm$realm());
            return postTownsRealmList;
        }
    }

    /**
     * Replaces the stored links with the given list. Every element that reaches the write loop
     * must be a managed object, because each one is cast to k to read its row index.
     */
    public void realmSet$postTowns(RealmList<PostTown> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction, a value is applied only when defaults are accepted and
            // postTowns is not in the excluded fields. The JSON object path excludes it when the
            // JSON carries postTowns and fills the list itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("postTowns")) {
                // An unmanaged list is rebuilt so that unmanaged elements are copied into the
                // realm first; null elements and elements already managed are kept as they are.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<PostTown> original = value;
                    value = new RealmList<PostTown>();
                    for (PostTown item : original) {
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

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.postTownsIndex);
        // For lists of equal lengths, each element is set directly instead of clearing the receiver list.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PostTown linkedObject = value.get(i);
                // checkValidObject runs for each element before its row index is read, so an
                // invalid element stops the write partway through the list.
                proxyState.checkValidObject(linkedObject);
                osList.b(i,  ((k) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // This call happens before the null check, so a null value still reaches it and then
            // returns with nothing appended.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PostTown linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.b(((k) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the three persisted properties in the same order as FIELD_NAMES; postTowns is a
     * LIST whose link target is named "PostTown".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ContentArea", 3, 0);
        builder.a("name", RealmFieldType.STRING, true, true, false);
        builder.a("contentAreaCode", RealmFieldType.STRING, false, false, false);
        builder.a("postTowns", RealmFieldType.LIST, "PostTown");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ContentAreaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContentAreaColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name that the schema builder and column-info lookup use for this
     * table.
     */
    public static String getSimpleClassName() {
        return "ContentArea";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or finds the ContentArea described by a JSON object. With update set, an existing row
     * with the same name is reused; otherwise a new row is created and then filled from the JSON.
     * Example: {"name":"N1","postTowns":[{},{}]} with update and an existing N1 row reuses that
     * row, leaves contentAreaCode unchanged and rebuilds the list with two entries.
     */
    @SuppressWarnings("cast")
    public static ContentArea createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects fields that createObjectInternal must not fill with defaults, because this
        // method sets them from the JSON afterwards.
        final List<String> excludeFields = new ArrayList<String>(1);
        ContentArea obj = null;
        if (update) {
            Table table = realm.getTable(ContentArea.class);
            ContentAreaColumnInfo columnInfo = (ContentAreaColumnInfo) realm.getSchema().getColumnInfo(ContentArea.class);
            long pkColumnIndex = columnInfo.nameIndex;
            long rowIndex;
            // A JSON null name and a string name use separate lookups; a result of -1 is treated
            // as no matching row.
            if (json.isNull("name")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("name"));
            }
            if (rowIndex != -1L) {
                // The proxy reads its row and column info from this context while it is
                // constructed; the finally block clears the context even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.i(rowIndex), realm.getSchema().getColumnInfo(ContentArea.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ContentAreaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the name key must then be present,
        // although a JSON null name is accepted as a null key.
        if (obj == null) {
            if (json.has("postTowns")) {
                excludeFields.add("postTowns");
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj = realm.createObjectInternal(ContentArea.class, null, true, excludeFields);
                } else {
                    obj = realm.createObjectInternal(ContentArea.class, json.getString("name"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
            }
        }
        final ContentAreaRealmProxyInterface objProxy = (ContentAreaRealmProxyInterface) obj;
        // A key that is absent leaves the stored code unchanged, while an explicit JSON null
        // writes null.
        if (json.has("contentAreaCode")) {
            if (json.isNull("contentAreaCode")) {
                objProxy.realmSet$contentAreaCode(null);
            } else {
                objProxy.realmSet$contentAreaCode((String) json.getString("contentAreaCode"));
            }
        }
        if (json.has("postTowns")) {
            // A JSON null clears the links through the setter; an array first clears the list and
            // then appends each element built by PostTownRealmProxy with the same update flag.
            if (json.isNull("postTowns")) {
                objProxy.realmSet$postTowns(null);
            } else {
                objProxy.realmGet$postTowns().clear();
                JSONArray array = json.getJSONArray("postTowns");
                for (int i = 0; i < array.length(); i++) {
                    PostTown item = PostTownRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$postTowns().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into an unmanaged ContentArea first and only then copies it into
     * the realm, so nothing is written if parsing fails. The annotation matches JsonReader, which
     * needs Android API level 11.
     */
    @TargetApi(11)
    public static ContentArea createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        ContentArea obj = new ContentArea();
        final ContentAreaRealmProxyInterface objProxy = (ContentAreaRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // An explicit JSON null is consumed with skipValue before the setter runs, so the
                // reader stays positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
                // Any name key counts, including a JSON null value; only a missing key triggers
                // the exception after the object ends.
                jsonHasPrimaryKey = true;
            } else if (name.equals("contentAreaCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentAreaCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentAreaCode(null);
                }
            } else if (name.equals("postTowns")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$postTowns(null);
                } else {
                    // Replaces any earlier list with a fresh one, then parses each array element
                    // as a PostTown and appends it.
                    objProxy.realmSet$postTowns(new RealmList<PostTown>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostTown item = PostTownRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$postTowns().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
        }
        // Creates a new row with no update, so a name that already exists in the table is left to
        // copyToRealm to handle.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ContentArea for the given object. Already-managed objects from the same
     * realm file come back unchanged; objects from another thread are rejected; everything else is
     * updated in place or copied.
     */
    public static ContentArea copyOrUpdate(Realm realm, ContentArea object, boolean update, Map<RealmModel, k> cache) {
        if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((k)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different realm file on the same thread falls through and is
            // copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returning the cached result keeps a source object that is reached twice, for example
        // through a link cycle, tied to one row.
        k cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentArea) cachedRealmObject;
        } else {
            ContentArea realmObject = null;
            boolean canUpdate = update;
            // With update set, the source's name decides whether an existing row is reused; no
            // match sets canUpdate false so the object is copied instead.
            if (canUpdate) {
                Table table = realm.getTable(ContentArea.class);
                ContentAreaColumnInfo columnInfo = (ContentAreaColumnInfo) realm.getSchema().getColumnInfo(ContentArea.class);
                long pkColumnIndex = columnInfo.nameIndex;
                String value = ((ContentAreaRealmProxyInterface) object).realmGet$name();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.o(pkColumnIndex);
                } else {
                    rowIndex = table.b(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.i(rowIndex), realm.getSchema().getColumnInfo(ContentArea.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ContentAreaRealmProxy();
                        // Cached before update runs, so PostTown children that lead back to this
                        // source object resolve to this proxy rather than recursing.
                        cache.put(object, (k) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // The original update flag is passed on to copy, so children may still be updated even
            // when this object is newly created.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's name with default values rejected, then copies
     * contentAreaCode and the links across.
     */
    public static ContentArea copy(Realm realm, ContentArea newObject, boolean update, Map<RealmModel, k> cache) {
        k cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentArea) cachedRealmObject;
        } else {
            // rejecting default values
            ContentArea realmObject = realm.createObjectInternal(ContentArea.class, ((ContentAreaRealmProxyInterface) newObject).realmGet$name(), false, Collections.<String>emptyList());
            // Cached before the children are copied so that a cycle back to this source object
            // ends at the new row.
            cache.put(newObject, (k) realmObject);
            final ContentAreaRealmProxyInterface realmObjectSource = (ContentAreaRealmProxyInterface) newObject;
            final ContentAreaRealmProxyInterface realmObjectCopy = (ContentAreaRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$contentAreaCode(realmObjectSource.realmGet$contentAreaCode());

            RealmList<PostTown> postTownsList = realmObjectSource.realmGet$postTowns();
            // A null source list leaves the new row's list untouched; otherwise the list is
            // cleared and refilled from the cache or through PostTownRealmProxy.copyOrUpdate.
            if (postTownsList != null) {
                RealmList<PostTown> postTownsRealmList = realmObjectCopy.realmGet$postTowns();
                postTownsRealmList.clear();
                for (int i = 0; i < postTownsList.size(); i++) {
                    PostTown item = postTownsList.get(i);
                    PostTown cacheitem = (PostTown) cache.get(item);
                    if (cacheitem != null) {
                        postTownsRealmList.add(cacheitem);
                    } else {
                        postTownsRealmList.add(PostTownRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes the object and its PostTown children straight through native table calls without
     * creating proxies, and returns the row index. An object already managed by a realm with the
     * same path just returns its own row index.
     */
    public static long insert(Realm realm, ContentArea object, Map<RealmModel, Long> cache) {
        if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null && ((k)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((k)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ContentArea.class);
        long tableNativePtr = table.getNativePtr();
        ContentAreaColumnInfo columnInfo = (ContentAreaColumnInfo) realm.getSchema().getColumnInfo(ContentArea.class);
        long pkColumnIndex = columnInfo.nameIndex;
        String value = ((ContentAreaRealmProxyInterface) object).realmGet$name();
        long rowIndex;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // A result of -1 means no row has this name yet, so a new row is created with it as the
        // primary key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.a((Object) value);
        }
        // Cached before the children are written so that a link back to this object resolves to
        // this row index.
        cache.put(object, rowIndex);
        String realmGet$contentAreaCode = ((ContentAreaRealmProxyInterface) object).realmGet$contentAreaCode();
        // Only a non-null code is written; a null code leaves the column as it already is.
        if (realmGet$contentAreaCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentAreaCodeIndex, rowIndex, realmGet$contentAreaCode, false);
        }
        RealmList<PostTown> postTownsList = ((ContentAreaRealmProxyInterface) object).realmGet$postTowns();
        // Links are only appended, each child taken from the cache or inserted through
        // PostTownRealmProxy.insert, and a null list writes no links.
        if (postTownsList != null) {
            OsList postTownsOsList = new OsList(table.i(rowIndex), columnInfo.postTownsIndex);
            for (PostTown postTownsItem : postTownsList) {
                Long cacheItemIndexpostTowns = cache.get(postTownsItem);
                if (cacheItemIndexpostTowns == null) {
                    cacheItemIndexpostTowns = PostTownRealmProxy.insert(realm, postTownsItem, cache);
                }
                postTownsOsList.b(cacheItemIndexpostTowns);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once, and objects
     * already in the cache are skipped entirely. Every element must be a ContentArea, or the cast
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ContentArea.class);
        long tableNativePtr = table.getNativePtr();
        ContentAreaColumnInfo columnInfo = (ContentAreaColumnInfo) realm.getSchema().getColumnInfo(ContentArea.class);
        long pkColumnIndex = columnInfo.nameIndex;
        ContentArea object = null;
        while (objects.hasNext()) {
            object = (ContentArea) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects from the same realm file are recorded with their existing row
                // index and nothing is written for them.
                if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null && ((k)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((k)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String value = ((ContentAreaRealmProxyInterface) object).realmGet$name();
                long rowIndex;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    Table.a((Object) value);
                }
                cache.put(object, rowIndex);
                String realmGet$contentAreaCode = ((ContentAreaRealmProxyInterface) object).realmGet$contentAreaCode();
                if (realmGet$contentAreaCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentAreaCodeIndex, rowIndex, realmGet$contentAreaCode, false);
                }
                RealmList<PostTown> postTownsList = ((ContentAreaRealmProxyInterface) object).realmGet$postTowns();
                if (postTownsList != null) {
                    OsList postTownsOsList = new OsList(table.i(rowIndex), columnInfo.postTownsIndex);
                    for (PostTown postTownsItem : postTownsList) {
                        Long cacheItemIndexpostTowns = cache.get(postTownsItem);
                        if (cacheItemIndexpostTowns == null) {
                            cacheItemIndexpostTowns = PostTownRealmProxy.insert(realm, postTownsItem, cache);
                        }
                        postTownsOsList.b(cacheItemIndexpostTowns);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same name is overwritten: a null code is written
     * as null and the link list is always reconciled with the object's list.
     */
    public static long insertOrUpdate(Realm realm, ContentArea object, Map<RealmModel, Long> cache) {
        if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null && ((k)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((k)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ContentArea.class);
        long tableNativePtr = table.getNativePtr();
        ContentAreaColumnInfo columnInfo = (ContentAreaColumnInfo) realm.getSchema().getColumnInfo(ContentArea.class);
        long pkColumnIndex = columnInfo.nameIndex;
        String value = ((ContentAreaRealmProxyInterface) object).realmGet$name();
        long rowIndex;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        String realmGet$contentAreaCode = ((ContentAreaRealmProxyInterface) object).realmGet$contentAreaCode();
        if (realmGet$contentAreaCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentAreaCodeIndex, rowIndex, realmGet$contentAreaCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentAreaCodeIndex, rowIndex, false);
        }
        OsList postTownsOsList = new OsList(table.i(rowIndex), columnInfo.postTownsIndex);
        RealmList<PostTown> postTownsList = ((ContentAreaRealmProxyInterface) object).realmGet$postTowns();
        // Equal counts overwrite links by position; otherwise osList.b() runs first and the items
        // are appended. Example: a stored value of 3 against 2 new items takes the second branch
        // and ends with 2 appended links; a null list also takes that branch and appends nothing.
        if (postTownsList != null && postTownsList.size() == postTownsOsList.c()) {
            int objectCount = postTownsList.size();
            for (int i = 0; i < objectCount; i++) {
                PostTown postTownsItem = postTownsList.get(i);
                Long cacheItemIndexpostTowns = cache.get(postTownsItem);
                if (cacheItemIndexpostTowns == null) {
                    // Children go through PostTownRealmProxy.insertOrUpdate, so existing PostTown
                    // rows are updated rather than duplicated.
                    cacheItemIndexpostTowns = PostTownRealmProxy.insertOrUpdate(realm, postTownsItem, cache);
                }
                postTownsOsList.b(i, cacheItemIndexpostTowns);
            }
        } else {
            postTownsOsList.b();
            if (postTownsList != null) {
                for (PostTown postTownsItem : postTownsList) {
                    Long cacheItemIndexpostTowns = cache.get(postTownsItem);
                    if (cacheItemIndexpostTowns == null) {
                        cacheItemIndexpostTowns = PostTownRealmProxy.insertOrUpdate(realm, postTownsItem, cache);
                    }
                    postTownsOsList.b(cacheItemIndexpostTowns);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules. The table and column info are
     * looked up once, and objects already present in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ContentArea.class);
        long tableNativePtr = table.getNativePtr();
        ContentAreaColumnInfo columnInfo = (ContentAreaColumnInfo) realm.getSchema().getColumnInfo(ContentArea.class);
        long pkColumnIndex = columnInfo.nameIndex;
        ContentArea object = null;
        while (objects.hasNext()) {
            object = (ContentArea) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof k && ((k)object).realmGet$proxyState().getRealm$realm() != null && ((k)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((k)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String value = ((ContentAreaRealmProxyInterface) object).realmGet$name();
                long rowIndex;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                String realmGet$contentAreaCode = ((ContentAreaRealmProxyInterface) object).realmGet$contentAreaCode();
                if (realmGet$contentAreaCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentAreaCodeIndex, rowIndex, realmGet$contentAreaCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentAreaCodeIndex, rowIndex, false);
                }
                OsList postTownsOsList = new OsList(table.i(rowIndex), columnInfo.postTownsIndex);
                RealmList<PostTown> postTownsList = ((ContentAreaRealmProxyInterface) object).realmGet$postTowns();
                if (postTownsList != null && postTownsList.size() == postTownsOsList.c()) {
                    int objectCount = postTownsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PostTown postTownsItem = postTownsList.get(i);
                        Long cacheItemIndexpostTowns = cache.get(postTownsItem);
                        if (cacheItemIndexpostTowns == null) {
                            cacheItemIndexpostTowns = PostTownRealmProxy.insertOrUpdate(realm, postTownsItem, cache);
                        }
                        postTownsOsList.b(i, cacheItemIndexpostTowns);
                    }
                } else {
                    postTownsOsList.b();
                    if (postTownsList != null) {
                        for (PostTown postTownsItem : postTownsList) {
                            Long cacheItemIndexpostTowns = cache.get(postTownsItem);
                            if (cacheItemIndexpostTowns == null) {
                                cacheItemIndexpostTowns = PostTownRealmProxy.insertOrUpdate(realm, postTownsItem, cache);
                            }
                            postTownsOsList.b(cacheItemIndexpostTowns);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a managed ContentArea into plain objects down to maxDepth levels of links and returns
     * null past that depth or for a null input.
     */
    public static ContentArea createDetachedCopy(ContentArea realmObject, int currentDepth, int maxDepth, Map<RealmModel, k.a_2<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        k.a_2<RealmModel> cachedObject = cache.get(realmObject);
        ContentArea unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentArea();
            cache.put(realmObject, new k.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // a: minimum depth at which the object was copied, b: the unmanaged copy
            if (currentDepth >= cachedObject.a) {
                return (ContentArea) cachedObject.b;
            }
            unmanagedObject = (ContentArea) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final ContentAreaRealmProxyInterface unmanagedCopy = (ContentAreaRealmProxyInterface) unmanagedObject;
        final ContentAreaRealmProxyInterface realmSource = (ContentAreaRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$contentAreaCode(realmSource.realmGet$contentAreaCode());

        // Deep copy of postTowns
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$postTowns(null);
        } else {
            RealmList<PostTown> managedpostTownsList = realmSource.realmGet$postTowns();
            RealmList<PostTown> unmanagedpostTownsList = new RealmList<PostTown>();
            // The list is attached before it is filled, so the cached copy already points at it if
            // a child links back here.
            unmanagedCopy.realmSet$postTowns(unmanagedpostTownsList);
            int nextDepth = currentDepth + 1;
            int size = managedpostTownsList.size();
            for (int i = 0; i < size; i++) {
                PostTown item = PostTownRealmProxy.createDetachedCopy(managedpostTownsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpostTownsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Copies the source's values onto an existing managed row while keeping its primary key. A
     * null source code is written as null, and a null source list clears the links.
     */
    static ContentArea update(Realm realm, ContentArea realmObject, ContentArea newObject, Map<RealmModel, k> cache) {
        final ContentAreaRealmProxyInterface realmObjectTarget = (ContentAreaRealmProxyInterface) realmObject;
        final ContentAreaRealmProxyInterface realmObjectSource = (ContentAreaRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$contentAreaCode(realmObjectSource.realmGet$contentAreaCode());
        RealmList<PostTown> postTownsList = realmObjectSource.realmGet$postTowns();
        RealmList<PostTown> postTownsRealmList = realmObjectTarget.realmGet$postTowns();
        // With equal sizes, each position is replaced in place; otherwise the list is cleared and
        // rebuilt. Each child is resolved from the cache or through
        // PostTownRealmProxy.copyOrUpdate with update forced on.
        if (postTownsList != null && postTownsList.size() == postTownsRealmList.size()) {
            int objects = postTownsList.size();
            for (int i = 0; i < objects; i++) {
                PostTown postTownsItem = postTownsList.get(i);
                PostTown cachePostTowns = (PostTown) cache.get(postTownsItem);
                if (cachePostTowns != null) {
                    postTownsRealmList.set(i, cachePostTowns);
                } else {
                    postTownsRealmList.set(i, PostTownRealmProxy.copyOrUpdate(realm, postTownsItem, true, cache));
                }
            }
        } else {
            postTownsRealmList.clear();
            if (postTownsList != null) {
                for (int i = 0; i < postTownsList.size(); i++) {
                    PostTown postTownsItem = postTownsList.get(i);
                    PostTown cachePostTowns = (PostTown) cache.get(postTownsItem);
                    if (cachePostTowns != null) {
                        postTownsRealmList.add(cachePostTowns);
                    } else {
                        postTownsRealmList.add(PostTownRealmProxy.copyOrUpdate(realm, postTownsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text for an invalid object, because reading fields of a deleted or
        // closed row would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as ContentArea =
        // proxy[{name:N1},{contentAreaCode:null},{postTowns:RealmList<PostTown>[2]}], showing only
        // the list's size.
        StringBuilder stringBuilder = new StringBuilder("ContentArea = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentAreaCode:");
        stringBuilder.append(realmGet$contentAreaCode() != null ? realmGet$contentAreaCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postTowns:");
        stringBuilder.append("RealmList<PostTown>[").append(realmGet$postTowns().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the value held in tableName and the row index, the same three parts
     * equals compares, so equal proxies share a hash. The row index is folded by XOR of its high
     * and low 32 bits.
     */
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

    /**
     * Two distinct proxy instances are equal when they wrap the same row index of the same table
     * in a realm with the same path; only exact proxy classes are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContentAreaRealmProxy aContentArea = (ContentAreaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aContentArea.proxyState.getRealm$realm().getPath();
        // The comparison handles nulls, so two null paths count as equal rather than throwing.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().i();
        String otherTableName = aContentArea.proxyState.getRow$realm().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aContentArea.proxyState.getRow$realm().getIndex();

    }
}
