/*
 * Maps a network ticket into a domain TravelTicket using icons and a fare supplied by the caller,
 * and every new ticket starts with isValidated false.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.domain.models.Fare
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.image.Icon
import app.meep.domain.models.reserve.TravelTicket

/**
 * numBillete feeds two fields: paymentMethodName, which becomes an empty string when null, and
 * ticketNum, which stays null.
 */
fun NetworkTravelTicket.toTravelTicket(
    companyZoneIcons: List<Icon>,
    fare: Fare
): TravelTicket = TravelTicket(
    paymentMethodName = numBillete ?: "",
    codifiedTicket = codifiedTicket,
    date = venta,
    busNumber = numBus,
    tripNumber = numViaje,
    ticketNum = numBillete,
    ticketColor = HexColor(color),
    type = type,
    companyZoneIcons = companyZoneIcons,
    fare = fare,
    isValidated = false
)
