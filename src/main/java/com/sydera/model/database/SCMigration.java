/*
 * Upgrades the stored Realm schema one version at a time, from the version found on disk up to the
 * current one. Each block handles a single version and, except the last, increments oldVersion, so
 * a database at version 1 passes through all four steps in one call. Only the blocks for versions
 * 1 to 4 exist, so any other starting version only logs.
 */
package com.sydera.model.database;

import com.sydera.utils.CLog;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

public class SCMigration implements RealmMigration {

    String TAG = SCMigration.class.getCanonicalName();

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, final long newVersion) {

        CLog.b(TAG, "migrate from " + oldVersion + " to " + newVersion);

        final RealmSchema schema = realm.getSchema();

        // Keep the blocks in ascending order: because each one bumps oldVersion, the next block's
        // check then matches in the same call.
        if (oldVersion == 1) {

            CLog.b(TAG, "create StringKeyValue");
            schema.create("StringKeyValue")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);

            oldVersion++;
        }

        if(oldVersion == 2) {
            CLog.b(TAG, "create MerchantReference");
            schema.create("MerchantReference")
                    .addField("customerUuid", String.class)
                    .addField("merchantReference", String.class)
                    .addField("purchaseTime", Date.class)
                    .addField("expirationDate", Date.class);

            oldVersion++;
        }

        if(oldVersion == 3){
            // Alters the existing PurchasedTicket class instead of creating one; its four new long
            // columns hold zero in rows that existed before.
            schema.get("PurchasedTicket")
                    .addField("confirmedActivationTime", long.class)
                    .addField("confirmedExpirationTime", long.class, FieldAttribute.INDEXED)
                    .addField("lastElapsedRealTime", long.class)
                    .addField("activeDurationTime", long.class)
            ;

            oldVersion++;
        }

        if(oldVersion == 4){
            // The day is the primary key, so there is at most one Word row per day value; word and
            // colour cannot be null.
            schema.create("Word")
                    .addField("day", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("word", String.class, FieldAttribute.REQUIRED)
                    .addField("colour", String.class, FieldAttribute.REQUIRED);
        }
    }
}
