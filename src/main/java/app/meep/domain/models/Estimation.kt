/*
 * Result of a fare estimation: the pre-reserve token, whether a payment method is required, and an
 * optional fare.
 */
package app.meep.domain.models

data class Estimation(
  val preReserveToken: EstimationPreReserveToken,
  val paymentMethodNeeded: Boolean,
  val fare: Fare?
)
