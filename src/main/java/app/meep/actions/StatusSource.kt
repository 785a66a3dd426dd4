package app.meep.actions

/**
 * Sealed, so all implementations live in this module and a when over it is exhaustive.
 */
sealed interface StatusSource {
  val state: OnboardingSlides

  suspend fun checkStatus(): Boolean
}
