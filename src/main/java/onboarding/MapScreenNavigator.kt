/*
 * Returns a slide callback that only tracks a Next event and does not touch the view model.
 */
package onboarding

import app.meep.actions.OnboardingSlides.Slide
import app.tracking.events.Tracker
import app.tracking.events.Next

internal fun MapScreenNavigator(tracker: Tracker): (Slide) -> Unit = { screen ->
    tracker.trackEvent(Next(screen.screenName))
}
