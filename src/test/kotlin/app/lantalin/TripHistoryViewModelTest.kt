package app.lantalin

import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.auth.AuthRepository
import app.di.definitions.Flavor
import app.meep.domain.common.state.Resource
import app.meep.login.LoginUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TripHistoryViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun aSignedInUserWithNoTripsSeesAnEmptyHistory() {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val email = "trips@example.org"
        val body = """{"email":"$email","password":"secret1"}""".toRequestBody("application/json".toMediaType())
        val url = System.getProperty(Flavor.BASE_URL_PROPERTY) + "auth/api/v1/signup"
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { assertTrue(it.isSuccessful) }
        runBlocking { assertEquals(Resource.Success(Unit), koin.get<LoginUseCase>().login(email, "secret1").toList().last()) }

        // The Trips tab's view model loads the first page of the user's reserves as the user is signed in.
        runBlocking { withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } } }
        val viewModel = koin.get<TripHistoryViewModel>()
        // It asks for its first load (on the main thread) just before it listens for the ask, which keeps no replay: the
        // main thread runs once it listens, as on a device whose main thread is busy showing the tab.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.refreshSignal.subscriptionCount.value == 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        while (viewModel.page == null && viewModel.currentState is PaymentService.Content && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertNotNull(viewModel.currentState.toString(), viewModel.page)
        assertTrue(viewModel.page!!.content.isEmpty())
        assertEquals(PaymentService.Content(emptyList(), canContinueLoad = false), viewModel.currentState)
    }
}
