/*
 * Wraps an itinerary String identifier in a Serializable inline class, kept type-distinct from
 * plain strings.
 */
package app.meep.domain.models.itinerary

import java.io.Serializable

@JvmInline
value class ItineraryId(val value: String) : Serializable
