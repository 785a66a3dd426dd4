package remote.api

import app.meep.data.sourcesImpl.remote.models.auth.NetworkSignUp
import app.meep.domain.common.state.Resource
import app.stubs.backend.LocalBackend
import app.meep.data.sourcesImpl.remote.serialization.ErrorCodeAdapter
import app.meep.data.sourcesImpl.remote.serialization.InstantAdapter
import app.meep.data.sourcesImpl.remote.serialization.LocalDateAdapter
import app.meep.data.sourcesImpl.remote.serialization.LocalDateTimeAdapter
import app.meep.data.sourcesImpl.remote.serialization.OffsetDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import network.resource.ResourceCallAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.create

/** Signs up on the local back end through AuthApi, then asks OAuthApi for a token with that password and a wrong one. */
class OAuthApiTest {
    private val backend = LocalBackend.start()

    // Built as ApiClientDefinition builds the app's clients.
    private val retrofit = Retrofit.Builder()
        .client(OkHttpClient())
        .baseUrl(backend.url)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(
            // The adapters app.remote.json.MoshiFactory adds, in its order (the optional coordinate one aside).
            Moshi.Builder().add(KotlinJsonAdapterFactory()).add(InstantAdapter()).add(LocalDateAdapter())
                .add(LocalDateTimeAdapter()).add(OffsetDateTimeAdapter()).add(ErrorCodeAdapter()).build()
        ))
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
        assertTrue(refused is Resource.Failure)
    }
}
