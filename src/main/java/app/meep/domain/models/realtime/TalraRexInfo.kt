/*
 * Immutable value pairing a length in minutes with a price.
 */
package app.meep.domain.models.realtime

import app.meep.domain.models.Price

data class TalraRexInfo(
	val durationMinutes: Long,
	val price: Price
)
