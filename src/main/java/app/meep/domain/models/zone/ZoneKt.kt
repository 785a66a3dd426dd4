/*
 * Supplies a fixed sample Zone with every optional field null, and maps zone id strings to a
 * Theme.
 */
@file:JvmName("ZoneKt")

package app.meep.domain.models.zone

import app.meep.domain.models.fakeLocation
import app.meep.domain.models.theme.Theme

val fakeZone: Zone = Zone(
    id = "id",
    location = fakeLocation,
    bounds = null,
    placesBounds = null,
    mapCenter = null,
    sponsor = null,
    isDefault = false,
    legalTerms = LegalTerms(
        false,
        null
    )
)

/**
 * Ids with no entry fall to null and then to Theme.Default, e.g. "madrid" gets Theme.Default.
 */
val String.theme: Theme
    get() = when (this) {
        Zone.MEXICO_EL_BAJIO -> Theme.MexElBajio
        Zone.JAEN -> Theme.Jaen
        Zone.CASTRO_URDIALES -> Theme.CastroUrdiales
        Zone.SEVILLA -> Theme.Sevilla
        else -> null
    } ?: Theme.Default
