package onboarding

import app.meep.actions.OnboardingSlides.Slide
import timing.ScreenTimer

/**
 * Reports each shown slide to the screen timer.
 */
internal fun ScreenCallback(timer: ScreenTimer): (Slide) -> Unit = { screen ->
    timer.trackScreen(screen)
}
