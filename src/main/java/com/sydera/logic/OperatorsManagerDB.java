/*
 * Looks up operator (OpcoItem) and content-area data in the default Realm, by post town or by
 * content-area code. Each method opens its own Realm instance, reads the needed value and closes
 * the instance before returning. A query with no match gives null.
 */
package com.sydera.logic;

import com.sydera.model.database.opco.ContentArea;
import com.sydera.model.database.opco.OpcoItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class OperatorsManagerDB {

    DatabaseManager databaseManager;

    /**
     * Matches through the contentAreas.postTowns link, so an operator qualifies if any of its
     * content areas lists that town; findFirst takes one match when several qualify.
     */
    public List<String> findMergedTisCodes(String postTownName) {
        Realm newOpcoRealm = Realm.getDefaultInstance();
        OpcoItem opcoItem = newOpcoRealm.where(OpcoItem.class).equalTo("contentAreas.postTowns.name", postTownName).findFirst();
        final List<String> result = opcoItem!=null? opcoItem.getMergedTISCodes(): null;
        newOpcoRealm.close();
        return result;
    }

    public String findContentAreaCode(String postTownName) {
        Realm newOpcoRealm = Realm.getDefaultInstance();
        ContentArea contentArea = newOpcoRealm.where(ContentArea.class).equalTo("postTowns.name", postTownName).findFirst();
        final String result = contentArea==null? null: contentArea.getContentAreaCode();
        newOpcoRealm.close();
        return result;
    }

    public String findContentAreaName(String postTownName) {
        Realm newOpcoRealm = Realm.getDefaultInstance();
        ContentArea contentArea = newOpcoRealm.where(ContentArea.class).equalTo("postTowns.name", postTownName).findFirst();
        final String result = contentArea==null? null: contentArea.getName();

        newOpcoRealm.close();
        return result;

    }

    public String findOpcoCode(String contentAreaCode) {
        Realm newOpcoRealm = Realm.getDefaultInstance();
        OpcoItem opcoItem = newOpcoRealm.where(OpcoItem.class).equalTo("contentAreas.contentAreaCode", contentAreaCode).findFirst();
        final String result = opcoItem==null? null: opcoItem.getOpcoCode();

        newOpcoRealm.close();

        return result;
    }

    /**
     * Returns map which consists opco name as key and value is a map of content area name and its code
     * @param opcoEnabledInRemoteConfig opco codes to include, or null for all
     */

    public HashMap<String, HashMap<String, String>> getOpcoContentAreaMap(Set<String> opcoEnabledInRemoteConfig){

        // Groups by operator name, so operators sharing a name share one inner map, and for a
        // repeated area name the later operator in the results wins. Example: with both codes
        // enabled, "X" (code A, North→N1) followed by "X" (code B, North→N2) gives {"X": {"North":
        // "N2"}}. An empty filter set excludes every operator.
        Realm newOpcoRealm = Realm.getDefaultInstance();
        RealmResults<OpcoItem> opcoItems = newOpcoRealm.where(OpcoItem.class).findAll();

        HashMap<String, HashMap<String, String>> result = new HashMap<>();

        for(OpcoItem opco: opcoItems){
            String operatorCode = opco.getOpcoCode();
            String operatorName = opco.getName();

            if(opcoEnabledInRemoteConfig != null && !opcoEnabledInRemoteConfig.contains(operatorCode))
                continue;

            HashMap<String,String> contentAreasMap = result.get(operatorName);

            if(contentAreasMap == null) {
                contentAreasMap = new HashMap<>();
            }
            for(ContentArea area: opco.getContentAreas()){
                contentAreasMap.put(area.getName(), area.getContentAreaCode());
            }
            result.put(operatorName, contentAreasMap);
        }

        newOpcoRealm.close();

        return result;
    }

}
