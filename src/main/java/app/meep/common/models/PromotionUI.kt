/*
 * Formats promotion discounts as text with a leading minus sign.
 */
package app.meep.common.models

import app.meep.domain.models.promotions.PromotionDiscount
import java.text.DecimalFormat

/**
 * Shows up to two decimals and none when whole, so a percent of 10.0 prints as -10%.
 */
private val decimalFormatter = DecimalFormat().apply {
  maximumFractionDigits = 2
  minimumFractionDigits = 0
}

fun PromotionDiscount.toHuman(): String = when (this) {
  is PromotionDiscount.Unknown -> "-${decimalFormatter.format(value)}"
  is PromotionDiscount.Amount -> "-${price.toHuman()}"
  is PromotionDiscount.Percent -> String.format("-%s%%", decimalFormatter.format(quantity))
}
