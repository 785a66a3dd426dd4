@file:JvmName("NetworkTopUpOptionKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.TopUpOption
import app.meep.remote.models.toDomain

/**
 * Optional prices stay null rather than defaulting, so the domain can tell "no discount" from
 * zero.
 */
internal fun NetworkTopUpOption.toDomain() =
    TopUpOption(
        name = name,
        description = description,
        extraDescription = extraDescription,
        basePrice = basePrice?.toDomain(),
        discount = discount?.toDomain(),
        finalPrice = finalPrice.toDomain()
    )
