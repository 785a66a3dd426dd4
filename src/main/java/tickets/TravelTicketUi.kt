package tickets

import app.meep.domain.models.reserve.TravelTicket
import app.meep.domain.models.ticket.TicketUI
import app.util2.parseHexColor

/** The ticket screen's view of a travel ticket; a subscription shows no price. */
fun TravelTicket.toTicketUI(): TicketUI = TicketUI(
    companyZoneIcons = companyZoneIcons,
    title = type,
    paymentMethodName = paymentMethodName,
    date = date,
    number = busNumber,
    ticketNumber = ticketNum,
    price = if (isSubscription()) null else fare,
    qrInfo = codifiedTicket,
    backgroundColor = ticketColor.parseHexColor(),
    isValidated = isValidated,
)
