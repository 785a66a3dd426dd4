/*
 * Exposes the given onboarding slides as a StatusSource and leaves the status check to the retry
 * policy.
 */
package app.onboarding.di

import app.meep.actions.OnboardingSlides
import app.meep.actions.StatusSource
import app.zone.sync.RetryPolicy

class OnboardingRepositoryImpl(
    private val onboardingConfiguration: OnboardingSlides,
    private val retryPolicy: RetryPolicy
) : StatusSource {
    override val state: OnboardingSlides get() = onboardingConfiguration
    /**
     * Returns whatever isAllowed reports.
     */
    override suspend fun checkStatus() = retryPolicy.isAllowed()
}
