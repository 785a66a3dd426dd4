package app.di11

import app.holders2.ProfileHolder
import app.reserve.tickets.ZoneResolver
import app.settings.AppConfiguration
import app.shuttle.form.PassengerSelectionViewModel
import app.zone.sync.NotificationSyncHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import valrelor.TransportZoneFetcher
import valrelor.TransportZoneLoader
import valrelor.TripPlanner

/**
 * Implements Koin's definition function type so it can be passed directly as a viewModel
 * definition.
 */
object AppViewModelFactory : Function2<Scope, ParametersHolder, PassengerSelectionViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PassengerSelectionViewModel {
        // Null qualifier and null parameters resolve the default, unqualified binding of each
        // type.
        val appConfiguration = p1.get<AppConfiguration>(null, null)
        val notificationSyncHolder = p1.get<NotificationSyncHolder>(null, null)
        val zoneResolver = p1.get<ZoneResolver>(null, null)
        val transportZoneLoader = p1.get<TransportZoneLoader>(null, null)
        val transportZoneFetcher = p1.get<TransportZoneFetcher>(null, null)
        val tripPlanner = p1.get<TripPlanner>(null, null)
        val profileHolder = p1.get<ProfileHolder>(null, null)
        // Arguments are positional, in the constructor's order.
        return PassengerSelectionViewModel(appConfiguration, notificationSyncHolder, zoneResolver, transportZoneLoader, transportZoneFetcher, tripPlanner, profileHolder)
    }
}
