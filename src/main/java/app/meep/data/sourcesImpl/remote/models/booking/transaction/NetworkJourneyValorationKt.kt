/*
 * Converts the network valoration to the domain JourneyValoration, passing status through
 * ValorationStatus.from and token unchanged.
 */
@file:JvmName("NetworkJourneyValorationKt")

package app.meep.data.sourcesImpl.remote.models.booking.transaction

import app.meep.domain.models.booking.JourneyValoration
import app.meep.domain.models.booking.ValorationStatus

fun NetworkJourneyValoration.toJourneyValoration() = JourneyValoration(
    status = ValorationStatus.from(status), token = token
)
