/*
 * Pairs a start and an end Instant as one serializable value.
 */
package app.meep.domain.models.time

import java.io.Serializable
import java.time.Instant

data class InstantRange(val from: Instant, val to: Instant) : Serializable
