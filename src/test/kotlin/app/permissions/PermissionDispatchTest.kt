/*
 * Checks how permission results map onto one of three callbacks. It first calls
 * dispatchPermissionResult directly with hand-made result maps. It then composes
 * NotificationPermissionContent, reads the request the content launched from the shadow activity,
 * and answers it with a denial through the activity. The tracker must then hold exactly one denied
 * event.
 */
package app.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.start.RecordingTracker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionDispatchTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Each callback writes a different label, so the returned string names the branch that ran.
     * The string stays empty if no callback fired.
     */
    private fun answer(permissions: Map<String, Boolean>): String {
        var answer = ""
        dispatchPermissionResult(permissions, { answer = "granted" }, { answer = "rationale" }, { answer = "denied" })
        return answer
    }

    @Test
    fun theNotificationPromptsAnswerIsGrantedOrDenied() {
        assertEquals("granted", answer(mapOf(Manifest.permission.POST_NOTIFICATIONS to true)))
        assertEquals("denied", answer(mapOf(Manifest.permission.POST_NOTIFICATIONS to false)))
        // A dismissed prompt answers nothing, which counts as denied.
        assertEquals("denied", answer(emptyMap()))
    }

    @Test
    fun theSearchesNotificationPromptDeniedIsTrackedAsDenied() {
        val tracker = RecordingTracker()
        compose.setContent { KoinContext(GlobalContext.get()) { NotificationPermissionContent(tracker) } }
        // Idling lets the content launch its permission request before the shadow activity is
        // asked for it.
        compose.waitForIdle()
        // The prompt the place search asks, answered as the user's "Don't allow" (the start's `deny` step).
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Passing the recorded request code back through onRequestPermissionsResult routes the
        // denial to the launcher that asked.
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        compose.waitForIdle()
        // The whole list is compared, so any extra event, or one under another name, fails the
        // test.
        assertEquals(listOf("push_permission_denied"), tracker.tracked)
    }
}
