/*
 * Groups the profile store and reserve service so they are passed together.
 */
package app.reserve.tickets

import app.auth.UserProfileStore
import app.meep.reserve.ReserveService

class ReserveDependencies(
    val tokenProvider: UserProfileStore,
    val reserveApi: ReserveService,
)
