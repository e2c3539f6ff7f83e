/*
 * Realm record that stores one string value under a string primary key, so each key appears at
 * most once.
 */
package com.sydera.model.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class StringKeyValue extends RealmObject {

    @PrimaryKey
    @Getter @Setter String key;
    @Getter @Setter String value;

    public StringKeyValue() {}
}
