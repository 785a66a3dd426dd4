/*
 * Returns a slide callback that tracks a Swipe event named after the slide's screen.
 */
package onboarding

import app.meep.actions.OnboardingSlides.Slide
import app.tracking.events.Swipe
import app.tracking.events.Tracker

internal fun ListScreenNavigation(tracker: Tracker): (Slide) -> Unit = { screen ->
    tracker.trackEvent(Swipe(screen.screenName))
}
