package valrelor

import app.meep.reserve.ReserveService
import parking2.ParkingApi

/**
 * The ticket fetcher that `app.di.definitions3.CombinedHolderDefinition` builds over the parking API and the reserve
 * service. Written from its callers: nothing that is built calls a member, so it declares none.
 */
class TicketFetcher(parkingApi: ParkingApi, reserveService: ReserveService)
