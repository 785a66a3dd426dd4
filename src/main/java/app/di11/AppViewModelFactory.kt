/*
 * Builds a PassengerSelectionViewModel for Koin by pulling seven dependencies out of the given
 * scope and passing them to its constructor, ignoring the ParametersHolder. Each scope.get call
 * passes no qualifier and no parameters. So every dependency must resolve by type alone in that
 * scope, or the lookup fails before the view model is created.
 */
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

object AppViewModelFactory : Function2<Scope, ParametersHolder, PassengerSelectionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PassengerSelectionViewModel {
        val appConfiguration = scope.get<AppConfiguration>(null, null)
        val notificationSyncHolder = scope.get<NotificationSyncHolder>(null, null)
        val zoneResolver = scope.get<ZoneResolver>(null, null)
        val transportZoneLoader = scope.get<TransportZoneLoader>(null, null)
        val transportZoneFetcher = scope.get<TransportZoneFetcher>(null, null)
        val tripPlanner = scope.get<TripPlanner>(null, null)
        val profileHolder = scope.get<ProfileHolder>(null, null)
        // Arguments are positional, in the constructor's order.
        return PassengerSelectionViewModel(appConfiguration, notificationSyncHolder, zoneResolver, transportZoneLoader, transportZoneFetcher, tripPlanner, profileHolder)
    }
}
