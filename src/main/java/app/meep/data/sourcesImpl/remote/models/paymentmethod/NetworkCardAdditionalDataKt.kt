/*
 * Copies uuid and url, in that positional order, into the domain CardAdditionalData.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.CardAdditionalData

fun NetworkCardAdditionalData.toCardAdditionalData(): CardAdditionalData =
    CardAdditionalData(uuid, url)
