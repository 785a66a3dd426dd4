/*
 * Fixed PriceUI built from fakeFare, with every other field left at its default.
 */
@file:JvmName("PriceUIKt")

package app.meep.domain.models.fares

import app.meep.domain.models.fakeFare

val fakePriceUI = PriceUI(fakeFare)
