/*
 * Pushes the user id into EventLogger, Firebase Analytics and Crashlytics, and sets the selected
 * zone as an Analytics user property.
 */
package app.analytics

import app.tracking.events.ScreenTracker

class UserPropertyHandler(private val owner: EventLogger) : ScreenTracker {

    override fun setId(id: String?) {
        // A null id becomes "0" in all three places, so later events carry "0" in user_id instead
        // of "null".
        val userId = id ?: "0"
        owner.userId = userId
        owner.firebaseAnalytics?.setUserId(userId)
        owner.crashlytics?.setUserId(userId)
    }

    override fun setLabel(value: String) {
        owner.firebaseAnalytics?.setUserProperty("selected_zone", value)
    }

    override fun reset() {
        owner.logEvent(NoOpBundleAction.instance, "trigger_show_app_review")
    }
}
