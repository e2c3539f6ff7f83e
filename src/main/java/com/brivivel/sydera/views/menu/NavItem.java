/*
 * Holds one menu entry: id, title, a type string, an icon resource and an optional list of
 * children. Every field but the children has a setter. getDestination turns the type string into a
 * NavItemDestination enum constant.
 */
package com.brivivel.sydera.views.menu;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.drawer.NavItemDestination;

import java.util.List;

public class NavItem {

    private int id;
    private String title;
    private String type;
    int iconRes;
    /**
     * Stays null unless the full constructor supplies a list, since no setter exists; kept as a
     * raw List and handed out typed as List<NavItem>.
     */
    private List navItemChildren = null;

    public NavItem() {
    }

    public NavItem(int id, @NonNull String title, @NonNull String type, int iconRes, List<NavItem> navItemChildren) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.iconRes = iconRes;
        this.navItemChildren = navItemChildren;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getId() {
        return id;
    }

    public List<NavItem> getNavItemChildren() {
        return navItemChildren;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * The drawer gives each entry its destination's name as its type.
     */
    public NavItemDestination getDestination() {
        // Enum valueOf matches the constant name exactly and case-sensitively, throwing
        // IllegalArgumentException for an unknown name and NullPointerException when type is null,
        // as after the no-argument constructor.
        return NavItemDestination.valueOf(type);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
