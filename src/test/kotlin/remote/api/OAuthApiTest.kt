package remote.api

import app.meep.data.sourcesImpl.remote.models.auth.NetworkSignUp
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.remote.json.MoshiFactory
import app.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import network.resource.ResourceCallAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.create

/** Signs up on the local back end through AuthApi, then asks OAuthApi for a token with that password and a wrong one (the app's Moshi reading the refusal). */
class OAuthApiTest {
    private val backend = LocalBackend.start()

    // Built as ApiClientDefinition builds the app's clients.
    private val retrofit = Retrofit.Builder()
        .client(OkHttpClient())
        .baseUrl(backend.url)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(MoshiFactory.buildMoshi()))
        .addCallAdapterFactory(ResourceCallAdapterFactory())
        .build()

    @After
    fun stop() = backend.stop()

    @Test
    fun tokenOnlyForThePasswordSignedUpWith() = runBlocking {
        retrofit.create<AuthApi>().signUpWithData(
            NetworkSignUp(
                email = "ana@example.com", step = 1, name = "Ana", surname = "Ruiz", birthdate = null,
                password = "secret1", phoneCountryCode = "+34", phoneNumber = "600000000", gender = "F",
                identityCardType = null, identityCardNumber = null, terms = true, notificationsChannel = "EMAIL",
            )
        )
        val oauth = retrofit.create<OAuthApi>()

        val granted = oauth.loginWithPassword("Basic YXBwOg==", "ana@example.com", "secret1", "password")
        val refused = oauth.loginWithPassword("Basic YXBwOg==", "ana@example.com", "wrong-1", "password")

        assertTrue(granted is Resource.Success && granted.data.accessToken.isNotBlank())
        // The refusal is read as the back end's own error, not as an unreadable body.
        assertEquals("Wrong email or password", ((refused as Resource.Failure).error as Error.Api).message)
    }
}
