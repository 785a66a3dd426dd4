/*
 * Builds a Retrofit client for CommonApi against a local back end and checks that getZones gives
 * the seeded Madrid zone, parsed. The client is put together by hand from the signup-origin
 * interceptor, the scalar and Moshi converters and the Resource call adapter, so the zone JSON
 * goes through exactly the adapters listed in the builder.
 */
package remote.api

import app.meep.domain.common.state.Resource
import app.network2.SignupOriginInterceptor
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.create

/** Reads the zones from the local back end through the app's OkHttp interceptor, converters and call adapter. */
@RunWith(RobolectricTestRunner::class)
class CommonApiTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own back end.
     */
    private val backend = LocalBackend.start()

    /**
     * Stops the server after each test, so it does not outlive the test that started it.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun zonesAreParsedIntoNetworkZones() = runBlocking {
        // Built as ApiClientDefinition builds the app's clients.
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(SignupOriginInterceptor()).build())
            .baseUrl(backend.url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(
                // The adapters app.remote.json.MoshiFactory adds, in its order (the optional coordinate one aside).
                Moshi.Builder().add(KotlinJsonAdapterFactory()).add(InstantAdapter()).add(LocalDateAdapter())
                    .add(LocalDateTimeAdapter()).add(OffsetDateTimeAdapter()).add(ErrorCodeAdapter()).build()
            ))
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build()
            .create<CommonApi>()

        val zones = api.getZones()

        // The cast throws a ClassCastException if the call gave anything but a success, which
        // fails the test with that error.
        val zone = (zones as Resource.Success).data.first()
        assertEquals("MADRID", zone.name)
        // A delta of 0.0 demands the exact double read from the JSON, and mapCenter!! fails the
        // test if the zone has no map center.
        assertEquals(40.4149011, zone.mapCenter!!.lat, 0.0)
    }
}
