/*
 * Describes a serializable price quote: the current price, how it is charged, and optional
 * original price, unlock price, extra charges, promotion and payment methods.
 */
package app.meep.domain.models

import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.promotions.PromotionDiscount

import java.io.Serializable

data class Fare constructor(
  val price: Price,
  val type: Type,
  val originalPrice: Price?,
  val unlockPrice: Price? = null,

  val farePriceInfo: String? = null,
  val farePriceInfoAbbreviated: String? = null,

  val additionalCharges: Price? = null,
  val promotionDiscount: PromotionDiscount?,
  val providerPaymentMethods: List<PaymentMethodType> = emptyList(),
  val hasPromotionDiscount: Boolean = false
) : Serializable {

  /**
   * Computed once from price when the Fare is built, not on each read.
   */
  val isFree = price.isFree()

  /**
   * Returns null unless a promotion was applied; otherwise it yields a promotion amount from the
   * discount or the price difference.
   */
  fun getAppliedPromotion(hasAppliedPromotion: Boolean): Price? = when {
    !hasAppliedPromotion -> null
    // An Amount discount's own price wins, and price minus originalPrice is used only when that is
    // null; with no originalPrice the result is null.
    promotionDiscount is PromotionDiscount.Amount -> promotionDiscount.price ?: originalPrice?.let {
      price - it
    }
    else -> originalPrice?.let { price - it }
  }

  enum class Type : Serializable {
    FIXED,
    ESTIMATED,
    PER_KM,
    PER_MINUTE,
    PER_HOUR,
    PER_DAY,
    KWH
  }
}
