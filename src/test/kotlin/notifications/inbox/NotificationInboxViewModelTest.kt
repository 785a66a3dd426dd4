/*
 * Checks that NotificationInboxViewModel reports Error.Unauthorized while no user is signed in,
 * and drops the error once a user signs up and logs in. The same view model instance serves both
 * phases, so its state has to follow the session change without being rebuilt. The signup goes
 * straight to the back end at the Flavor.BASE_URL_PROPERTY system property over OkHttp, and the
 * login goes through LoginUseCase.
 */
package notifications.inbox

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.di.definitions.Flavor
import app.meep.domain.common.state.Error
import app.meep.login.LoginUseCase
import app.meep.login.SessionUseCase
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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationInboxViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun theInboxAsksForSignInUntilAUserIsSignedIn() = runBlocking {
        // WorkManager's initializer is run by hand, before Koin builds any view model.
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        koin.get<SessionUseCase>().invoke() // signed out (as the personal area's log out does)
        val signedOut = koin.get<NotificationInboxViewModel> { parametersOf("", false) }
        // Waits at most five seconds for the first state that has finished loading.
        val refused = withTimeout(5000) { signedOut.state.first { !it.isLoading } }
        assertEquals(Error.Unauthorized, refused.error)

        val email = "inbox@example.org"
        val body = """{"email":"$email","password":"secret1","name":"Ana"}""".toRequestBody("application/json".toMediaType())
        val url = System.getProperty(Flavor.BASE_URL_PROPERTY) + "auth/api/v1/signup"
        // use closes the response. A refused signup stops the test here, before the login.
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { assertTrue(it.isSuccessful) }
        // toList collects the login flow until it completes, so the login has finished before the
        // wait below starts.
        koin.get<LoginUseCase>().login(email, "secret1").toList()
        val inbox = withTimeout(5000) { signedOut.state.first { it.error == null && !it.isLoading } }
        assertEquals(null, inbox.selectedNotification)
    }
}
