/*
 * Extended event that passes the screen name as its only label, not as a parameter.
 */
package app.tracking.events

data class WalkthroughSlide(val screenName: String) : Tracker.ExtendedEvent(
    name = "walkthrough_slide",
    labels = listOf(screenName)
) {
    override fun toString(): String = "Slide(screenName=$screenName)"
}
