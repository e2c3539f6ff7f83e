/*
 * An event class with no fields, so its type alone carries the signal.
 */
package com.brivivel.sydera.events

class AskForReviewForFavouriteEvent
