package app.meep.vtc

/** Clears the owner's pending command. */
class ResetPendingLambda(
  private val owner: TripPlanViewModel,
) : suspend () -> Unit {
  /**
   * Has no suspension points; it is a suspend function only to fit the lambda type.
   */
  override suspend fun invoke() {
    owner.pendingCommand = null
  }
}
