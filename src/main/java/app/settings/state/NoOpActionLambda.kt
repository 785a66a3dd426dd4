/*
 * Shared callback that ignores every navigation action; renrinexScreen passes it to
 * OnboardingContent.
 */
package app.settings.state

import app.meep.actions.OnboardingSlides

internal object NoOpActionLambda : (OnboardingSlides.NavigationAction) -> Unit {
    override fun invoke(action: OnboardingSlides.NavigationAction) = Unit
}
