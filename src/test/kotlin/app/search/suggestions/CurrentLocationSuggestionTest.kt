/*
 * Grants the location permissions, then uses reflection to reach the Geocoder inside PlaceResolver
 * and stubs its answer. It starts the current-location provider's search on an IO coroutine. While
 * that search waits, the test thread keeps simulating a fused location fix and idling the main
 * looper, so callbacks posted there run. The first non-empty list must hold a single
 * current-location suggestion with the stubbed address. That suggestion resolves to the fix's
 * latitude.
 */
package app.search.suggestions

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CurrentLocationSuggestionTest {
    @Test
    fun withLocationGrantedThePlaceSearchOffersWhereTheDeviceIs() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The device's geocoder (the app's PlaceResolver holds one) knows the address there.
        val resolver = GlobalContext.get().get<location2.PlaceResolver>()
        // This reads the private field "geocoder" by reflection. Renaming that field makes this
        // line throw NoSuchFieldException.
        val geocoder = resolver.javaClass.getDeclaredField("geocoder").apply { isAccessible = true }.get(resolver) as Geocoder
        // With setFromLocation, the shadow geocoder answers every coordinate lookup with this one
        // address.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            setAddressLine(0, "Puerta del Sol, Madrid"); latitude = 40.4169; longitude = -3.7035
        }))
        val provider = GlobalContext.get().get<CurrentLocationSearchSuggestionsProvider>()
        // The place search's first suggestion, while the device reports where it is.
        val shown = CoroutineScope(Dispatchers.IO).async { provider.search("").first { it.isNotEmpty() } }
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass sends a fresh fix stamped with the current time, so a location request
        // registered after an earlier simulation still receives one. Polling stops after 20 s.
        while (!shown.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(manager).simulateLocation(Location(LocationManager.FUSED_PROVIDER).apply {
                latitude = 40.4169; longitude = -3.7035; time = System.currentTimeMillis()
            })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // single() fails if more than one suggestion is offered.
        val suggestion = shown.await().single()
        assertEquals(SearchSuggestion.Type.CURRENT_LOCATION, suggestion.type)
        assertEquals("Puerta del Sol, Madrid", suggestion.address)
        // Picked, it is the place at the device's coordinate.
        assertEquals(40.4169, provider.resolvePlace(suggestion).coordinate.lat, 1e-6)
    }
}
