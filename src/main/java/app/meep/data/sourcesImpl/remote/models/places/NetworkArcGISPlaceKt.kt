/*
 * Maps ArcGIS network models to domain models: a suggestion becomes an
 * IntermediatePlaceSearchSuggestion keyed by its magicKey, and a candidate becomes a Place.
 */
@file:JvmName("NetworkArcGISPlaceKt")

package app.meep.data.sourcesImpl.remote.models.places

import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion

/**
 * The suggestion text fills both address lines and the address field is left blank.
 */
internal fun NetworkArcGISPlace.toIntermediatePlaceSearchSuggestion(): IntermediatePlaceSearchSuggestion =
    IntermediatePlaceSearchSuggestion(
        id = magicKey,
        primaryAddress = text,
        secondaryAddress = text,
        address = ""
    )

/**
 * The candidate has no id field, so the caller supplies the magicKey used as PlaceId. Coordinate
 * takes latitude first, which is why y is passed before x.
 */
internal fun NetworkArcGISCandidate.candidateToPlace(magicKey: String): Place =
    Place(
        id = PlaceId(magicKey),
        fullAddress = attributes.longLabel,
        primaryAddress = attributes.longLabel,
        coordinate = Coordinate(location.y, location.x),
    )
