/*
 * Renders the location button's Content with no-op callbacks except onAlreadyGranted, then taps it
 * with and without location permissions. Robolectric grants no permissions by default, so the
 * first test reaches the denied dialog. The second grants both permissions on the application's
 * shadow before composing and expects the callback instead of the dialog.
 */
package app.ui.buttons

import android.Manifest
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest {
    @get:Rule
    val compose = createComposeRule()

    private fun locationButton(onAlreadyGranted: () -> Unit) = compose.setContent {
        KoinContext(GlobalContext.get()) {
            AppThemeContent { Content(onGranted = {}, onAlreadyGranted = onAlreadyGranted, allPermissionsGranted = {}) }
        }
    }

    @Test
    fun aDeniedLocationPermissionShowsTheDeniedDialog() {
        locationButton {}
        compose.onNodeWithContentDescription("Location permission denied content description").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Permission denied title").assertExists()
    }

    @Test
    fun aGrantedLocationPermissionCentresAtOnce() {
        // Granted before locationButton composes, so both permissions are already held when the
        // button is tapped.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var centred = 0
        locationButton { centred++ }
        compose.onNodeWithContentDescription("Location permission denied content description").performClick()
        compose.waitForIdle()
        // The tap must run onAlreadyGranted exactly once, and the denied dialog must not appear.
        assertEquals(1, centred)
        compose.onNodeWithText("Permission denied title").assertDoesNotExist()
    }
}
