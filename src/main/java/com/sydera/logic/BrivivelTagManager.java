/*
 * Sends named tag events whose parameters merge defaults from the tags.json asset with values
 * supplied by the caller. init must run first: it creates tagManager and tracker from context and
 * fills tags from the asset, and sendTag reads tags on every call. For each event, sendTag copies
 * every non-null field of a Tag into a map keyed by field name, taking the caller's value over the
 * default. When neither tag sets a screen name, it uses the last one seen in an openScreen event.
 * Tag holds the parameters and is built through its constructors and setters or through
 * TagBuilder.
 */
package com.sydera.logic;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.a.c;
import com.google.android.gms.a.f;
import com.google.android.gms.tagmanager.d;
import com.sydera.R;
import com.sydera.utils.FileUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrivivelTagManager {
    /**
     * Must be assigned before init, which reads resources, assets and the tracker id string from
     * it.
     */
    Context context;

    /**
     * Both are created in init from context and stay null until then.
     */
    d tagManager;
    f tracker;
    /**
     * Maps each event name to its default Tag, parsed from tags.json in init. It stays null if the
     * asset could not be read, and sendTag looks every event up here.
     */
    public Map<String, Tag> tags;
    /**
     * Checked on every sendTag; when false, events are still built and logged but never handed to
     * tagManager.
     */
    Boolean enabled;
    /**
     * Last screen name from an openScreen event, used when neither the caller's Tag nor the
     * default supplies one.
     */
    private String screenName;

    private final String logTag = getClass().getCanonicalName();


    /**
     * Steps run in order: tagManager is created first, then the tags map is loaded, and the
     * tracker is created last. context must already be set, since every step reads it.
     */
    void init() {
        tagManager = d.a(context);
        // The call on tagManager with true runs only when the allow_mocks boolean resource is set.
        if (context.getResources().getBoolean(R.bool.allow_mocks)) {
            tagManager.a(true);
        }

        final String tagsJsonString = FileUtils.readAssetText("tags.json",context);
        // readAssetText returning null is the only failure branch here. The error is logged and
        // init still goes on to create the tracker.
        if (tagsJsonString != null) {
            tags = FileUtils.parseJsonMap(tagsJsonString, String.class, Tag.class);
        } else {
            Log.e(logTag,"no tags.json !");
        }

        // The tracker id comes from the tracker_id string resource, and tracker.a(true) is called
        // right after the tracker is created.
        tracker = c.a(context).a(context.getString(R.string.tracker_id));
        tracker.a(true);
    }

    /**
     * Builds a parameter map for the event named name and hands it on. Example: tags.json maps
     * login to eventType click and screenName Login, and the caller passes a Tag with only
     * eventType submit. The map becomes eventType=submit, screenName=Login. tagData may be null,
     * in which case only the defaults are used, and an unknown name only logs a warning.
     */
    public void sendTag(final String name, final Tag tagData) {
        // Runs before the name lookup, so an openScreen call updates the remembered screen name
        // even when openScreen has no entry in tags.json or the send fails later.
        if ("openScreen".equals(name) && tagData != null && tagData.getScreenName() != null) {
            screenName = tagData.getScreenName();
        }
        try {
            if (tags.containsKey(name)) {
                Tag disTag = tags.get(name);
                Map<String, Object> map = new HashMap<>();
                // values from the passed tag take precedence over the defaults from tags.json
                for (Field f : Tag.class.getDeclaredFields()) {
                    // getDeclaredFields lists only the fields declared in Tag itself, in no fixed
                    // order. Each field becomes a map key under its Java name, so renaming a Tag
                    // field renames the key that is sent. A field named serialVersionUID is left
                    // out.
                    if (!f.getName().equals("serialVersionUID")) {
                        Object value = null;
                        if (tagData != null) {
                            // f.get reads the field reflectively and can throw the checked
                            // IllegalAccessException caught below, which abandons the whole map.
                            value = f.get(tagData);
                        }
                        if (value == null) {
                            value = f.get(disTag);
                        }
                        // Fields that are null in both tags are left out of the map rather than
                        // sent as null. An empty ticketsID list is non-null and is kept.
                        if (value != null) {
                            map.put(f.getName(), value);
                        }
                    }
                }
                // Covers the case where neither tag set screenName. The remembered screenName may
                // itself be null if no openScreen with a screen name has been sent, and the
                // HashMap then holds a null value under that key.
                if (map.get("screenName") == null) {
                    //set current screenName
                    map.put("screenName", screenName);
                }
                // The map is handed to tagManager only when enabled is true. The log line below
                // runs either way, so logs also show events that were not sent.
                if (enabled) {
                    tagManager.a().a(name, map);
                }
                Log.i(logTag, "Sending tag: " + name + ", data: " +map);

            } else {
                Log.w(logTag, "no tag with such name !!!");
            }

        } catch (IllegalAccessException e) {
            // When a field read fails, nothing is sent; only a warning with the event name is
            // logged.
            Log.w(logTag, "couldn't get tag: " + name);
        }
    }

    /**
     * Both annotations have source retention and no members, so the compiler discards them and
     * nothing reads them at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TicketFilterType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginFromWhere {}

    /**
     * Parameter set for one event. Every field is public and may be null, and sendTag treats null
     * as "not given" and uses the tags.json default. A new field must also be added to the long
     * constructor, TagBuilder, build, toBuilder and both toString methods, because each lists the
     * fields by hand. sendTag picks up a new field through reflection without any change.
     */
    public static class Tag implements Serializable {
        public String eventType;
        public String screenName;
        public String userName;
        public String userSurname;
        public String email;
        public String title;
        public String agreeTerms;
        public String confirm;
        public String useMyCurrentLocation;
        public String enterLocation;
        public String skip;
        public String ticketID;
        /**
         * The only field that is not a String; sendTag puts the List object itself into the map.
         */
        public List<String> ticketsID;
        public String from;
        public String to;
        public String link;
        public String valid;
        public String filterType;
        public String selectedPaymentMethod;
        public String nativePay;
        public String method;
        public String discountType;
        public String discountCode;
        public String discountsApplied;
        public String originalPrice;
        public String revenue;
        public String fieldError;
        public String submitError;
        public String discountDescription;
        public String errorType;
        public String message;

        /**
         * Setters assign fields directly with no checks, and unlike TagBuilder's methods they
         * return nothing, so they can't be chained.
         */
        public void setAgreeTerms(String agreeTerms) {
            this.agreeTerms = agreeTerms;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public void setDiscountCode(String discountCode) {
            this.discountCode = discountCode;
        }

        public void setDiscountDescription(String discountDescription) {
            this.discountDescription = discountDescription;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public void setDiscountsApplied(String discountsApplied) {
            this.discountsApplied = discountsApplied;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnterLocation(String enterLocation) {
            this.enterLocation = enterLocation;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setFieldError(String fieldError) {
            this.fieldError = fieldError;
        }

        public void setFilterType(String filterType) {
            this.filterType = filterType;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setNativePay(String nativePay) {
            this.nativePay = nativePay;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        public void setSelectedPaymentMethod(String selectedPaymentMethod) {
            this.selectedPaymentMethod = selectedPaymentMethod;
        }

        public void setSkip(String skip) {
            this.skip = skip;
        }

        public void setSubmitError(String submitError) {
            this.submitError = submitError;
        }

        public void setTicketID(String ticketID) {
            this.ticketID = ticketID;
        }

        public void setTicketsID(List<String> ticketsID) {
            this.ticketsID = ticketsID;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setUseMyCurrentLocation(String useMyCurrentLocation) {
            this.useMyCurrentLocation = useMyCurrentLocation;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserSurname(String userSurname) {
            this.userSurname = userSurname;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        /**
         * Parameters follow Tag's field declaration order, which differs from the order in which
         * TagBuilder declares its fields. Almost all are String, so a swapped argument still
         * compiles, and build must pass them in exactly this order.
         */
        public Tag(String eventType, String screenName, String userName, String userSurname, String email,
                   String title, String agreeTerms, String confirm, String useMyCurrentLocation,
                   String enterLocation, String skip, String ticketID, List<String> ticketsID,
                   String from, String to, String link, String valid, String filterType,
                   String selectedPaymentMethod, String nativePay, String method, String discountType,
                   String discountCode, String discountsApplied, String originalPrice, String revenue,
                   String fieldError, String submitError, String discountDescription,
                   String errorType, String message) {
            this.eventType = eventType;
            this.screenName = screenName;
            this.userName = userName;
            this.userSurname = userSurname;
            this.email = email;
            this.title = title;
            this.agreeTerms = agreeTerms;
            this.confirm = confirm;
            this.useMyCurrentLocation = useMyCurrentLocation;
            this.enterLocation = enterLocation;
            this.skip = skip;
            this.ticketID = ticketID;
            this.ticketsID = ticketsID;
            this.from = from;
            this.to = to;
            this.link = link;
            this.valid = valid;
            this.filterType = filterType;
            this.selectedPaymentMethod = selectedPaymentMethod;
            this.nativePay = nativePay;
            this.method = method;
            this.discountType = discountType;
            this.discountCode = discountCode;
            this.discountsApplied = discountsApplied;
            this.originalPrice = originalPrice;
            this.revenue = revenue;
            this.fieldError = fieldError;
            this.submitError = submitError;
            this.discountDescription = discountDescription;
            this.errorType = errorType;
            this.message = message;
        }

        /**
         * Returns a fresh builder with every field null.
         */
        public static TagBuilder builder() {
            return new TagBuilder();
        }

        /**
         * Leaves every field null, so passing this Tag to sendTag sends only the tags.json
         * defaults plus the remembered screen name.
         */
        public Tag(){
        }

        @Override
        public String toString() {
            // Reads each field through its getter, so a null field prints as the text null.
            return "BrivivelTagManager.Tag(eventType=" + this.getEventType() + ", screenName=" + this.getScreenName() + ", userName=" + this.getUserName() + ", userSurname=" + this.getUserSurname() + ", email=" + this.getEmail() + ", title=" + this.getTitle() + ", agreeTerms=" + this.getAgreeTerms() + ", confirm=" + this.getConfirm() + ", useMyCurrentLocation=" + this.getUseMyCurrentLocation() + ", enterLocation=" + this.getEnterLocation() + ", skip=" + this.getSkip() + ", ticketID=" + this.getTicketID() + ", ticketsID=" + this.getTicketsID() + ", from=" + this.getFrom() + ", to=" + this.getTo() + ", link=" + this.getLink() + ", valid=" + this.getValid() + ", filterType=" + this.getFilterType() + ", selectedPaymentMethod=" + this.getSelectedPaymentMethod() + ", nativePay=" + this.getNativePay() + ", method=" + this.getMethod() + ", discountType=" + this.getDiscountType() + ", discountCode=" + this.getDiscountCode() + ", discountsApplied=" + this.getDiscountsApplied() + ", originalPrice=" + this.getOriginalPrice() + ", revenue=" + this.getRevenue() + ", fieldError=" + this.getFieldError() + ", submitError=" + this.getSubmitError() + ", discountDescription=" + this.getDiscountDescription() + ", errorType=" + this.getErrorType() + ", message=" + this.getMessage() + ")";
        }

        /**
         * Getters return the fields as stored; getTicketsID hands back the stored List itself.
         */
        public String getEventType() {
            return this.eventType;
        }

        public String getScreenName() {
            return this.screenName;
        }

        public String getUserName() {
            return this.userName;
        }

        public String getUserSurname() {
            return this.userSurname;
        }

        public String getEmail() {
            return this.email;
        }

        public String getTitle() {
            return this.title;
        }

        public String getAgreeTerms() {
            return this.agreeTerms;
        }

        public String getConfirm() {
            return this.confirm;
        }

        public String getUseMyCurrentLocation() {
            return this.useMyCurrentLocation;
        }

        public String getEnterLocation() {
            return this.enterLocation;
        }

        public String getSkip() {
            return this.skip;
        }

        public String getTicketID() {
            return this.ticketID;
        }

        public List<String> getTicketsID() {
            return this.ticketsID;
        }

        public String getFrom() {
            return this.from;
        }

        public String getTo() {
            return this.to;
        }

        public String getLink() {
            return this.link;
        }

        public String getValid() {
            return this.valid;
        }

        public String getFilterType() {
            return this.filterType;
        }

        public String getSelectedPaymentMethod() {
            return this.selectedPaymentMethod;
        }

        public String getNativePay() {
            return this.nativePay;
        }

        public String getMethod() {
            return this.method;
        }

        public String getDiscountType() {
            return this.discountType;
        }

        public String getDiscountCode() {
            return this.discountCode;
        }

        public String getDiscountsApplied() {
            return this.discountsApplied;
        }

        public String getOriginalPrice() {
            return this.originalPrice;
        }

        public String getRevenue() {
            return this.revenue;
        }

        public String getFieldError() {
            return this.fieldError;
        }

        public String getSubmitError() {
            return this.submitError;
        }

        public String getDiscountDescription() {
            return this.discountDescription;
        }

        public String getErrorType() {
            return this.errorType;
        }

        public String getMessage() {
            return this.message;
        }

        /**
         * Copies every field into a new builder, so a changed variant can be built without
         * touching this Tag. ticketsID is passed by reference, so the copy and this Tag share one
         * List.
         */
        public TagBuilder toBuilder() {
            return new TagBuilder().eventType(this.eventType).screenName(this.screenName).userName(this.userName).userSurname(this.userSurname).email(this.email).title(this.title).agreeTerms(this.agreeTerms).confirm(this.confirm).useMyCurrentLocation(this.useMyCurrentLocation).enterLocation(this.enterLocation).skip(this.skip).ticketID(this.ticketID).ticketsID(this.ticketsID).from(this.from).to(this.to).link(this.link).valid(this.valid).filterType(this.filterType).selectedPaymentMethod(this.selectedPaymentMethod).nativePay(this.nativePay).method(this.method).discountType(this.discountType).discountCode(this.discountCode).discountsApplied(this.discountsApplied).originalPrice(this.originalPrice).revenue(this.revenue).fieldError(this.fieldError).submitError(this.submitError).discountDescription(this.discountDescription).errorType(this.errorType).message(this.message);
        }


        /**
         * Collects values through chained calls that each return this, and turns them into a Tag
         * in build. Its constructor has package access, so outside com.sydera.logic a builder
         * comes only from Tag.builder or toBuilder.
         */
        public static class TagBuilder {
            /**
             * The error and message fields are declared first here, unlike in Tag. The declaration
             * order has no effect, because build names each field in the constructor's order.
             */
            private String fieldError;
            private String submitError;
            private String discountDescription;
            private String errorType;
            private String message;
            private String eventType;
            private String screenName;
            private String userName;
            private String userSurname;
            private String email;
            private String title;
            private String agreeTerms;
            private String confirm;
            private String useMyCurrentLocation;
            private String enterLocation;
            private String skip;
            private String ticketID;
            private List<String> ticketsID;
            private String from;
            private String to;
            private String link;
            private String valid;
            private String filterType;
            private String selectedPaymentMethod;
            private String nativePay;
            private String method;
            private String discountType;
            private String discountCode;
            private String discountsApplied;
            private String originalPrice;
            private String revenue;

            TagBuilder() {
            }

            /**
             * Each method overwrites the previous value, so the last call for a field wins, and
             * passing null clears it.
             */
            public TagBuilder fieldError(String fieldError) {
                this.fieldError = fieldError;
                return this;
            }

            public TagBuilder submitError(String submitError) {
                this.submitError = submitError;
                return this;
            }

            public TagBuilder discountDescription(String discountDescription) {
                this.discountDescription = discountDescription;
                return this;
            }

            public TagBuilder errorType(String errorType) {
                this.errorType = errorType;
                return this;
            }

            public TagBuilder message(String message) {
                this.message = message;
                return this;
            }

            public TagBuilder eventType(String eventType) {
                this.eventType = eventType;
                return this;
            }

            public TagBuilder screenName(String screenName) {
                this.screenName = screenName;
                return this;
            }

            public TagBuilder userName(String userName) {
                this.userName = userName;
                return this;
            }

            public TagBuilder userSurname(String userSurname) {
                this.userSurname = userSurname;
                return this;
            }

            public TagBuilder email(String email) {
                this.email = email;
                return this;
            }

            public TagBuilder title(String title) {
                this.title = title;
                return this;
            }

            public TagBuilder agreeTerms(String agreeTerms) {
                this.agreeTerms = agreeTerms;
                return this;
            }

            public TagBuilder confirm(String confirm) {
                this.confirm = confirm;
                return this;
            }

            public TagBuilder useMyCurrentLocation(String useMyCurrentLocation) {
                this.useMyCurrentLocation = useMyCurrentLocation;
                return this;
            }

            public TagBuilder enterLocation(String enterLocation) {
                this.enterLocation = enterLocation;
                return this;
            }

            public TagBuilder skip(String skip) {
                this.skip = skip;
                return this;
            }

            public TagBuilder ticketID(String ticketID) {
                this.ticketID = ticketID;
                return this;
            }

            public TagBuilder ticketsID(List<String> ticketsID) {
                this.ticketsID = ticketsID;
                return this;
            }

            public TagBuilder from(String from) {
                this.from = from;
                return this;
            }

            public TagBuilder to(String to) {
                this.to = to;
                return this;
            }

            public TagBuilder link(String link) {
                this.link = link;
                return this;
            }

            public TagBuilder valid(String valid) {
                this.valid = valid;
                return this;
            }

            public TagBuilder filterType(String filterType) {
                this.filterType = filterType;
                return this;
            }

            public TagBuilder selectedPaymentMethod(String selectedPaymentMethod) {
                this.selectedPaymentMethod = selectedPaymentMethod;
                return this;
            }

            public TagBuilder nativePay(String nativePay) {
                this.nativePay = nativePay;
                return this;
            }

            public TagBuilder method(String method) {
                this.method = method;
                return this;
            }

            public TagBuilder discountType(String discountType) {
                this.discountType = discountType;
                return this;
            }

            public TagBuilder discountCode(String discountCode) {
                this.discountCode = discountCode;
                return this;
            }

            public TagBuilder discountsApplied(String discountsApplied) {
                this.discountsApplied = discountsApplied;
                return this;
            }

            public TagBuilder originalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
                return this;
            }

            public TagBuilder revenue(String revenue) {
                this.revenue = revenue;
                return this;
            }

            /**
             * Creates a new Tag on each call from the builder's current values, so one builder can
             * produce several Tags. Later builder calls do not change Tags already built, except
             * through a shared ticketsID List.
             */
            public Tag build() {
                return new Tag(eventType, screenName, userName, userSurname, email, title, agreeTerms, confirm, useMyCurrentLocation, enterLocation, skip, ticketID, ticketsID, from, to, link, valid, filterType, selectedPaymentMethod, nativePay, method, discountType, discountCode, discountsApplied, originalPrice, revenue, fieldError, submitError, discountDescription, errorType, message);
            }

            @Override
            public String toString() {
                // Prints the builder's own fields directly, in the same order as Tag.toString.
                return "BrivivelTagManager.Tag.TagBuilder(eventType=" + eventType + ", screenName=" + screenName + ", userName=" + userName + ", userSurname=" + userSurname + ", email=" + email + ", title=" + title + ", agreeTerms=" + agreeTerms + ", confirm=" + confirm + ", useMyCurrentLocation=" + useMyCurrentLocation + ", enterLocation=" + enterLocation + ", skip=" + skip + ", ticketID=" + ticketID + ", ticketsID=" + ticketsID + ", from=" + from + ", to=" + to + ", link=" + link + ", valid=" + valid + ", filterType=" + filterType + ", selectedPaymentMethod=" + selectedPaymentMethod + ", nativePay=" + nativePay + ", method=" + method + ", discountType=" + discountType + ", discountCode=" + discountCode + ", discountsApplied=" + discountsApplied + ", originalPrice=" + originalPrice + ", revenue=" + revenue + ", fieldError=" + fieldError + ", submitError=" + submitError + ", discountDescription=" + discountDescription + ", errorType=" + errorType + ", message=" + message + ")";
            }
        }
    }

}
