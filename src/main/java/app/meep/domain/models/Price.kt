/*
 * Models an amount of money tagged with a currency code. Adding, subtracting, comparing and
 * building ranges all require both prices to share a currency, and throw IllegalArgumentException
 * otherwise.
 */
package app.meep.domain.models

import java.io.Serializable

data class Price(
    val currency: String,
    val value: Double,
) : Serializable, Comparable<Price> {

    operator fun plus(other: Price): Price {
        require(currency == other.currency) { "Cannot add prices with different currencies" }
        return Price(currency = currency, value = value + other.value)
    }

    operator fun minus(other: Price): Price {
        require(currency == other.currency) { "Cannot subtract prices with different currencies" }
        return Price(currency = currency, value = value - other.value)
    }

    operator fun rangeTo(other: Price): ClosedFloatingPointRange<Price> {
        require(currency == other.currency) { "Cannot create a range of prices with different currencies" }
        return ClosedPriceRange(start = this, endInclusive = other)
    }

    /**
     * Orders by value alone, so prices in different currencies cannot be compared.
     */
    override fun compareTo(other: Price): Int {
        require(currency == other.currency) { "Cannot compare prices with different currencies" }
        return value.compareTo(other.value)
    }

    companion object {
        /**
         * Converts between whole units and cents: 1234 cents divided by 100 gives 12.34.
         */
        const val CENTS_IN_CURRENCY = 100
        const val DEFAULT_CURRENCY = "EUR"
    }
}
