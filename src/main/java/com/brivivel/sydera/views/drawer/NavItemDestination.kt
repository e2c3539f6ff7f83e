package com.brivivel.sydera.views.drawer

/**
 * Where a drawer entry leads; a NavItem carries its destination's name as its type.
 */
enum class NavItemDestination {
    MAP,
    JOURNEY_PLANNER,
    TICKETS,
    FAVOURITES,
    CONTACT_US,
    ABOUT_APP,
    TUTORIALS,
    HELP_FAQS,
    FEEDBACK,
    PURCHASE_HISTORY,
    TERMS_OF_SERVICE,
    PRIVACY_POLICY,
    LAST_UPDATES,
    RATE_MY_RIDE,
    MORE,
}
