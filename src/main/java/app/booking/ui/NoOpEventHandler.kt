/*
 * Accepts any onboarding slides event and does nothing, giving callers one shared default handler
 * instance.
 */
package app.booking.ui

import kotlin.jvm.functions.Function1
import app.meep.actions.OnboardingSlides

/**
 * No-op event handler for default parameter.
 */
object NoOpEventHandler : Function1<OnboardingSlides.Event, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(it: OnboardingSlides.Event) {
        return
    }
}
