package geo

import androidx.compose.runtime.Composable
import location.LocationSource
import org.koin.compose.koinInject

/** The device's location (the app's LocationSource) as the scooter ride's screen takes it. */
typealias LocationClient = LocationSource

/** The app's location source, from Koin. */
@Composable
fun rememberLocationClient(): LocationClient = koinInject()
