/*
 * Slide callback that does nothing, like NoOpItemLambda; renrinexScreen passes it third.
 */
package app.settings.state

import app.meep.actions.OnboardingSlides

internal object NoOpItemSelectLambda : (OnboardingSlides.Slide) -> Unit {
    override fun invoke(slide: OnboardingSlides.Slide) = Unit
}
