/*
 * Serializable data for one leg fare resource, where name and seat count may be null.
 */
package app.meep.domain.models.itinerary

import java.io.Serializable

data class LegFareResource(
    val name: String?,
    val description: String,
    val seats: Int?,
    val imageUrl: String
): Serializable
