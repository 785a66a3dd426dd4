/*
 * Parameterless analytics event profile_change_image; logs print it as ChangePhoto.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent

data object ChangePhotoRoute : AnalyticsEvent("profile_change_image") {
    override fun toString(): String = "ChangePhoto"
}
