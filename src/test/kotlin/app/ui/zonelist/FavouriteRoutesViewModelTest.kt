package app.ui.zonelist

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.auth.UserProfileStore
import app.di.definitions.Flavor
import app.meep.domain.common.state.Resource
import app.meep.login.LoginUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouriteRoutesViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun aRouteIsAddedToTheFavouritesAndRemoved() = runBlocking {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val email = "routes@example.org"
        val body = """{"email":"$email","password":"secret1"}""".toRequestBody("application/json".toMediaType())
        val url = System.getProperty(Flavor.BASE_URL_PROPERTY) + "auth/api/v1/signup"
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { assertTrue(it.isSuccessful) }
        assertEquals(Resource.Success(Unit), koin.get<LoginUseCase>().login(email, "secret1").toList().last())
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
