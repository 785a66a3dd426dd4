package app.permissions

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionDispatchTest {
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
}
