/*
 * Serializable wrapper that lets a list of CustomerAddress go into a Bundle as one value. The
 * constructor keeps the list reference it is given rather than copying it.
 */
package com.brivivel.sydera.views.buy.payment;

import com.brivivel.sydera.model.customeraccount.CustomerAddress;

import java.io.Serializable;
import java.util.List;

public class ChooseSavedAddressObject implements Serializable {

    private final List<CustomerAddress> customerAddressList;

    public ChooseSavedAddressObject(List<CustomerAddress> customerAddressList) {
        this.customerAddressList = customerAddressList;
    }

    public List<CustomerAddress> getCustomerAddressList() {
        return customerAddressList;
    }

}
