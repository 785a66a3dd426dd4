package onboarding

import app.meep.actions.OnboardingSlides.Action

/**
 * Used where an Action callback is required but nothing should happen.
 */
internal val NoOpScreenHandler: (Action) -> Unit = {

}
