/*
 * Maps fare types to string resources and formats fares and prices for display through
 * CurrencyFormatter.
 */
package app.meep.common.models

import android.content.Context
import androidx.annotation.StringRes
import app.meep.R
import app.meep.domain.models.Fare
import app.meep.domain.models.Price
import app.meep.format.CurrencyFormatter

@StringRes
fun Fare.Type.toHuman(): Int = when (this) {
  // Fixed and estimated fares share one string, so both render the same way.
  Fare.Type.FIXED, Fare.Type.ESTIMATED -> R.string.price_fixed
  Fare.Type.PER_DAY -> R.string.price_per_day
  Fare.Type.PER_KM -> R.string.price_per_km
  Fare.Type.PER_HOUR -> R.string.price_per_hour
  Fare.Type.PER_MINUTE -> R.string.price_per_minute
  Fare.Type.KWH -> R.string.price_per_kwh
}

/**
 * The formatted price fills the type's format string; unlike Balance, the value is not divided by
 * 100.
 */
fun Fare.toHuman(context: Context): String =
  context.getString(type.toHuman(), CurrencyFormatter.formatCurrency(price.value, price.currency))

fun Price.toHuman(): String = CurrencyFormatter.formatCurrency(value, currency)
