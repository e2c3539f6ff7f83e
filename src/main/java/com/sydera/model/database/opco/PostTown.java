/*
 * Realm model for a post town: a name plus a locality id that Jackson reads from the "Locality Id"
 * JSON key.
 */
package com.sydera.model.database.opco;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import lombok.Getter;
import lombok.Setter;

@RealmClass
public class PostTown implements RealmModel {

    @Setter @Getter String name;
    @Setter @Getter @JsonProperty("Locality Id") String localityId;

    public PostTown() {
    }
}
