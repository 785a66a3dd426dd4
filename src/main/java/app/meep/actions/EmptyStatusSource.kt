/*
 * A StatusSource with no onboarding slides, whose status check always returns false.
 */
package app.meep.actions

object EmptyStatusSource : StatusSource {
  @JvmField
  val EmptyState =
    OnboardingSlides(emptyList())

  override val state: OnboardingSlides
    get() = EmptyState

  override suspend fun checkStatus(): Boolean {
    return false
  }
}
