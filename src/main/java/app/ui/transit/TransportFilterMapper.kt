/*
 * Maps each domain transport type one to one to its home-grid filter entry. Any unlisted type
 * falls back to the Unknown entry, and a debug log is written. The function is marked composable,
 * so it can only be called from other composable code.
 */
package app.ui.transit

import androidx.compose.runtime.Composable
import app.logging.AppLogger
import app.meep.domain.models.companyZone.TransportType

/**
 * Maps a TransportType to its filter entry of the home grid.
 */
@Composable
fun TransportType.toFilterUI(): TransportFilterUI {
        // Because the when has an else branch, a newly added TransportType still compiles without
        // its own case and ends up in that branch.
        return when(this) {
                TransportType.Airplane -> TransportFilterUI.Airplane
                TransportType.BicycleSharing -> TransportFilterUI.BicycleSharing
                TransportType.Bus -> TransportFilterUI.Bus
                TransportType.BusExpress -> TransportFilterUI.BusExpress
                TransportType.CableCar -> TransportFilterUI.CableCar
                TransportType.CarSharing -> TransportFilterUI.CarSharing
                TransportType.ChargingPoint -> TransportFilterUI.ChargingPoint
                TransportType.Ferry -> TransportFilterUI.Ferry
                TransportType.Funicular -> TransportFilterUI.Funicular
                TransportType.Gamification -> TransportFilterUI.Gamification
                TransportType.LaaS -> TransportFilterUI.LaaS
                TransportType.MotoSharing -> TransportFilterUI.MotoSharing
                TransportType.OnDemand -> TransportFilterUI.OnDemand
                TransportType.Parking -> TransportFilterUI.Parking
                TransportType.Rail -> TransportFilterUI.Rail
                TransportType.Scooter -> TransportFilterUI.Scooter
                TransportType.Shuttle -> TransportFilterUI.Shuttle
                TransportType.Subway -> TransportFilterUI.Subway
                TransportType.Taxi -> TransportFilterUI.Taxi
                TransportType.TouristBus -> TransportFilterUI.TouristBus
                TransportType.Tram -> TransportFilterUI.Tram
                else -> {
                        // This branch is reached for TransportType.Unknown and for any type not
                        // listed above. The type is logged at debug level and mapped to
                        // TransportFilterUI.Unknown instead of throwing.
                        val logger = AppLogger.instance
                        logger.debug(
                                "Unknown Transport filter $this"
                        )
                        TransportFilterUI.Unknown
                }
        }
}
