package app.meep.actions

/**
 * Where the onboarding slides and the start's status check come from; implemented here (EmptyStatusSource) and by
 * app.onboarding.di.OnboardingRepositoryImpl, so it cannot be sealed.
 */
interface StatusSource {
  val state: OnboardingSlides

  suspend fun checkStatus(): Boolean
}
