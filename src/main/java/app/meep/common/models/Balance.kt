/*
 * Pairs an amount with a currency code; toHuman divides by 100 before formatting, so 250.0 formats
 * as 2.5.
 */
package app.meep.common.models

import app.meep.format.CurrencyFormatter

data class Balance(
  val value: Double,
  val currency: String,
) {
  companion object {
    val Empty = Balance(0.0, "EUR")
  }

  fun toHuman() = CurrencyFormatter.formatCurrency(this.value / 100, this.currency)
}

val fakeBalance = Balance(250.0, "EUR")
