package app.ui.transit

import androidx.compose.runtime.Composable
import app.logging.AppLogger
import app.meep.domain.models.companyZone.TransportType

/**
 * Maps a TransportType to its HomeController filter entry.
 */
@Composable
fun TransportType.toFilterUI(): HomeController {
        return when(this) {
                TransportType.Airplane -> HomeController.Airplane
                TransportType.BicycleSharing -> HomeController.BicycleSharing
                TransportType.Bus -> HomeController.Bus
                TransportType.BusExpress -> HomeController.BusExpress
                TransportType.CableCar -> HomeController.CableCar
                TransportType.CarSharing -> HomeController.CarSharing
                TransportType.ChargingPoint -> HomeController.ChargingPoint
                TransportType.Ferry -> HomeController.Ferry
                TransportType.Funicular -> HomeController.Funicular
                TransportType.Gamification -> HomeController.Gamification
                TransportType.LaaS -> HomeController.LaaS
                TransportType.MotoSharing -> HomeController.MotoSharing
                TransportType.OnDemand -> HomeController.OnDemand
                TransportType.Parking -> HomeController.Parking
                TransportType.Rail -> HomeController.Rail
                TransportType.Scooter -> HomeController.Scooter
                TransportType.Shuttle -> HomeController.Shuttle
                TransportType.Subway -> HomeController.Subway
                TransportType.Taxi -> HomeController.Taxi
                TransportType.TouristBus -> HomeController.TouristBus
                TransportType.Tram -> HomeController.Tram
                else -> {
                        val logger = AppLogger.instance
                        logger.debug(
                                "Unknown Transport filter $this"
                        )
                        HomeController.Unknown
                }
        }
}
