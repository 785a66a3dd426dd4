/*
 * Pairs a Place with its stop index as one serializable value.
 */
package app.meep.domain.models.tripplan

import app.meep.domain.models.Place

import java.io.Serializable

data class TripPlanPlace(val place: Place, val stopIndex: Int) : Serializable
