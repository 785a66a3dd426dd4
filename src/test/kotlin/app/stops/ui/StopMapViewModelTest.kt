/*
 * Signs a new user in, finds a stop through the favourite-stops search, resolves it with
 * ZoneLookup to a transit item, and hands that item to Koin's StopMapViewModel. The map's centre
 * is checked at once; its marker is checked only after the main looper has run the view model's
 * load.
 */
package app.stops.ui

import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.start.signUpAndSignIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import transit.filter.ZoneLookup

@RunWith(RobolectricTestRunner::class)
class StopMapViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun theStopMapOpensOnTheStopWithItsMarker() = runBlocking {
        signUpAndSignIn("stopmap@example.org")
        koin.get<UserProfileStore>().getProfile()
        val search = koin.get<FavouriteStopsViewModel>()
        search.loadFavouritableStops("Puerta")
        val stop = withTimeout(20_000) {
            // Only a Success with stops ends the wait, so an empty Success does not match; after
            // 20 s withTimeout throws and the test fails.
            search.state.first { it is StopsUiState.Success && it.stops.isNotEmpty() } as StopsUiState.Success
        }.stops.first()
        // Both casts throw if ZoneLookup returns anything other than a Success holding a single
        // transit item, which fails the test there.
        val item = (koin.get<ZoneLookup>().resolveVehicles(stop.id, stop.companyZoneId) as Resource.Success).data
            as MeepResource.Item.Single.Transit

        // The favourite stop's map (Koin's StopMapViewModel, with the stop) centres on it and marks it once loaded.
        val viewModel = koin.get<StopMapViewModel> { parametersOf(item) }
        // Checked before the looper is idled, so the centre must already be set from the item when
        // the view model is built.
        assertEquals(item.position, viewModel.uiStateFlow.value.defaultCenter)
        val marker = withTimeout(20_000) {
            // Each pass runs the main looper's posted work, then suspends for 50 ms so coroutines
            // on this runBlocking thread can advance.
            while (viewModel.uiStateFlow.value.markers.isEmpty()) {
                ShadowLooper.idleMainLooper()
                kotlinx.coroutines.delay(50)
            }
            // single() also fails the test if the load marks more than one marker.
            viewModel.uiStateFlow.value.markers.single()
        }
        assertEquals(item.id, (marker.source as MeepResource.Item.Single.Transit).id)
    }
}
