package valrelor

import parking2.ParkingApi
import remote.api.TripManagerApi

/** The trip repository and the trip manager's API, together (PagingFactory builds it from Koin). */
class TripTicketContext(val tripRepo: ParkingApi, val ticketApi: TripManagerApi)
