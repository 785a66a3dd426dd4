package app.booking.ui

import app.onboarding.tracking.OnboardingTracking
import kotlin.jvm.functions.Function1

/**
 * Shared no-op handler for onboarding screen click events.
 */
@Suppress("LambdaClass")
internal class ScreenClickLambda private constructor() : Function1<OnboardingTracking.Event, Unit> {

    override fun invoke(it: OnboardingTracking.Event) {
        // Do nothing
    }

    companion object {
        /**
         * Stateless, so one instance serves every call site.
         */
        val INSTANCE = ScreenClickLambda()
    }
}
