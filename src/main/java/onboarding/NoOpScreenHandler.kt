package onboarding

import app.meep.actions.OnboardingSlides.NavigationAction

/**
 * Used where a NavigationAction callback is required but nothing should happen.
 */
internal val NoOpScreenHandler: (NavigationAction) -> Unit = {

}
