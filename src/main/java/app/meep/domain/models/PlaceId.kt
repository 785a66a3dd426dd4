/*
 * Wraps a string place identifier; the empty default means no id.
 */
package app.meep.domain.models

import java.io.Serializable

@JvmInline
value class PlaceId(val value: String = "") : Serializable
