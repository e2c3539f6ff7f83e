/*
 * Realm model for an operator entry read by Jackson. It holds pipe-separated TIS and extra TIS
 * code strings along with its content areas. getMergedTISCodes splits both strings and returns
 * their union, and set copies the scalar code fields from another item.
 */
package com.sydera.model.database.opco;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RealmClass
public class OpcoItem implements RealmModel, Serializable {

    @Getter @Setter String name;
    @Getter @Setter @JsonProperty("TIS Codes") String tisCodes;
    @Getter @Setter @JsonProperty("Extra TIS Codes") String extraTISCodes;
    @Getter @Setter @JsonProperty("AVL Codes") String avlCodes;
    @Getter @Setter String opcoCode;

    @Getter RealmList<ContentArea> contentAreas;

    public OpcoItem() {}

    /**
     * Works like the Post Towns setter: a null list changes nothing, and anything else is copied
     * into a fresh RealmList.
     */
    @JsonProperty("Content Areas")
    public void setContentAreas(List<ContentArea> contentAreasItems) {
        if (contentAreasItems != null) {
            contentAreas = new RealmList<>();
            for (ContentArea contentAreaItem : contentAreasItems) {
                this.contentAreas.add(contentAreaItem);
            }
        }
    }

    /**
     * Copies only the name and the TIS, extra TIS and AVL codes; opcoCode and contentAreas keep
     * their current values.
     */
    public void set(OpcoItem item) {
        setName(item.getName());
        setTisCodes(item.getTisCodes());
        setExtraTISCodes(item.getExtraTISCodes());
        setAvlCodes(item.getAvlCodes());
    }

    @JsonIgnore
    public List<String> getMergedTISCodes() {
        // A limit of -1 keeps trailing empty entries, so "A|B|" yields A, B and an empty string; a
        // null string adds nothing.
        List<String> tisCodesList = getTisCodes() == null ? null : Arrays.asList(getTisCodes().split("\\|", -1));
        List<String> extraTISCodesList = getExtraTISCodes() == null ? null : Arrays.asList(getExtraTISCodes().split("\\|", -1));

        // Mitigates any duplicate codes from being added
        Set<String> mergedCodes = new HashSet<>();

        if (tisCodesList != null) {
            for (String tisCode : tisCodesList) {
                mergedCodes.add(tisCode);
            }
        }

        if (extraTISCodesList != null) {
            for (String extraTISCode : extraTISCodesList) {
                mergedCodes.add(extraTISCode);
            }
        }

        // The order follows the HashSet, not the input: "A|B" plus "B|C" gives A, B and C once
        // each, in no fixed order.
        List<String> list = new ArrayList<>();
        list.addAll(mergedCodes);
        return list;
    }

}
