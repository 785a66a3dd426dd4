package app.stops.ui

import app.start.signUpAndSignIn
import app.auth.UserProfileStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouriteStopsViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun aFoundStopIsAddedToTheFavouritesAndRemoved() = runBlocking {
        val email = "stops@example.org"
        signUpAndSignIn(email)
        koin.get<UserProfileStore>().getProfile()

        // The add-stops screen searches from the third character on; shorter text clears the results.
        val viewModel = koin.get<FavouriteStopsViewModel>()
        suspend fun stops(favourite: Boolean) = withTimeout(20_000) {
            viewModel.state.first { it is StopsUiState.Success && it.stops.firstOrNull()?.isFavourite == favourite } as StopsUiState.Success
        }
        viewModel.loadFavouritableStops("Pu")
        assertEquals(StopsUiState.Success(emptyList()), viewModel.currentState)
        viewModel.loadFavouritableStops("Puerta")
        val found = stops(favourite = false).stops
        assertEquals("Puerta del Sol", found.first().name)

        // Its heart makes the stop a favourite, and again takes it off the favourites, as the back end answers.
        viewModel.toggleFavouriteState(found.first())
        stops(favourite = true)
        viewModel.toggleFavouriteState(viewModel.state.value.let { (it as StopsUiState.Success).stops.first() })
        assertEquals("Puerta del Sol", stops(favourite = false).stops.first().name)
    }
}
