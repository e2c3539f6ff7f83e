/*
 * Turns the lowestPriceDetail entries of a response into two parallel float lists, the standard
 * and mobile lowest prices, so index i of each list describes the same entry.
 */
package com.sydera.model.tickets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TicketsLowestPricesResponse extends TicketsResponse {
    List<Float> lowestPrices;
    List<Float> mobileLowestPrice;

    /**
     * Replaces only the mobile list, so it can fall out of step with lowestPrices.
     */
    public void setMobileLowestPrice(List<Float> mobileLowestPrice) {
        this.mobileLowestPrice = mobileLowestPrice;
    }

    public List<Float> getLowestPrices() {
        return lowestPrices;
    }

    public List<Float> getMobileLowestPrice() {
        return mobileLowestPrice;
    }

    /**
     * If the key is absent, both lists are left untouched; otherwise both are rebuilt. A missing
     * or unparsable price becomes -1, so an entry with lowestPrice "2.50" and no mobile price
     * gives 2.5 and -1 in the two lists.
     */
    public void setLowestPrices(Map<String, List<Map<String, String>>> map) {
        List<Map<String, String>> list = map.get("lowestPriceDetail");
        if (list != null) {
            lowestPrices = new ArrayList<>();
            mobileLowestPrice=new ArrayList<>();
            for (Map<String, String> item : list) {
                String str = item.get("lowestPrice");
                float price = -1;
                if (str != null) {
                    try {
                        price = Float.parseFloat(str);
                    } catch (NumberFormatException e) {
                    }
                }
                lowestPrices.add(price);

                    str = item.get("mobileLowestPrice");
                    float mobilePrice = -1;
                    if (str != null) {
                        try {
                            mobilePrice = Float.parseFloat(str);
                        } catch (NumberFormatException e) {
                        }
                    }
                mobileLowestPrice.add(mobilePrice);
                }

            }
        }
    }
