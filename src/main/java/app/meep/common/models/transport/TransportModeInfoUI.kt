/*
 * Gives each transport type the string resource id for its display name, resolved by an exhaustive
 * when with no else branch.
 */
package app.meep.common.models.transport

import app.meep.R
import app.meep.domain.models.companyZone.TransportType

/**
 * Because there is no else branch, adding a TransportType value breaks compilation until it gets a
 * branch here.
 */
val TransportType.stringResId
    get() = when (this) {
        // Gamification takes its title from the treasure hunt strings, not from the modes strings
        // used by every other branch.
        TransportType.Gamification -> R.string.biki_treasureHunt_title
        TransportType.BicycleSharing -> R.string.biki_modes_bikeSharingModeName
        TransportType.Rail -> R.string.biki_modes_railModeName
        TransportType.Scooter -> R.string.biki_modes_scooterModeName
        TransportType.Shuttle -> R.string.biki_modes_shuttleModeName
        TransportType.Subway -> R.string.biki_modes_subwayModeName
        TransportType.Taxi -> R.string.biki_modes_taxiModeName
        TransportType.Tram -> R.string.biki_modes_tramModeName
        TransportType.Walking -> R.string.biki_modes_walkingModeName
        TransportType.Bus -> R.string.biki_modes_busModeName
        TransportType.BusExpress -> R.string.biki_modes_busExpressName
        TransportType.Ferry -> R.string.biki_modes_ferryModeName
        TransportType.CableCar -> R.string.biki_modes_cableCarModeName
        TransportType.Car -> R.string.biki_modes_carModeName
        TransportType.Bicycle -> R.string.biki_modes_bikeModeName
        TransportType.Airplane -> R.string.biki_modes_airplaneModeName
        TransportType.Funicular -> R.string.biki_modes_funicularModeName
        TransportType.TouristBus -> R.string.biki_modes_touristBusModeName
        TransportType.CarSharing -> R.string.biki_modes_carSharingModeName
        TransportType.ChargingPoint -> R.string.biki_modes_chargingStation
        TransportType.MotoSharing -> R.string.biki_modes_motoSharingModeName
        // Same resource as the OnDemand filter category, so the mode and its filter read alike.
        TransportType.OnDemand -> R.string.biki_modes_onDemandName
        TransportType.Parking -> R.string.biki_modes_parkingName
        TransportType.Carpooling -> R.string.biki_modes_carpoolingName
        // Unknown and LaaS both resolve to biki_modes_close; no other branch shares a resource.
        TransportType.Unknown, TransportType.LaaS -> R.string.biki_modes_close
    }
