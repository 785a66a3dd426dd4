/*
 * Picks one outcome callback for a permission-request result. The rationale check runs first, then
 * the grant check, and denial is the fallback.
 */
package app.permissions

import android.app.Activity
import app.activity.tracker.CurrentActivityTracker
import androidx.core.app.ActivityCompat

internal fun dispatchPermissionResult(
    permissions: Map<String, Boolean>,
    onGranted: () -> Unit,
    onRationale: () -> Unit,
    onDenied: () -> Unit,
) {
    // An empty result map counts as a denial.
    if (permissions.isEmpty()) return onDenied()
    val activity = CurrentActivityTracker.currentActivity
    when {
        shouldShowRationale(
            activity,
            permissions.entries,
        ) -> onRationale()

        areGranted(permissions.entries) -> onGranted()
        else -> onDenied()
    }
}

/**
 * Returns false when no activity is tracked. Otherwise it returns true only if every requested
 * permission needs a rationale.
 */
private fun shouldShowRationale(
    activity: Activity?,
    entries: Set<Map.Entry<String, Boolean>>,
): Boolean = activity != null && entries.all { ActivityCompat.shouldShowRequestPermissionRationale(activity, it.key) }

/**
 * A single granted entry is enough, so the one-entry map {POST_NOTIFICATIONS=true} counts as
 * granted.
 */
private fun areGranted(entries: Set<Map.Entry<String, Boolean>>) = entries.any { it.value }
