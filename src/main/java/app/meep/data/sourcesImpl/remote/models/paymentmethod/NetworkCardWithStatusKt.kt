/*
 * Maps the network card reply to the domain CardWithStatus, converting the parts that are present
 * and keeping nulls for the rest.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.CardStatus
import app.meep.domain.models.paymentmethod.CardWithStatus

fun NetworkCardWithStatus.toCardWithStatus(): CardWithStatus = CardWithStatus(
    status = status?.toCardStatus(),
    cardData = cardData?.toCardData(),
    additionalData = additionalData?.toCardAdditionalData()
)

/**
 * Exact, case-sensitive match, so "created" or any other text yields null.
 */
private fun String.toCardStatus(): CardStatus? = when (this) {
    "CREATED" -> CardStatus.CREATED
    "SECRET_CODE_REQUIRED" -> CardStatus.SECRET_CODE_REQUIRED
    else -> null
}
