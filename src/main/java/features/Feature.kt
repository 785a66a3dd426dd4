package features

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.zone.Zone

/**
 * A feature the app's configuration turns on (its sections); which ones are on decides what the app offers.
 */
sealed interface Feature {
    /** A feature that is on whatever the zone; the configuration's sections are simple features. */
    sealed interface SimpleFeature : Feature

    /** A feature that is on where its condition holds for the selected zone (null when none is). */
    interface ZoneRuleFeature : Feature {
        fun zoneCondition(zone: Zone?): Boolean
    }

    /** A feature that is on where its condition holds for one of the user's company zones. */
    interface CompanyZoneRuleFeature : Feature {
        fun companyZoneCondition(companyZone: CompanyZone): Boolean
    }

    /** A feature that a toggle switches on. */
    enum class ToggleFeature : Feature

    /** A feature that some zones offer. */
    enum class ZoneFeature : Feature {
        TelroVik
    }

    /** The item types a section shows; the deep link resolver opens a screen only when its type is on. */
    sealed interface ItemType : SimpleFeature {
        data object FavouriteItemType : ItemType
        data object PromotionItemType : ItemType
        data object TravelCardItemType : ItemType
        data object ShowTransportModes : ItemType
    }

    /** The user profile's features. */
    sealed interface Profile : SimpleFeature {
        /** After sign-in the user's profile is copied to the notifications profile. */
        data object Sync : Profile
    }

    /** Any other section. */
    sealed interface Other : SimpleFeature {
        data class Item(val id: String?) : Other
    }
}
