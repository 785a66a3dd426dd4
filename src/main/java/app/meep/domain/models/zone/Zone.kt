/*
 * Describes a service zone and decides its per-zone features by testing its id against the id
 * constants in the companion object. Each check builds a list and tests membership with equals, so
 * an id that differs in case from a constant matches nothing.
 */
package app.meep.domain.models.zone

import app.meep.domain.models.Location
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds

data class Zone(
    val id: String,
    val location: Location,
    val bounds: CoordinateBounds?,
    val placesBounds: CoordinateBounds?,
    var mapCenter: Coordinate?,
    val sponsor: Sponsor?,
    val isDefault: Boolean,
    val legalTerms: LegalTerms
) {
    /**
     * Computed from location on each access, so it follows location rather than holding its own
     * copy.
     */
    val name: String
        get() = location.name

    /**
     * True for either Barcelona id, e.g. "barcelona_aenamobility"; "Barcelona" fails because the
     * match is case-sensitive.
     */
    fun hasAenaHolaBarcelona() = id in listOf(BARCELONA, BARCELONA_AENA)
    fun hasSearchLinesFeature(): Boolean =
        id in listOf(AGADIR, ASTURIAS, GALICIA, CASTILLA_LA_MANCHA, JAEN, LEON, SEVILLA, VELEZ_MALAGA)
    fun hasJalnoRio(): Boolean =
        id in listOf(CASTILLA_LA_MANCHA, CASTRO_URDIALES, SEVILLA)
    fun hasAlsaTicket(): Boolean =
        id in listOf(JAEN)

    companion object {
        // Zone ids.
        const val AGADIR = "agadir"
        const val ALMERIA = "almeria"
        const val ASTURIAS = "asturias"
        const val BARCELONA = "barcelona"
        const val BARCELONA_AENA = "barcelona_aenamobility"
        const val CASTILLA_LA_MANCHA = "castillalamancha_clm"
        const val CASTRO_URDIALES = "castrourdiales"
        const val GALICIA = "galicia"
        const val GLOBAL = "GLOBAL"
        const val GRANADA = "granada"
        const val JAEN = "jaen"
        const val LEON = "leon"
        const val MADRID = "madrid"
        const val MEXICO_EL_BAJIO = "mexico"
        const val MURCIA = "murcia"
        const val SEVILLA = "sevilla"
        const val VELEZ_MALAGA = "velezmalaga"
    }
}
