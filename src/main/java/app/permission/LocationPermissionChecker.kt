/*
 * Reports readiness when a location permission is granted and enablement from the notification
 * permission. It also offers a polling flow whose values come from the location check, not from
 * isEnabled.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.readiness.ReadinessState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class LocationPermissionChecker(
    val context: Context,
) : ReadinessState {

    override fun isReady(): Boolean {
        // Either coarse or fine location is enough, so granting only approximate location still
        // counts as ready.
        return LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun isEnabled(): Boolean {
        // Below Android 13 there is no runtime notification permission to check, so this branch
        // always returns true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * flow {} is cold, so each collector runs its own polling loop.
     */
    override fun observeEnabled(): Flow<Boolean> = permissionFlow

    // Polls every 2 seconds until a location permission is granted or the collector is cancelled
    private val permissionFlow = flow {
        var permissionGranted = isReady()

        // The first emission gives collectors the current state at once, before any delay.
        emit(permissionGranted)

        while (coroutineContext.isActive && !permissionGranted) {
            delay(2000)
            permissionGranted = isReady()
            // Thanks to distinctUntilChanged, repeated false results are emitted only once. After
            // the first true, the loop ends and the flow completes.
            emit(permissionGranted)
        }

    }.distinctUntilChanged()

    companion object {

        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
