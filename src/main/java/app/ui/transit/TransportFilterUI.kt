/*
 * Maps each transport type to a cell of the home filter grid and resolves its label and icon. The
 * label comes from string resources and the icon from the icon theme, so both calls must run
 * inside composition.
 */
package app.ui.transit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import app.meep.common.models.transport.stringResId
import app.meep.domain.models.companyZone.TransportType
import app.theme.LocalAppIconography

/**
 * A transport filter cell of the home grid: the transport type it selects, with the label and icon it shows.
 */
enum class TransportFilterUI(val type: TransportType) {
    /**
     * Each entry wraps the TransportType of the same name.
     */
    Airplane(TransportType.Airplane),
    BicycleSharing(TransportType.BicycleSharing),
    Bus(TransportType.Bus),
    BusExpress(TransportType.BusExpress),
    CableCar(TransportType.CableCar),
    CarSharing(TransportType.CarSharing),
    ChargingPoint(TransportType.ChargingPoint),
    Ferry(TransportType.Ferry),
    Funicular(TransportType.Funicular),
    Gamification(TransportType.Gamification),
    LaaS(TransportType.LaaS),
    MotoSharing(TransportType.MotoSharing),
    OnDemand(TransportType.OnDemand),
    Parking(TransportType.Parking),
    Rail(TransportType.Rail),
    Scooter(TransportType.Scooter),
    Shuttle(TransportType.Shuttle),
    Subway(TransportType.Subway),
    Taxi(TransportType.Taxi),
    TouristBus(TransportType.TouristBus),
    Tram(TransportType.Tram),
    Unknown(TransportType.Unknown);

    /**
     * The label comes from the type's stringResId, so it follows the current locale.
     */
    @Composable
    fun title(): String = stringResource(type.stringResId)

    @Composable
    fun icon(): Painter {
        val icons = LocalAppIconography.current
        // Only Airplane, BicycleSharing, CarSharing, ChargingPoint, OnDemand and Parking have
        // their own icons. Every other entry, including Bus, Subway and Unknown, falls back to the
        // generic vehicle icon.
        return when (this) {
            Airplane -> icons.airplane
            BicycleSharing -> icons.pedalBike
            CarSharing -> icons.car
            ChargingPoint -> icons.electricIcon
            OnDemand -> icons.onDemand
            Parking -> icons.parking
            else -> icons.vehicle
        }.painter()
    }
}
