/*
 * Serializable enum of parking resource kinds, with UNKNOWN as a catch-all.
 */
package app.meep.domain.models.parking

import java.io.Serializable

enum class ResourceType : Serializable {

    AENA_PARKING,
    PARKING,
    UNKNOWN
}
