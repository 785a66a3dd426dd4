/*
 * Builds one shared ticket from empty strings, a black colour, no icons and a zero fixed fare; its
 * date is set when the class loads.
 */
@file:JvmName("TravelTicketKt")

package app.meep.domain.models.reserve

import app.meep.domain.models.Fare
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.toFare

import java.time.OffsetDateTime

val fakeTravelTicket = TravelTicket(
    "",
    "",
    OffsetDateTime.now(),
    "",
    "",
    "",
    HexColor.invoke("#000000"),
    "",
    listOf(),
    0.0.toFare("", Fare.Type.FIXED),
    false
)
