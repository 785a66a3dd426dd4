/*
 * Provides a LocationSource backed by the Play services fused location client. The client is
 * created on first use. One callback feeds availability changes into a shared flow and fixes into
 * a state flow, and it clears the fix when location becomes unavailable. A collector counter
 * starts updates when the first collector of either flow begins and removes them when the last one
 * ends. lastKnownLocation blocks: it prefers a recent cached fix and otherwise requests a fresh
 * one.
 */
package app.geocode

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import app.logging.AppLogger
import app.meep.domain.models.coordinate.Coordinate
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import location2.LocationSource

class GoogleLocationDataSource(
    private val context: Context,
    private val locationManager: LocationManager,
) : LocationSource {
    companion object {
        /**
         * Asks for fixes every 5 s, accepts them as often as every 2 s, and lets them be batched
         * for up to 5 s, at high accuracy.
         */
        private val REQUEST = LocationRequest.create().apply {
            setInterval(5_000)
            setFastestInterval(2_000)
            setMaxWaitTime(5_000)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
    }

    /**
     * Shared by both exposed flows, so one callback registration serves every collector.
     */
    private var subscriberCount = 0

    // Fused location client, created on first use
    private val fusedLocationClient: Lazy<FusedLocationProviderClient> = lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val lastLocationState = MutableStateFlow<Coordinate?>(null)
    /**
     * A one-slot buffer that drops the oldest value keeps tryEmit from failing. Without replay, a
     * new collector waits for the next availability change.
     */
    private val availabilityState = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun currentLocation() = lastLocationState.value

    private val locationCallback = object : LocationCallback() {
        // When location is unavailable, the cached coordinate is cleared. currentLocation and
        // destinationRange then report null rather than a stale fix.
        override fun onLocationAvailability(availability: LocationAvailability) {
            AppLogger.instance.logWarning("LocationGoogleServicesDataSourceImpl - onLocationAvailability")
            val isAvailable = availability.isLocationAvailable
            availabilityState.tryEmit(isAvailable)
            if (!isAvailable) {
                lastLocationState.value = null
            }
        }

        override fun onLocationResult(result: LocationResult) {
            AppLogger.instance.logWarning("LocationGoogleServicesDataSourceImpl - onLocationResult")
            // A batched result can hold several fixes, and the last one is the newest. An empty
            // list stores null.
            val location = result.locations.lastOrNull()
            lastLocationState.value = location?.let { CoordinateMapper.toCoordinate(it) }
        }
    }

    /**
     * onStart registers and onCompletion unregisters, including on cancellation, which keeps the
     * counter balanced.
     */
    override fun originRange(): Flow<Boolean> = availabilityState
        .onStart { subscribe() }
        .onCompletion { unsubscribe() }

    override fun destinationRange(): Flow<Coordinate?> = lastLocationState
        .onStart { subscribe() }
        .onCompletion { unsubscribe() }

    private fun subscribe() {
        // Only the 0 to 1 transition registers the callback. Later collectors just increment the
        // counter.
        if (subscriberCount == 0) {
            val looper = Looper.getMainLooper()
            fusedLocationClient.value.requestLocationUpdates(
                REQUEST,
                locationCallback,
                looper
            )
            AppLogger.instance.logWarning("LocationGoogleServicesDataSourceImpl - requestLocationUpdates")
        }
        subscriberCount++
        AppLogger.instance.logWarning("LocationGoogleServicesDataSourceImpl - subscribeToLocationUpdates - subscribers: $subscriberCount")
    }

    private fun unsubscribe() {
        // Removes the callback when the count drops from 1 to 0.
        if (--subscriberCount == 0) {
            fusedLocationClient.value.removeLocationUpdates(locationCallback)
            AppLogger.instance.logWarning("LocationGoogleServicesDataSourceImpl - removeLocationUpdates")
        }
        AppLogger.instance.logWarning("LocationGoogleServicesDataSourceImpl - unsubscribeFromLocationUpdates - subscribers: $subscriberCount")
    }

    override fun isLocationEnabled(): Boolean {
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    override fun lastKnownLocation(): Coordinate? {
        // Two stages. First it uses the cached fix if it is fresh; otherwise it actively requests
        // a current one. Each failure is logged and falls through to the next stage.
        try {
            // Tasks.await blocks the calling thread until the task completes and throws if called
            // on the main thread, so this method has to run off it.
            val currentLocation = Tasks.await(fusedLocationClient.value.lastLocation)
            if (currentLocation != null) {
                // Example: a fix that is 4,999 ms old is returned, while one that is 5,000 ms old
                // is skipped in favour of a fresh request.
                val isDataTooOld = System.currentTimeMillis() - currentLocation.time >= 5_000
                if (!isDataTooOld) {
                    return CoordinateMapper.toCoordinate(currentLocation)
                }
            }
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
        }
        try {
            // Passes a null cancellation token. A null result, like an exception, ends in
            // returning null.
            val currentLocation = Tasks.await(fusedLocationClient.value.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null))
            if (currentLocation != null) {
                return CoordinateMapper.toCoordinate(currentLocation)
            }
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
        }
        return null
    }
}
