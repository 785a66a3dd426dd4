/*
 * Sealed result with two singleton cases: no outcome, or an expired reservation.
 */
package checkoutui

public sealed class ReserveOutcome {

  public data object None : ReserveOutcome()

  public data object ReserveExpired : ReserveOutcome()
}
