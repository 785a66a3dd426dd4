/*
 * Provides sample Fare fixtures for several charging types, and extension helpers that turn a raw
 * amount or a Price into a Fare.
 */
@file:JvmName("FareKt")

package app.meep.domain.models

import app.meep.domain.models.promotions.PromotionDiscount

/**
 * Takes its price from fakePrice, and is the only fixture here that sets an abbreviated price
 * label.
 */
val fakeFare = Fare(
  price = fakePrice,
  type = Fare.Type.FIXED,
  originalPrice = null,
  farePriceInfoAbbreviated = "regular",
  promotionDiscount = null
)

val fakeFixedFare = Fare(
  price = Price(
    currency = "EUR",
    value = 2.0
  ),
  type = Fare.Type.FIXED,
  originalPrice = null,
  promotionDiscount = null
)

val fakeEstimatedFare = Fare(
  price = Price(
    currency = "EUR",
    value = 3.2
  ),
  type = Fare.Type.ESTIMATED,
  originalPrice = null,
  promotionDiscount = null
)

val fakePerMinuteFare = Fare(
  price = Price(
    currency = "EUR",
    value = 1.5
  ),
  type = Fare.Type.PER_MINUTE,
  originalPrice = null,
  promotionDiscount = null
)

val fakePerHourFare = Fare(
  price = Price(
    currency = "EUR",
    value = 1.5
  ),
  type = Fare.Type.PER_HOUR,
  originalPrice = null,
  promotionDiscount = null
)

val fakePerDayFare = Fare(
  price = Price(
    currency = "EUR",
    value = 30.85
  ),
  type = Fare.Type.PER_DAY,
  originalPrice = null,
  promotionDiscount = null
)

/**
 * A FIXED fare whose price value is zero.
 */
val fakeTransitPassFare = Fare(
  price = Price(
    currency = "EUR",
    value = 0.0
  ),
  type = Fare.Type.FIXED,
  originalPrice = null,
  promotionDiscount = null
)

val fakeKwhFare = Fare(
  price = Price(
    currency = "EUR",
    value = .32
  ),
  type = Fare.Type.KWH,
  originalPrice = null,
  promotionDiscount = null
)

/**
 * Other Fare fields keep their defaults, so 2.5.toFare("EUR") gives a FIXED fare of 2.5 EUR with
 * no unlock price, extra charges or payment methods.
 */
fun Double.toFare(
  currencyCode: String,
  type: Fare.Type = Fare.Type.FIXED,
  originalPrice: Price? = null,
  promotionDiscount: PromotionDiscount? = null
) = Fare(
  price = this.toPrice(currencyCode),
  type = type,
  originalPrice = originalPrice,
  promotionDiscount = promotionDiscount
)

/**
 * Passes the currency code first, then the amount, which is the same order as the named Price
 * arguments above.
 */
fun Double.toPrice(currencyCode: String): Price = Price(currencyCode, this)
/**
 * Always FIXED, with no original price or promotion, so getAppliedPromotion on the result returns
 * null.
 */
fun Price.toFare(): Fare = Fare(this, Fare.Type.FIXED, originalPrice = null, promotionDiscount = null)
