package app.ui.zonelist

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
class FavouriteRoutesViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun aRouteIsAddedToTheFavouritesAndRemoved() = runBlocking {
        val email = "routes@example.org"
        signUpAndSignIn(email)
        koin.get<UserProfileStore>().getProfile()

        // The add-routes screen lists the zone's routes, none of them a favourite yet.
        val viewModel = koin.get<FavouritesViewModel>()
        viewModel.refreshFavouritableRoutes()
        suspend fun routes(favourite: Boolean) = withTimeout(20_000) {
            viewModel.state.first { it is RoutesState.Success && it.routes.first().isFavourite == favourite } as RoutesState.Success
        }
        val listed = routes(favourite = false).routes
        assertEquals(listOf("1", "L1"), listed.map { it.route.shortName })

        // Its heart makes the route a favourite, and again takes it off the favourites, as the back end answers.
        viewModel.toggleFavourite(listed.first())
        assertEquals(listOf(true, false), routes(favourite = true).routes.map { it.isFavourite })
        viewModel.toggleFavourite(routes(favourite = true).routes.first())
        assertEquals(listOf(false, false), routes(favourite = false).routes.map { it.isFavourite })
    }
}
