/*
 * Wraps an advertise identifier string in its own type, distinct from plain String.
 */
package app.meep.domain.models.advertise

import kotlin.jvm.JvmInline

@JvmInline
value class AdvertiseId(
    val id: String
)
