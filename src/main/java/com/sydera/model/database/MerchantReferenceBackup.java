/*
 * A plain object that holds the same four fields as MerchantReference but does not extend
 * RealmObject. One constructor copies a MerchantReference's values in through its getters, and
 * convertToMerchantReference builds a fresh MerchantReference from them again. A round trip
 * therefore keeps customer UUID, merchant reference, purchase time and expiration date.
 */
package com.sydera.model.database;

import java.util.Date;

public class MerchantReferenceBackup {

    private static final String TAG = MerchantReferenceBackup.class.getCanonicalName();

    private String customerUuid;

    private Date purchaseTime;
    private Date expirationDate;
    private String merchantReference;

    public MerchantReferenceBackup() {
    }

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

    /**
     * A null ref throws NullPointerException. Any new field on MerchantReference must also be
     * added here and in convertToMerchantReference, or the round trip loses it.
     */
    public MerchantReferenceBackup(MerchantReference ref) {
        this.customerUuid = ref.getCustomerUuid();
        this.purchaseTime = ref.getPurchaseTime();
        this.expirationDate = ref.getExpirationDate();
        this.merchantReference = ref.getMerchantReference();
    }

    public MerchantReference convertToMerchantReference() {
        // The result is a new object that has not been added to any Realm, so it must be written
        // to Realm before Realm stores it.
        MerchantReference ref = new MerchantReference();
        ref.setCustomerUuid(customerUuid);
        ref.setPurchaseTime(purchaseTime);
        ref.setExpirationDate(expirationDate);
        ref.setMerchantReference(merchantReference);
        return ref;
    }

}
