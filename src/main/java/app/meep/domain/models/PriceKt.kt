@file:JvmName("PriceKt")

package app.meep.domain.models

import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun Number.toPriceInEur() = Price(
    currency = Price.DEFAULT_CURRENCY,
    value = this.toDouble()
)

/**
 * Example: 1234 cents gives 12.34 EUR.
 */
fun Number.toPriceInEurCents() = Price(
    currency = Price.DEFAULT_CURRENCY,
    value = this.toDouble() / Price.CENTS_IN_CURRENCY
)

/**
 * Rounded to the nearest cent, so 0.29 (28.999... cents in binary floating point) gives 29 cents.
 */
val Price.valueInCents: Long
    get() = (value * Price.CENTS_IN_CURRENCY).roundToLong()

fun Price.convertToDecimalsForBackend(): String {
    // Rounded to the nearest cent, so binary floating-point error cannot drop one.
    return (value * Price.CENTS_IN_CURRENCY).roundToInt().toString()
}

val fakePrice = Price(currency = "EUR", value = 12.34)

fun Price.isFree(): Boolean {
    // Exact comparison; tiny nonzero results from arithmetic count as not free.
    return value == 0.0
}

fun ClosedFloatingPointRange<Price>.toClosedDoubleRange() = start.value..endInclusive.value
