/*
 * Wraps the platform LocationManager as a LocationSource. One listener writes each new fix into a
 * state flow and each provider enable or disable into a shared flow. Both exposed flows share one
 * collector counter: the first collector to start registers the listener with every provider, and
 * the last one to finish removes it. currentLocation reads the cached fix, while lastKnownLocation
 * asks the providers directly for their stored fixes.
 */
package app.geocode

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import app.logging.AppLogger
import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import location2.LocationSource

class AndroidLocationDataSource(private val locationManager: LocationManager) : LocationSource {
    companion object {
        /**
         * From API 31 only the fused provider is used. Older releases register the same listener
         * with GPS, network and passive providers, so a fix from any of them overwrites the cached
         * coordinate.
         */
        private val PROVIDERS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            listOf(LocationManager.FUSED_PROVIDER)
        else listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
    }

    /**
     * Counts active collectors across both originRange and destinationRange, so one registration
     * serves all of them.
     */
    private var subscriberCount = 0

    private val lastLocationState = MutableStateFlow<Coordinate?>(null)
    /**
     * A one-slot buffer that drops the oldest value keeps tryEmit from failing. It has no replay,
     * so a collector only sees provider changes made after it starts.
     */
    private val providerEnabledState = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Stays null until the first fix arrives; lastKnownLocation does not fill it.
     */
    override fun currentLocation() = lastLocationState.value

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            AppLogger.instance.logWarning("LocationAndroidDataSourceImpl - onLocationChanged")
            val coordinate = CoordinateMapper.toCoordinate(location)
            lastLocationState.value = coordinate
        }

        override fun onProviderDisabled(provider: String) {
            AppLogger.instance.logWarning("LocationAndroidDataSourceImpl - onProviderDisabled")
            super.onProviderDisabled(provider)
            providerEnabledState.tryEmit(false)
        }

        override fun onProviderEnabled(provider: String) {
            AppLogger.instance.logWarning("LocationAndroidDataSourceImpl - onProviderEnabled")
            super.onProviderEnabled(provider)
            providerEnabledState.tryEmit(true)
        }
    }

    /**
     * onCompletion also runs on cancellation or error, so every subscribe is matched by an
     * unsubscribe.
     */
    override fun originRange(): Flow<Boolean> = providerEnabledState
        .onStart { subscribe() }
        .onCompletion { unsubscribe() }

    override fun destinationRange(): Flow<Coordinate?> = lastLocationState
        .onStart { subscribe() }
        .onCompletion { unsubscribe() }

    private fun subscribe() {
        // Example: with the count at 0 the first collector registers the listener and the count
        // becomes 1; a second collector only raises it to 2.
        if (subscriberCount == 0) {
            PROVIDERS.forEach {
                val looper = Looper.getMainLooper()
                locationManager.requestLocationUpdates(
                    it,
                    2_000,
                    0.0f,
                    locationListener,
                    looper
                )
            }
            AppLogger.instance.logWarning("LocationAndroidDataSourceImpl - requestLocationUpdates")
        }
        subscriberCount++
        AppLogger.instance.logWarning("LocationAndroidDataSourceImpl - subscribeToLocationUpdates - subscribers: $subscriberCount")
    }

    private fun unsubscribe() {
        // Pre-decrement: going from 1 to 0 removes the listener once, for all providers at the
        // same time.
        if (--subscriberCount == 0) {
            locationManager.removeUpdates(locationListener)
            AppLogger.instance.logWarning("LocationAndroidDataSourceImpl - removeLocationUpdates")
        }
        AppLogger.instance.logWarning("LocationAndroidDataSourceImpl - unsubscribeFromLocationUpdates - subscribers: $subscriberCount")
    }

    override fun isLocationEnabled(): Boolean {
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    override fun lastKnownLocation(): Coordinate? {
        // Queries every provider, then takes the first non-null result in list order. On older
        // APIs GPS therefore wins over network, and network wins over passive. The age of the fix
        // is not checked.
        return PROVIDERS.map { locationManager.getLastKnownLocation(it) }.firstOrNull { it != null }
            ?.let { CoordinateMapper.toCoordinate(it) }
    }
}
