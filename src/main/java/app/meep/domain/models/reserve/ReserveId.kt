/*
 * Wraps a Long reserve id in an inline class, so it is usually unboxed, and keeps it Serializable.
 */
package app.meep.domain.models.reserve

import java.io.Serializable

@JvmInline
value class ReserveId(val value: Long) : Serializable
