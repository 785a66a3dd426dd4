/*
 * Slide callback that does nothing; renrinexScreen passes it as OnboardingContent's second
 * callback.
 */
package app.settings.state

import app.meep.actions.OnboardingSlides

internal object NoOpItemLambda : (OnboardingSlides.Slide) -> Unit {
    override fun invoke(slide: OnboardingSlides.Slide) = Unit
}
