/*
 * Lists the features a company zone can offer, checked through CompanyZone.hasFeature; it is
 * Serializable so it can sit inside the Serializable CompanyZone.
 */
package app.meep.domain.models.companyZone

import java.io.Serializable

enum class CzFeature : Serializable {
    AIR_CONDITIONING,
    CANCEL_REASON,
    CHANGE_DESTINATION,
    CHANGE_PICK_UP,
    ESTIMATED_HOUR,
    EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS,
    INTERMEDIATE_STOPS,
    MANDATORY_LOCATION_OR_STATION_ID_FOR_ENDING_TRIPS,
    MANDATORY_PARKING_PHOTO_OR_SKIP_PARKING_PHOTO_REASON,
    MASK,
    NEAR_DRIVERS,
    REALTIME,
    SCREEN_TV,
    SHARED_LOCATION,
    USB_CHARGER,
    WC_1,
    WC_2,
    WIFI,
    UNKNOWN
}
