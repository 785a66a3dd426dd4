/*
 * Maps each transport filter category to the Android string resource used as its label, through an
 * exhaustive when expression so every category yields a resource id.
 */
package app.meep.common.models.transport

import app.meep.R
import app.meep.domain.models.companyZone.TransportFilterCategory

val TransportFilterCategory.stringResId
    get() = when (this) {
        TransportFilterCategory.BikeSharing -> R.string.biki_modes_bikeSharingName
        TransportFilterCategory.CarSharing -> R.string.biki_modes_carSharingName
        // CarPark and Parking share one label, so both filters show the same text.
        TransportFilterCategory.CarPark, TransportFilterCategory.Parking -> R.string.biki_modes_carParkName
        TransportFilterCategory.MotoSharing -> R.string.biki_modes_type2Wheeler
        TransportFilterCategory.ScooterSharing -> R.string.biki_modes_scooterSharingName
        TransportFilterCategory.OnDemand -> R.string.biki_modes_onDemandName
        TransportFilterCategory.TaxiStop -> R.string.biki_modes_taxi_stop
        TransportFilterCategory.Transit -> R.string.biki_modes_typeTransport
        TransportFilterCategory.Gamification -> R.string.biki_modes_typeGamification
        // Unknown still gets a resource id, keeping the getter total.
        TransportFilterCategory.Unknown -> R.string.biki_modes_typeError
    }
