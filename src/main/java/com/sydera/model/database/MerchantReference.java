/*
 * A Realm-persisted record that links a customer UUID to a merchant reference, together with a
 * purchase time and an expiration date. It has no logic, only accessors. MerchantReferenceBackup
 * copies it field by field so that it can be held outside Realm.
 */
package com.sydera.model.database;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Extending RealmObject makes Realm store these fields, so the fields must stay of types that
 * Realm supports.
 */
public class MerchantReference extends RealmObject {

    private static final String TAG = MerchantReference.class.getCanonicalName();

    private String customerUuid;

    private String merchantReference;

    private Date purchaseTime;
    private Date expirationDate;


    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getMerchantReference() {
        return merchantReference;
    }
}
