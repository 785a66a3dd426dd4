/*
 * Builds BookingActiveZoneHolder from a ZoneRepository and a UserProfileStore resolved from the
 * scope; parameters are never read.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import app.parking.usecase.BookingActiveZoneHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ZoneRepository

object StoreServiceFactory : Function2<Scope, ParametersHolder, BookingActiveZoneHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BookingActiveZoneHolder {
        val zoneRepository: ZoneRepository = scope.get()
        val userProfileStore: UserProfileStore = scope.get()
        // The store goes in first and the repository second, the reverse of the lookup order
        // above.
        return BookingActiveZoneHolder(
            userProfileStore,
            zoneRepository,
        )
    }
}
