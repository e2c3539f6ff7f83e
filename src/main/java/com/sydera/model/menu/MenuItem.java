/*
 * Holds one menu entry: its title, type and url, two independent flags for whether the entry needs
 * a logged-in or a logged-out user, an Android id and an attached MenuCommand. Values go in and
 * out only through plain setters and getters, and no method checks or combines them, so both login
 * flags can be true at once.
 */
package com.sydera.model.menu;

import android.support.annotation.IdRes;

import com.sydera.views.base.menu.MenuCommand;

public class MenuItem {

    int id;

    String title;
    String type;
    String url;
    boolean requiresLoggedIn;
    boolean requiresLoggedOut;

    /**
     * No constructor sets this, so it stays null until setMenuCommand is called.
     */
    private MenuCommand menuCommand;

    public void setMenuCommand(MenuCommand menuCommand) {
        this.menuCommand = menuCommand;
    }

    public void setRequiresLoggedIn(boolean requiresLoggedIn) {
        this.requiresLoggedIn = requiresLoggedIn;
    }

    public void setRequiresLoggedOut(boolean requiresLoggedOut) {
        this.requiresLoggedOut = requiresLoggedOut;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRequiresLoggedIn() {
        return requiresLoggedIn;
    }

    public boolean isRequiresLoggedOut() {
        return requiresLoggedOut;
    }

    public MenuCommand getMenuCommand() {
        return menuCommand;
    }

    @IdRes
    public int getId() { return id; }

    public void setId(@IdRes int id) {
        this.id = id;
    }
}
