package app.stops.ui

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
class FavouriteStopsViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun aFoundStopIsAddedToTheFavouritesAndRemoved() = runBlocking {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val email = "stops@example.org"
        val body = """{"email":"$email","password":"secret1"}""".toRequestBody("application/json".toMediaType())
        val url = System.getProperty(Flavor.BASE_URL_PROPERTY) + "auth/api/v1/signup"
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { assertTrue(it.isSuccessful) }
        assertEquals(Resource.Success(Unit), koin.get<LoginUseCase>().login(email, "secret1").toList().last())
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
