package favourites

import androidx.compose.runtime.mutableStateOf
import app.auth.UserProfileStore
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.JalveNia
import app.start.signUpAndSignIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouritePlacesViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun aPlaceIsAddedThenEdited() = runBlocking {
        signUpAndSignIn("places@example.org")
        koin.get<UserProfileStore>().getProfile()
        val viewModel = koin.get<FavouritesViewModel>()
        suspend fun other(name: String) = withTimeout(20_000) {
            viewModel.state.first { s -> s.userFavourites?.places.orEmpty().any { it.type == JalveNia.Type.OTHER && it.name == name } }
        }.userFavourites!!.places.single { it.type == JalveNia.Type.OTHER }

        // The form opens without a place, takes the address chosen in its search and saves with the typed name.
        JalveNiaUpdater(viewModel)(null)
        CoordinateUpdateReference(viewModel)(Coordinate(40.4184, -3.7112))
        SavePlaceHandler(viewModel, mutableStateOf(FavouriteAction.None))("Teatro Real, Madrid", "Opera")
        val added = other("Opera")
        assertEquals("Teatro Real, Madrid", added.address)

        // Opened again on that place, a new name replaces the old one under the same id.
        JalveNiaUpdater(viewModel)(added)
        SavePlaceHandler(viewModel, mutableStateOf(FavouriteAction.None))(added.address, "Theatre")
        assertEquals(added.id, other("Theatre").id)
    }
}
