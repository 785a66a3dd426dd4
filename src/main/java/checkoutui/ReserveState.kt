/*
 * Sealed state hierarchy whose only case marks an expired reservation.
 */
package checkoutui

public sealed class ReserveState {

  public data object ReserveExpired : ReserveState()
}
