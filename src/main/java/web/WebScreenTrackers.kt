package web

import app.tracking.events.Tracker

/**
 * The View-era web screens' analytics: each names its events by text (e.g. "menu_faq_start") and sends them through the
 * app's [Tracker]. Written from their callers (FAQsActivity, TermsAndConditionsActivity, ProfileWebViewActivity).
 */
class FaqTracker(private val tracker: Tracker) {
    fun trackEvent(name: String) = tracker.trackEvent(Tracker.Event(name))
}

class LegalTracker(private val tracker: Tracker) {
    fun trackEvent(name: String) = tracker.trackEvent(Tracker.Event(name))
}

/** The profile web page's events: a page event with its properties (as the page sends them, JSON text), and back. */
class EventTracker(private val tracker: Tracker) {
    fun track(event: String, properties: String?) =
        tracker.trackEvent(Tracker.Event(event, *listOfNotNull(properties?.let { Tracker.EventParameter("properties", it) }).toTypedArray()))

    fun trackBackPressed() = tracker.trackEvent(Tracker.Event("profile_back"))
}
