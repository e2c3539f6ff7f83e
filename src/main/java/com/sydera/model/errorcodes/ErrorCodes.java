/*
 * Holds error messages by group, as a map from group name to a map from error code to message, and
 * answers lookups that fall back to a default the caller passes in. Every lookup method ends in
 * lookupErrorInGroup, and the multi-group and any-group searches loop over it and stop at the
 * first hit. setErrorGroups must be called before any lookup that uses a group name, and before
 * lookupErrorInAnyGroup, because those read errorGroups without a null check.
 */
package com.sydera.model.errorcodes;

import java.util.Map;

public class ErrorCodes
{
    Map<String, Map<String, String>> errorGroups; //Errors are always assigned to a group

    public ErrorCodes()
    {
    }

    public void setErrorGroups(Map<String, Map<String, String>> groups)
    {
        this.errorGroups = groups;
    }

    public Map<String, Map<String, String>> getErrorGroups()
    {
        return errorGroups;
    }

    //returns the first non default error string in an array of groups
    public String lookupErrorInGroups(ErrorGroup[] groups, String code, String defaultErrorString)
    {
        // Searches groups in array order and returns the first message that differs from the
        // default. A null entry, an unknown group or a missing code gives the default, and the
        // search goes on. Example: for [tickets, defaultGroup] with the code only under "default",
        // tickets yields the default and the second group supplies the message. An empty array or
        // no hit returns the default, as does a group that maps the code to a string equal to it.
        String errorStr = defaultErrorString;
        for(ErrorGroup group : groups)
        {
            errorStr = lookupErrorInGroup((group != null ? group.toString() : null), code, defaultErrorString);
            if(errorStr != null && !errorStr.equals(defaultErrorString))
            {
                break;
            }
        }
        return errorStr;
    }

    public String lookupErrorByGroup(ErrorGroup group, String code, String defaultErrorString)
    {
        // Uses the enum's mapped name, not its constant name, so takePayment looks in
        // "takepayment" and defaultGroup in "default".
        return lookupErrorInGroup((group != null ? group.toString() : null), code, defaultErrorString);
    }

    public String lookupErrorInGroup(String groupName, String code, String defaultErrorString)
    {
        // A null group name, a group missing from the map and a code missing from the group all
        // leave errorStr null, so the method returns the default, which may itself be null.
        String errorStr = null;
        if(groupName != null)
        {
            Map<String, String> group = null;
            group = errorGroups.get(groupName);

            if(group != null)
            {
                errorStr = group.get(code);
            }
        }

        if(errorStr != null)
        {
            return errorStr;
        }
        else return defaultErrorString;
    }

    public String lookupErrorInAnyGroup(String code, String defaultErrorString)
    {
        String errorStr = null;

        for(String groupName : errorGroups.keySet())
        {
            // Passing null as the default lets a miss be told apart from a hit. When a code exists
            // in several groups, the group met first wins, and that order is the iteration order
            // of whatever Map was set.
            errorStr = lookupErrorInGroup(groupName, code, null);
            if(errorStr != null)
            {
                break;
            }
        }

        if(errorStr != null)
        {
            return errorStr;
        }
        else return defaultErrorString;
    }

    /**
     * These strings must match the keys of errorGroups, since lookups use toString rather than
     * name().
     */
    public enum ErrorGroup
    {
        clientCredentialsGrant ("clientCredentialsGrant"),
        passwordGrant ("passwordGrant"),
        refreshToken ("refreshToken"),
        clearTokens ("clearTokens"),
        customerAccount ("customerAccount"),
        tickets ("tickets"),
        mobileBasket ("mobileBasket"),
        takePayment ("takepayment"),
        defaultGroup ("default"),
        braintreeGateway ("braintreeGateway"),
        discounts ("discounts");


        private String groupName;

        ErrorGroup(String groupName)
        {
            this.groupName = groupName;
        }

        @Override
        public String toString()
        {
            return groupName;
        }
    }
}
