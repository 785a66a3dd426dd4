/*
 * Extended event whose name embeds the screen name, so intro gives walkthrough_slide_intro_time.
 */
package app.tracking.events

data class WalkthroughSlideTime(val screenName: String) : Tracker.ExtendedEvent(
    name = "walkthrough_slide_${screenName}_time"
) {
    override fun toString(): String = "SlideTime(screenName=$screenName)"
}
