/*
 * Wraps an address list in a Serializable holder so the builder can store it in fragment arguments
 * with putSerializable; the fragment reads it back and gives the list to the adapter.
 */
package com.sydera.views.buy.payment;

import com.sydera.model.customeraccount.CustomerAddress;

import java.io.Serializable;
import java.util.List;

public class ChooseSavedAddressObject implements Serializable
{
    public ChooseSavedAddressObject(List<CustomerAddress> addressList)
    {
        this.customerAddressList = addressList;
    }

    private List<CustomerAddress> customerAddressList;

    public List<CustomerAddress> getCustomerAddressList()
    {
        return customerAddressList;
    }

    public void setCustomerAddressList(List<CustomerAddress> customerAddressList)
    {
        this.customerAddressList = customerAddressList;
    }
}
