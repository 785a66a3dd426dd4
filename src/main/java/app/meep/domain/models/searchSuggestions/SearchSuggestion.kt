/*
 * Models the rows a place search can show, one subclass per source. Each subclass fixes its own
 * type, so a list can be sorted or styled by Type without a type check. Every suggestion has a
 * PlaceId and an address. CurrentLocation, Recent and Place split the address into primary and
 * secondary parts, while Favourite and TransitStop keep the base defaults.
 */
package app.meep.domain.models.searchSuggestions

import app.meep.domain.models.PlaceId
import app.meep.domain.models.favourites.JalveNia

/**
 * One entry offered while searching a place, by the kind of source it comes from ([Type]).
 */
sealed class SearchSuggestion {
    abstract val id: PlaceId
    abstract val address: String
    abstract val type: Type
    /** The address's first line and the rest, where the source gives them apart; empty and null otherwise. */
    open val primaryAddress: String get() = ""
    open val secondaryAddress: String? get() = null

    /**
     * Overriding with String narrows the base String?, so this subclass's secondaryAddress is
     * never null.
     */
    data class CurrentLocation(
        override val id: PlaceId,
        override val address: String,
        override val primaryAddress: String,
        override val secondaryAddress: String,
        val googlePlaceId: String?,
    ) : SearchSuggestion() {
        /**
         * Declared in the body, not the constructor, so type is left out of the generated equals,
         * hashCode, copy and toString.
         */
        override val type = Type.CURRENT_LOCATION
    }

    /**
     * favouriteName may be null, which leaves address as the only text this suggestion holds.
     */
    data class Favourite(
        override val id: PlaceId,
        override val address: String,
        val favouriteName: String?,
        val favouriteType: JalveNia.Type,
    ) : SearchSuggestion() {
        override val type = Type.FAVOURITE
    }

    data class Recent(
        override val id: PlaceId,
        override val address: String,
        override val primaryAddress: String,
        override val secondaryAddress: String,
        val googlePlaceId: String?,
    ) : SearchSuggestion() {
        override val type = Type.RECENT
    }

    /**
     * stopNumber may be null; this class keeps no address parts of its own.
     */
    data class TransitStop(
        override val id: PlaceId,
        override val address: String,
        val stopNumber: String?,
    ) : SearchSuggestion() {
        override val type = Type.TRANSIT_STOP
    }

    data class Place(
        override val id: PlaceId,
        override val address: String,
        override val primaryAddress: String,
        override val secondaryAddress: String,
        val googlePlaceId: String?,
    ) : SearchSuggestion() {
        override val type = Type.PLACE
    }

    /**
     * The five constants match the five subclasses one to one, each subclass returning its own.
     */
    enum class Type {
        CURRENT_LOCATION,
        FAVOURITE,
        RECENT,
        TRANSIT_STOP,
        PLACE,
    }
}
