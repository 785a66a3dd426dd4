/*
 * Provides one shared handler for onboarding navigation actions that does nothing. The private
 * constructor makes INSTANCE the only instance.
 */
package app.booking.ui

import app.meep.actions.OnboardingSlides
import kotlin.jvm.functions.Function1

@Suppress("LambdaClass")
internal class ScreenClickLambda private constructor() : Function1<OnboardingSlides.NavigationAction, Unit> {

    override fun invoke(it: OnboardingSlides.NavigationAction) {
        // Do nothing
    }

    companion object {
        val INSTANCE = ScreenClickLambda()
    }
}
