/*
 * Realm model for a content area that Jackson fills from JSON, mapping the "Content Area Code" and
 * "Post Towns" keys onto fields.
 */
package com.sydera.model.database.opco;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@RealmClass
public class ContentArea implements RealmModel {

    @Getter @Setter String name;
    @Getter @Setter @JsonProperty("Content Area Code") String contentAreaCode;
    @Getter RealmList<PostTown> postTowns;

    public ContentArea() {}

    /**
     * For a null list, postTowns stays as it was. Otherwise the entries are copied one by one into
     * a new RealmList that replaces any earlier one.
     */
    @JsonProperty("Post Towns")
    public void setPostTowns(List<PostTown> postTownsList) {
        if (postTownsList != null) {
            postTowns = new RealmList<>();

            for (PostTown postTown : postTownsList) {
                this.postTowns.add(postTown);
            }
        }
    }
}
