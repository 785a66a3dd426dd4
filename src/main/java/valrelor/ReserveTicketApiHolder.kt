package valrelor

import parking2.ParkingApi

/** Holds the trip repository that a started ride's actions go through (StorageWrapperDefinition builds it). */
class ReserveTicketApiHolder(val parkingApi: ParkingApi)
