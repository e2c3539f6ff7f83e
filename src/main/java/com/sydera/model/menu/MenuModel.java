/*
 * Wraps the list of menu items that Jackson reads from the JSON key "items".
 */
package com.sydera.model.menu;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {

    @JsonProperty("items")
    private List<MenuItem> items;

    /**
     * Starts with an empty list, so getItems is non-null until setItems replaces it.
     */
    public MenuModel() {
        items = new ArrayList<>();
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
    }

    public List<MenuItem> getItems() {
        return items;
    }
}
