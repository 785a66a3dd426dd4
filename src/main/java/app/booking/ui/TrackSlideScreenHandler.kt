package app.booking.ui

import app.meep.actions.OnboardingSlides
import timing.ScreenTimer

/**
 * Lambda that passes the selected slide to the screen timer.
 */
class TrackSlideScreenHandler(
    val screenHandler: ScreenTimer,
) : Function1<OnboardingSlides.Slide, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(screen: OnboardingSlides.Slide) {
        // Each selected slide is passed on to the timer unchanged, once per call.
        screenHandler.trackScreen(screen)
        return
    }
}
