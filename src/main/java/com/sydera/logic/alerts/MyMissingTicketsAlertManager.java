/*
 * Tracks which of four missing-tickets alert kinds applies, caches it in memory, publishes changes
 * through an observable and stores in UIPrefs_ whether the banner may be shown.
 */
package com.sydera.logic.alerts;

import com.sydera.logic.DatabaseManager;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.framework.ObservableProperty;

public class MyMissingTicketsAlertManager {

    static final int TYPE_ONE = 1;
    static final int TYPE_TWO = 2;
    static final int TYPE_THREE = 3;
    static final int TYPE_FOUR = 4;

    UIPrefs_ uiPrefs;

    DatabaseManager databaseManager;

    ObservableProperty<Integer> alertTypeObservable;

    /**
     * -1 means not yet decided; getMyMissingTicketsType fills it on first read.
     */
    private int missingTicketsType = -1;

    public ObservableProperty<Integer> getMyMissingTicketsAlertTypeObservable() {
        return alertTypeObservable;
    }

    /**
     * Must run before the setters or the observable getter are used;
     * MyMissingTicketsAlertManager_.init calls it.
     */
    void initObservable() {

        alertTypeObservable = new ObservableProperty<>();
    }

    public Integer getMyMissingTicketsType() {
        if (missingTicketsType == -1) {
            // Default: TYPE_ONE when the database has a merchant reference, otherwise TYPE_FOUR;
            // this default is not published to the observable.
            if (databaseManager.hasMerchantReference()) {
                missingTicketsType = TYPE_ONE;
            } else {
                missingTicketsType = TYPE_FOUR;
            }
        }
        return missingTicketsType;
    }

    public void setTypeOne() {
        setCanDisplayBanner(true);
        missingTicketsType = TYPE_ONE;
        alertTypeObservable.set(missingTicketsType);
    }

    public void setTypeTwo() {
        setCanDisplayBanner(true);
        missingTicketsType = TYPE_TWO;
        alertTypeObservable.set(missingTicketsType);
    }

    public void setTypeThree() {
        setCanDisplayBanner(true);
        missingTicketsType = TYPE_THREE;
        alertTypeObservable.set(missingTicketsType);
    }

    public void setTypeFour() {
        // Only TYPE_FOUR turns the banner flag off; the other three setters turn it on before
        // publishing.
        setCanDisplayBanner(false);
        missingTicketsType = TYPE_FOUR;
        alertTypeObservable.set(missingTicketsType);
    }

    public boolean canDisplayBanner() {
        return uiPrefs.isCanDisplayMyMissingTicketsAlert().a(true);
    }

    private void setCanDisplayBanner(boolean value) {
        uiPrefs.isCanDisplayMyMissingTicketsAlert().b(value);
    }
}
