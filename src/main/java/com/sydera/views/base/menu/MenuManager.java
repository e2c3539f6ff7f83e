/*
 * Builds the menu list on each call to getMenuItems. It reads the menu.json asset, parses it into
 * a MenuModel with a camel-case Jackson mapper and keeps the items allowed for the given login
 * state. Each kept item gets a view id and a MenuCommand chosen from its type string, and both
 * lookups cover the same eight types. A parse failure throws a RuntimeException, while a model
 * with no items gives null rather than an empty list.
 */
package com.sydera.views.base.menu;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.Log;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sydera.R;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.SCServiceFactory;
import com.sydera.model.menu.MenuItem;
import com.sydera.model.menu.MenuModel;
import com.sydera.utils.FileUtils;
import com.sydera.views.base.menu.commands.AboutCommand;
import com.sydera.views.base.menu.commands.ContactUsMenuCommand;
import com.sydera.views.base.menu.commands.FaqMenuCommand;
import com.sydera.views.base.menu.commands.MyAccountMenuCommand;
import com.sydera.views.base.menu.commands.PrivacyPolicyCommand;
import com.sydera.views.base.menu.commands.RateAppCommand;
import com.sydera.views.base.menu.commands.TermsAndConditionsCommand;
import com.sydera.views.base.menu.commands.TutorialsMenuCommand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class is used for parse json menu object.
 */
public class MenuManager {
    Context context;

    private static final String tag = MenuManager.class.getCanonicalName();

    CustomerAccountManager customerAccountManager;

    /**
     * The asset is read and parsed again on every call, so each call returns newly parsed MenuItem
     * objects.
     */
    public List<MenuItem> getMenuItems(boolean isUserLoggedIn) {
        String menuJsonStr = FileUtils.readAssetText("menu.json", context);

        ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase);
        JsonFactory factory = new JsonFactory();

        MenuModel menuModel;
        try {
            assert menuJsonStr != null;
            menuModel = objectMapper.readValue(factory.createParser(menuJsonStr), MenuModel.class);
        } catch (IOException e) {
            Log.e(tag, "init: json parser error", e);
            // Any read or parse error becomes an unchecked exception that
            // MenuFragment.setUpMenuItems does not catch.
            throw new RuntimeException("json parser error");
        }

        if (menuModel == null || menuModel.getItems() == null) {
            return null;
        }

        List<MenuItem> items = new ArrayList<>();
        for (MenuItem item : menuModel.getItems()) {
            // An item is kept when its login flag matches the state, or when it sets neither flag.
            // Example: requiresLoggedIn=true with isUserLoggedIn=false fails all three clauses and
            // is dropped, while an item with both flags true is kept in either state.
            if (item.isRequiresLoggedIn() && isUserLoggedIn
                    || item.isRequiresLoggedOut() && !isUserLoggedIn
                    || !item.isRequiresLoggedIn() && !item.isRequiresLoggedOut()) {
                item.setId(getMenuItemId(item));
                MenuCommand menuCommand = createMenuCommand(item);
                item.setMenuCommand(menuCommand);
                items.add(item);
            }
        }

        return items;
    }

    private MenuCommand createMenuCommand(MenuItem item) {
        MenuCommand menuCommand = null;
        String type = item.getType();
        // A type not listed leaves the command null, so tapping that item does nothing.
        switch (type) {
            case "my_account":
                menuCommand = new MyAccountMenuCommand();
                break;
            case "contact_us":
                menuCommand = new ContactUsMenuCommand();
                break;
            case "tutorials":
                menuCommand = new TutorialsMenuCommand();
                break;
            case "faq":
                menuCommand = new FaqMenuCommand();
                break;
            // Case labels must match the type strings in menu.json exactly, here and in
            // getMenuItemId.
            case "terms_and_coditions":
                menuCommand = new TermsAndConditionsCommand();
                break;
            case "privacy_policy":
                menuCommand = new PrivacyPolicyCommand();
                break;
            case "about":
                menuCommand = new AboutCommand();
                break;
            case "rate_the_app":
                menuCommand = new RateAppCommand();
                break;
        }
        return menuCommand;
    }

    @IdRes
    private int getMenuItemId(MenuItem item) {
        String type = item.getType();
        // A switch on a null string throws NullPointerException, so every kept item needs a type.
        switch (type) {
            case "my_account":
                return R.id.menuMyAccountBtn;
            case "contact_us":
                return R.id.menuContactUsBtn;
            case "tutorials":
                return R.id.menuTutorialsBtn;
            case "faq":
                return R.id.menuHelpAndFaqBtn;
            case "terms_and_coditions":
                return R.id.menuTermsOfUseBtn;
            case "privacy_policy":
                return R.id.menuPrivacyBtn;
            case "about":
                return R.id.menuAboutTheAppBtn;
            case "rate_the_app":
                return R.id.menuRateTheAppBtn;
        }
        // All types not listed share R.id.btnAlt.
        return R.id.btnAlt;
    }
}
