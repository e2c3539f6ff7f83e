/*
 * Keeps UI flags, counters and last choices in one private SharedPreferences file, with typed
 * getters for reading and a nested editor for writing. A getter such as intField(key, default)
 * returns an AndroidAnnotations field handle, so callers still call get() on it, and the default
 * applies only while the key is absent. Writes go through edit(), which wraps the same
 * SharedPreferences in a UIPrefsEditor; most editor methods put one value and call apply() in a
 * single step. The reader and the editor share the key constants in the companion object, so a
 * value written by the editor is what the getter with the same key reads back.
 */
package com.brivivel.sydera.model.preferences

import android.content.Context
import android.content.SharedPreferences

import org.androidannotations.api.sharedpreferences.EditorHelper
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope

/**
 * The preferences come from the injected application context rather than an Activity. MODE_PRIVATE
 * keeps the file readable only by this app's own user id.
 */
@ApplicationScope
class UIPrefs(@ApplicationContext context: Context) :
    SharedPreferencesHelper(context.getSharedPreferences(UI_PREFS_ID, Context.MODE_PRIVATE)) {

    /**
     * The counters in this class read 0 until they are first written, so a fresh install or
     * cleared data starts every count at zero.
     */
    fun ticketPurchaseCounter() = this.intField(TICKET_PURCHASE_COUNTER, 0)

    fun appSessionsCounter() = this.intField(APP_SESSIONS_COUNTER, 0)

    fun appReviewsInCurrentSessionCounter() =
        this.intField(APP_REVIEWS_IN_CURRENT_SESSION_COUNTER, 0)

    /**
     * Defaults to true, so on a fresh install the alert is allowed until a value is stored under
     * this key.
     */
    fun canDisplayMyMissingTicketsAlert() =
        this.booleanField(CAN_DISPLAY_MY_MISSING_TICKETS_ALERT, true)

    /**
     * Stored as a Long and read back as 0L until the editor has written a value through
     * setAppReviewDismissedDate.
     */
    fun appReviewDismissedDate() =
        this.longField(APP_REVIEW_DISMISSED_DATE, 0L)

    fun showPermissionsDialog() = this.booleanField(SHOULD_SHOW_PERMISSIONS_DIALOG, true)

    fun npsReviewDialogCounter() =
        this.intField(NPS_REVIEW_COUNTER, 0)

    /**
     * Each call builds a new editor over the same SharedPreferences object. The editor's setters
     * apply at once, so no commit step is shared between calls.
     */
    fun edit() = UIPrefsEditor(sharedPreferences)

    /**
     * Reads back an empty string when nothing has been stored. This getter has no matching setter
     * in UIPrefsEditor.
     */
    fun postTownName() = this.stringField(POST_TOWN_NAME, "")

    /**
     * Stored under "last_fragment". It falls back to 0 both before the first write and after
     * clearLastViewedScreen removes the key.
     */
    fun lastViewedScreen() = this.intField(LAST_FRAGMENT, 0)

    fun lastSelectedDurationCategory() = this.stringField(LAST_SELECTED_DURATION_CATEGORY, "")

    /**
     * The method name differs from the key it reads, "last_selected_passenger_classes".
     * setPassengerCodeQuantity writes the same key.
     */
    fun passengerCodeQuantity() = this.stringField(LAST_SELECTED_PASSENGER_CLASSES, "")

    fun journeyPlannedCounter() = this.intField(JOURNEY_PLANNED_COUNTER, 0)

    fun isFirstTimeAccessToMap() = this.booleanField(IS_FIRST_TIME_ACCESS_TO_MAP, true)

    /**
     * Unlike the other first-time flags, this one defaults to false, so it reads false until
     * something writes true.
     */
    fun isFirstTimeWhenUserActivatesMoreThanOneTicket() =
        this.booleanField(IS_FIRST_TIME_WHEN_USER_ACTIVATES_MORE_THAN_ONE_TICKET, false)

    fun isShowWhatsNewDialog() = this.booleanField(IS_SHOW_WHATS_NEW, true)

    fun isUpdatedApp() = this.booleanField(IS_UPDATED_APP, true)

    /**
     * Reads 0 until a version code has been saved. No setter for this key appears in
     * UIPrefsEditor.
     */
    fun savedAppVersionCode() = this.intField(SAVED_APP_VERSION_CODE, 0)

    fun showTutorial() = this.booleanField(SHOW_TUTORIAL, true)

    fun mapScreenVisitCounter() =
        this.intField(MAP_SCREEN_VISIT_COUNTER, 0)

    fun favoritesAddedCounter() =
        this.intField(FAVOURITES_ADDED_COUNTER, 0)

    /**
     * Backed by the key "show_no_services_dialog" with a default of true. The editor method of the
     * same name writes that key, so what true means is set by the callers of both methods.
     */
    fun noServicesAdvisoryMessageWasShownInCurrentAppSession() =
        this.booleanField(SHOULD_SHOW_NO_SERVICES_ADVISORY_MESSAGE, true)

    /**
     * Works the same way as the no-services flag, using the key "show_press_and_hold_dialog" and a
     * default of true.
     */
    fun pressAndHoldAdvisoryMessageWasShownInCurrentAppSession() =
        this.booleanField(SHOULD_SHOW_PRESS_AND_HOLD_ADVISORY_MESSAGE, true)

    fun showTicketFinderOverlay() =
        this.booleanField(SHOW_TICKET_FINDER_OVERLAY, true)

    fun shouldSynchronizeFavourites() =
        this.booleanField(SHOULD_SYNC_FAVOURITES, true)

    fun shouldShowEmailAlert() = this.booleanField(SHOULD_SHOW_EMAIL_ALERT, true)

    fun showPromptToRateMyRide() =
        this.booleanField(SHOULD_PROMPT_TO_RATE_MY_RIDE, true)

    fun shouldShowMultibuyBanner() =
        this.booleanField(SHOULD_SHOW_MULTIBUY_BANNER, true)

    fun showTicketsTabOverlay() =
        this.booleanField(SHOULD_SHOW_TICKETS_TAB_OVERLAY, true)

    fun showShowTicketFiltersWalkthrough() =
        this.booleanField(SHOULD_SHOW_TICKET_FILTERS_WALKTHROUGH, true)

    /**
     * Defaults to false, unlike the surrounding walkthrough flags, which default to true.
     */
    fun appUpdateDialogLinkClicked() =
        this.booleanField(APP_UPDATE_DIALOG_LINK_CLICKED, false)

    fun showNewJPMapWalkthrough() =
        this.booleanField(SHOULD_SHOW_NEW_JP_MAP_WALKTHROUGH, true)

    fun showNewJPPromoModal() =
        this.booleanField(SHOULD_SHOW_NEW_JP_PROMO_MODAL, true)

    fun showNewJPLocationWalkthrough() =
        this.booleanField(SHOULD_SHOW_NEW_JP_LOCATION_WALKTHROUGH, true)

    fun showNewJPLocationOnMapWalkthrough() =
        this.booleanField(SHOULD_SHOW_NEW_JP_LOCATION_ON_MAP_WALKTHROUGH, true)

    fun showFollowBusWalkthrough() =
        this.booleanField(SHOULD_SHOW_FOLLOW_BUS_WALKTHROUGH, true)

    fun showTicketsTabWalkthrough() =
        this.booleanField(SHOULD_SHOW_TICKETS_TAB_WALKTHROUGH, true)

    /**
     * EditorHelper is parameterised with UIPrefsEditor itself, so put(...) on a field handle
     * returns this editor type and apply() can be chained straight after it.
     */
    class UIPrefsEditor(sharedPreferences: SharedPreferences) :
        EditorHelper<UIPrefsEditor>(sharedPreferences) {

        // The caller supplies the new total. To count up, read ticketPurchaseCounter().get(), add
        // one and pass the result here, for example 3 becomes 4.
        fun setTicketPurchaseCounter(counter: Int) {
            this.intField(TICKET_PURCHASE_COUNTER).put(counter).apply()
        }

        fun setAppSessionsCounter(counter: Int) {
            this.intField(APP_SESSIONS_COUNTER).put(counter).apply()
        }

        fun setAppReviewsInCurrentSessionCounter(counter: Int) {
            this.intField(APP_REVIEWS_IN_CURRENT_SESSION_COUNTER).put(counter).apply()
        }

        fun setAppReviewDismissedDate(date: Long) {
            this.longField(APP_REVIEW_DISMISSED_DATE).put(date).apply()
        }

        fun setShowPermissionsDialog(show: Boolean) {
            this.booleanField(SHOULD_SHOW_PERMISSIONS_DIALOG).put(show).apply()
        }

        fun setNpsReviewCounter(counter: Int) {
            this.intField(NPS_REVIEW_COUNTER).put(counter).apply()
        }

        fun setTicketsTabWalkthrough(show: Boolean) {
            this.booleanField(SHOULD_SHOW_TICKETS_TAB_WALKTHROUGH).put(show).apply()
        }

        fun setTicketsTabOverlay(show: Boolean) {
            this.booleanField(SHOULD_SHOW_TICKETS_TAB_OVERLAY).put(show).apply()
        }

        fun setLastViewedScreen(lastFragment: Int) {
            this.intField(LAST_FRAGMENT).put(lastFragment).apply()
        }

        // Deletes the key instead of writing 0, so lastViewedScreen() then reports its default of
        // 0 from an absent entry.
        fun clearLastViewedScreen() {
            this.intField(LAST_FRAGMENT).remove().apply()
        }

        // Accepts null. Putting a null string through SharedPreferences removes the key, so
        // lastSelectedDurationCategory() then returns its "" default.
        fun setLastSelectedDurationCategory(duration: String?) {
            this.stringField(LAST_SELECTED_DURATION_CATEGORY).put(duration).apply()
        }

        // Writes the key that passengerCodeQuantity() reads. A null value removes the key, the
        // same as in setLastSelectedDurationCategory.
        fun setPassengerCodeQuantity(passengerClasses: String?) {
            this.stringField(LAST_SELECTED_PASSENGER_CLASSES).put(passengerClasses).apply()
        }

        fun setJourneyPlannedCounter(counter: Int) {
            this.intField(JOURNEY_PLANNED_COUNTER).put(counter).apply()
        }


        // Unlike the setters around it, this returns the bare field handle for SHOW_TUTORIAL
        // without putting a value or applying. The caller chains put(...) and apply() itself.
        fun showTutorial() =
            this.booleanField(SHOW_TUTORIAL)

        fun setMapScreenVisitCounter(counter: Int) {
            this.intField(MAP_SCREEN_VISIT_COUNTER).put(counter).apply()
        }

        fun setFavoriteAddedCounter(counter: Int) {
            this.intField(FAVOURITES_ADDED_COUNTER).put(counter).apply()
        }

        // Stores the boolean under "show_no_services_dialog", the same key that the UIPrefs getter
        // of this name reads.
        fun noServicesAdvisoryMessageWasShownInCurrentAppSession(showAdvisoryDialog: Boolean) {
            this.booleanField(SHOULD_SHOW_NO_SERVICES_ADVISORY_MESSAGE).put(showAdvisoryDialog)
                .apply()
        }

        fun pressAndHoldAdvisoryMessageWasShownInCurrentAppSession(showAdvisoryDialog: Boolean) {
            this.booleanField(SHOULD_SHOW_PRESS_AND_HOLD_ADVISORY_MESSAGE)
                .put(showAdvisoryDialog).apply()
        }

        // Writes the flag read by shouldSynchronizeFavourites(), whose default is true.
        fun shouldSynchronizeFavourites(shouldSynchronize: Boolean) {
            this.booleanField(SHOULD_SYNC_FAVOURITES).put(shouldSynchronize).apply()
        }

        fun shouldShowEmailAlert(emailAlert: Boolean) {
            this.booleanField(SHOULD_SHOW_EMAIL_ALERT).put(emailAlert).apply()
        }

        fun showPromptToRateMyRide(showPromptToRate: Boolean) {
            this.booleanField(SHOULD_PROMPT_TO_RATE_MY_RIDE).put(showPromptToRate).apply()
        }

        fun setShowMultibuyBanner(show: Boolean) {
            this.booleanField(SHOULD_SHOW_MULTIBUY_BANNER).put(show).apply()
        }

        fun showShowTicketFiltersWalkthrough(show: Boolean) {
            this.booleanField(SHOULD_SHOW_TICKET_FILTERS_WALKTHROUGH).put(show).apply()
        }

        fun showNewJPMapWalkthrough(show: Boolean) {
            this.booleanField(SHOULD_SHOW_NEW_JP_MAP_WALKTHROUGH).put(show).apply()
        }

        fun showNewJPLocationWalkthrough(show: Boolean) {
            this.booleanField(SHOULD_SHOW_NEW_JP_LOCATION_WALKTHROUGH).put(show).apply()
        }

        fun showNewJPLocationOnMapWalkthrough(show: Boolean) {
            this.booleanField(SHOULD_SHOW_NEW_JP_LOCATION_ON_MAP_WALKTHROUGH).put(show).apply()
        }
    }

    /**
     * These strings are the key names stored on disk. Renaming one makes the getter miss the
     * values saved under the old name, so it falls back to its default. The keys mix snake_case
     * and camelCase and must be kept exactly as written.
     */
    companion object {
        /**
         * Name of the SharedPreferences file. Changing it would point every getter and setter in
         * this class at a new, empty file.
         */
        private const val UI_PREFS_ID = "com.sydera.SCApplication_UIPrefs"
        private const val LAST_FRAGMENT = "last_fragment"
        private const val TICKET_PURCHASE_COUNTER = "ticket_purchase_counter"
        private const val APP_SESSIONS_COUNTER = "app_sessions_counter"
        private const val APP_REVIEWS_IN_CURRENT_SESSION_COUNTER =
            "app_reviews_in_current_session_counter"
        private const val APP_REVIEW_DISMISSED_DATE = "app_review_dismissed_date"
        private const val SHOULD_SHOW_PERMISSIONS_DIALOG = "show_permissions_dialog"
        private const val NPS_REVIEW_COUNTER = "nps_review_counter"

        private const val LAST_SELECTED_DURATION_CATEGORY =
            "last_selected_duration_category"
        private const val LAST_SELECTED_PASSENGER_CLASSES =
            "last_selected_passenger_classes"
        private const val JOURNEY_PLANNED_COUNTER = "journey_planned_counter"
        private const val CAN_DISPLAY_MY_MISSING_TICKETS_ALERT =
            "canDisplayMyMissingTicketsAlert"

        private const val POST_TOWN_NAME = "postTownName"

        private const val IS_SHOW_WHATS_NEW = "isShowWhatsNew"
        private const val IS_UPDATED_APP = "isUpdatedApp"
        private const val SAVED_APP_VERSION_CODE = "savedAppVersionCode"
        private const val SHOW_TUTORIAL = "showTutorial"
        /**
         * The stored key says "visited" while the constant says "visit". The string value is what
         * matters on disk.
         */
        private const val MAP_SCREEN_VISIT_COUNTER = "map_screen_visited_counter"
        private const val FAVOURITES_ADDED_COUNTER = "favourites_added_counter"
        private const val IS_FIRST_TIME_ACCESS_TO_MAP = "isFirstTimeAccessToMap"
        private const val IS_FIRST_TIME_WHEN_USER_ACTIVATES_MORE_THAN_ONE_TICKET =
            "isFirstTimeWhenUserActivatesMoreThanOneTicket"
        /**
         * The constant name begins with SHOULD_SHOW, but the stored key is the shorter
         * "show_no_services_dialog".
         */
        private const val SHOULD_SHOW_NO_SERVICES_ADVISORY_MESSAGE =
            "show_no_services_dialog"
        private const val SHOULD_SHOW_PRESS_AND_HOLD_ADVISORY_MESSAGE =
            "show_press_and_hold_dialog"
        private const val SHOW_TICKET_FINDER_OVERLAY = "showTicketFinderOverlay"
        private const val SHOULD_SYNC_FAVOURITES = "should_sync_favourites"
        private const val SHOULD_SHOW_EMAIL_ALERT = "should_show_email_alert"
        private const val SHOULD_PROMPT_TO_RATE_MY_RIDE = "should_prompt_to_rate_my_ride"
        /**
         * Stored as "show_multibuy_banner", without the should_ prefix that the nearby keys use.
         */
        private const val SHOULD_SHOW_MULTIBUY_BANNER = "show_multibuy_banner"
        private const val SHOULD_SHOW_TICKET_FILTERS_WALKTHROUGH =
            "should_show_ticket_filters_walkthrough"
        private const val SHOULD_SHOW_TICKETS_TAB_WALKTHROUGH =
            "should_show_tickets_tab_walkthrough"
        private const val SHOULD_SHOW_TICKETS_TAB_OVERLAY =
            "should_show_tickets_tab_overlay"
        private const val APP_UPDATE_DIALOG_LINK_CLICKED = "appUpdateDialogLinkClicked"
        private const val SHOULD_SHOW_NEW_JP_MAP_WALKTHROUGH =
            "should_show_new_jp_map_walkthrough"
        private const val SHOULD_SHOW_NEW_JP_PROMO_MODAL =
            "should_show_new_jp_promo_modal"
        private const val SHOULD_SHOW_NEW_JP_LOCATION_WALKTHROUGH =
            "should_show_new_jp_location_walkthrough"
        private const val SHOULD_SHOW_NEW_JP_LOCATION_ON_MAP_WALKTHROUGH =
            "should_show_new_jp_location_on_map_walkthrough"
        private const val SHOULD_SHOW_FOLLOW_BUS_WALKTHROUGH =
            "should_show_follow_bus_walkthrough"

    }
}
