/*
 * Converts a ticket into a domain TravelTicket, adding the icons and fare given by the caller.
 * numBillete becomes ticketNumber, or empty text when absent, and also ticketLabel, which stays
 * null when absent.
 */
package app.meep.remote.models.booking.reserve

import app.meep.domain.models.Fare
import app.meep.domain.models.HexColor
import app.meep.domain.models.Icon
import app.meep.domain.models.reserve.TravelTicket

fun NetworkTravelTicket.toDomain(companyZoneIcons: List<Icon>, fare: Fare): TravelTicket = TravelTicket(
    ticketNumber = numBillete.orEmpty(),
    codifiedTicket = codifiedTicket,
    emissionDate = venta,
    vehicleNumber = numBus,
    journeyNumber = numViaje,
    ticketLabel = numBillete,
    color = HexColor(color),
    operationName = type,
    ticketIcons = companyZoneIcons,
    faresPrice = fare,
)
