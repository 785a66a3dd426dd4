/*
 * Fixed PriceByInterval value: fakePrice from minute 0 to 60, with a zero interval.
 */
@file:JvmName("PriceByIntervalKt")

package app.meep.domain.models.fares

import app.meep.domain.models.fakePrice

val fakePriceByInterval = PriceByInterval(
    fakePrice,
    0,
    60,
    0
)
