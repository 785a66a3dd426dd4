/*
 * Maps the network leg fare onto the domain LegFare, using each nested model's own mapper and a
 * default where the domain needs a value.
 */
@file:JvmName("NetworkLegFareKt")

package app.meep.remote.models.itinerary

import app.meep.domain.models.itinerary.LegFare
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.remote.models.toDomain
import app.meep.remote.models.parking.toItineraryLegResource

import imageparser.RawImageParser

import java.util.concurrent.TimeUnit

/**
 * toMinutes truncates, so 90 seconds becomes 1 and 59 becomes 0. A missing bookable counts as
 * false.
 */
fun NetworkLegFare.toLegFare(rawImageParser: RawImageParser) = LegFare(
    farePrice?.toDomain(),
    preReserveToken?.let { PreReserveToken(it) },
    resource?.toItineraryLegResource(rawImageParser),
    // The network sends the waiting time in seconds; the domain keeps minutes
    expectedWaitingTime?.let(TimeUnit.SECONDS::toMinutes),
    bookable ?: false,
    availableSeat,
)
