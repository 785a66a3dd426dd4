/*
 * Times onboarding slides: each trackScreen call reports how long the previous slide was shown,
 * then starts timing the given slide.
 */
package timing

import app.meep.actions.OnboardingSlides
import app.tracking.events.Tracker
import app.tracking.events.WalkthroughSlideTime
import java.time.Instant
import screentime.ScreenTimeCounter

class ScreenTimer(val clock: Tracker) {
    internal var currentSpan: ScreenTimeCounter? = null

    fun trackScreen(screen: OnboardingSlides.Slide) {
        val span: ScreenTimeCounter? = currentSpan
        if (span != null) {
            // A startMillis of zero marks a span already reported, so a slide is reported once; a
            // start of 1000 ms read at 4000 ms sends 3000.
            if (span.startMillis != 0L) {
                span.analytics.trackScreenDuration(span.screen, Instant.now().toEpochMilli() - span.startMillis)
                span.startMillis = 0L
            }
        }
        val walkthroughSlideTime = WalkthroughSlideTime(screen.name)
        val newSpan = ScreenTimeCounter(walkthroughSlideTime, clock)
        // Any start time the new counter already holds is reported before timing restarts from
        // now.
        if (newSpan.startMillis != 0L) {
            clock.trackScreenDuration(walkthroughSlideTime, Instant.now().toEpochMilli() - newSpan.startMillis)
            newSpan.startMillis = 0L
        }
        newSpan.startMillis = Instant.now().toEpochMilli()
        currentSpan = newSpan
    }
}
