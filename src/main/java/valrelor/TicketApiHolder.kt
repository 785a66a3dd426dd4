package valrelor

import parking2.ParkingApi

/**
 * Holds the trip repository (TicketApiHolderDefinition builds it); the scooter ride's pause, resume, helmet and end
 * go through it (app.meep.tripcontrol.ReserveActionCoroutine).
 */
class TicketApiHolder(val parkingApi: ParkingApi)
