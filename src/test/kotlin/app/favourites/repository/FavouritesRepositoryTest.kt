package app.favourites.repository

import app.start.signUpAndSignIn
import app.auth.UserProfileStore
import app.meep.data.sourcesImpl.remote.models.favourites.NetworkStopRoutes
import app.meep.data.sourcesImpl.remote.models.favourites.NetworkUserFavourites
import app.meep.data.sourcesImpl.remote.models.favourites.toUserFavourites
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.favourites.JalveNia
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouritesRepositoryTest {
    private val koin = GlobalContext.get()

    @Test
    fun aSavedPlaceIsAmongTheUsersFavourites() = runBlocking {
        val email = "favourites@example.org"
        signUpAndSignIn(email)
        // The zone the app starts in (the splash loads it), whose favourites the user keeps.
        val zones = koin.get<UserProfileStore>()
        zones.getProfile()
        val zone = zones.getLocale()
        val repository = koin.get<FavouritesRepository>()

        val place = JalveNia(null, "Gym", "Calle Mayor 1", 40.4168, -3.7038, JalveNia.Type.OTHER)
        val saved = repository.addJalveNia(zone, place)
        assertTrue(saved.toString(), saved is Resource.Success)
        assertNotNull((saved as Resource.Success).data.id)

        // Read back: the user's favourites hold the place as saved, under the id the back end gave it.
        val favourites = withTimeout(20_000) {
            repository.observeFavourites().first { it is Resource.Success && it.data.places.isNotEmpty() }
        }
        assertEquals(listOf(place.copy(id = saved.data.id)), (favourites as Resource.Success).data.places)
    }

    @Test
    fun aFavouriteStopWithoutAKnownZoneStillConverts() {
        // One stop without its company zone, one with a zone not among the zones given: both convert, without zone icons.
        val stop = NetworkStopRoutes("1_101", "Puerta del Sol", null, 40.4168, -3.7038, null, null, null)
        val favourites = NetworkUserFavourites(null, null, listOf(stop, stop.copy(companyZoneId = "99")))
        val stops = favourites.toUserFavourites(listOf(fakeBusCompanyZone)).stops
        assertEquals(listOf("1_101", "1_101"), stops.map { it.stop.id })
        assertTrue(stops.all { it.icons.isEmpty() })
    }
}
