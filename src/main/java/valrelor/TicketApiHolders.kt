package valrelor

import parking2.ParkingApi

/** Holds the parking API for tickets (di/TicketApiHolderDefinition builds it; its callers name no member). */
class TicketApiHolder(val parkingApi: ParkingApi)

/** Holds the parking API for reserve tickets (StorageWrapperDefinition builds it; its callers name no member). */
class ReserveTicketApiHolder(val parkingApi: ParkingApi)
