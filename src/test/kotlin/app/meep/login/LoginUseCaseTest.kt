/*
 * End-to-end test of LoginUseCase against the back end whose address is in the
 * Flavor.BASE_URL_PROPERTY system property. It first creates an account with a direct OkHttp POST
 * to the signup endpoint, then logs in through the use case taken from Koin and checks
 * AuthRepository. The steps must run in this order: WorkManager is initialised first, the account
 * must exist before any login, and the refused attempt comes before the accepted one, so the
 * stored user can only come from the successful login.
 */
package app.meep.login

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.auth.AuthRepository
import app.di.definitions.Flavor
import app.meep.domain.common.state.Resource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
class LoginUseCaseTest {
    private val koin = GlobalContext.get()

    @Test
    fun signingInStoresTheUserThatSignedUp() = runBlocking {
        // What the manifest's androidx.startup provider does on a device (the host runs no providers).
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val email = "sign.in@example.org"
        val body = """{"email":"$email","password":"secret1","name":"Ana"}""".toRequestBody("application/json".toMediaType())
        val url = System.getProperty(Flavor.BASE_URL_PROPERTY) + "auth/api/v1/signup"
        // Signup must succeed, or the later login checks would run against an account that does
        // not exist. use closes the response.
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { assertTrue(it.isSuccessful) }
        val login = koin.get<LoginUseCase>()
        val auth = koin.get<AuthRepository>()

        // A wrong password is refused.
        val refused = login.login(email, "wrong-password").toList()
        // Only the last emission must be a Failure; the whole list becomes the failure message.
        assertTrue(refused.toString(), refused.last() is Resource.Failure)

        // The right one: a token is kept and the signed-in user is stored as the back end knows them.
        val signedIn = login.login(" $email ", "secret1").toList()
        // The email is passed padded with spaces and the login still succeeds, and the stored
        // email below has no spaces. Exactly two emissions are expected: Loading, then
        // Success(Unit).
        assertEquals(listOf(Resource.Loading, Resource.Success(Unit)), signedIn)
        assertTrue(auth.isLoggedIn())
        // The name Ana appears only in the signup body, never in the login input, so it shows the
        // stored user came from the back end.
        assertEquals(email, auth.getUserInfo()?.email)
        assertEquals("Ana", auth.getUserInfo()?.name)
    }
}
