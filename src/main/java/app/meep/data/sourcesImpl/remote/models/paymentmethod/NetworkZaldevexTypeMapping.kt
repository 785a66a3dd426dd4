/*
 * Only showPin decides the domain ZaldevexType: true gives Flex, while false or null gives Card,
 * and success and showIdCard are ignored.
 */
@file:JvmName("NetworkZaldevexTypeKt")

package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.ZaldevexType

fun NetworkZaldevexType.toZaldevexType(): ZaldevexType {
    return when (showPin) {
        true -> ZaldevexType.Flex
        else -> ZaldevexType.Card
    }
}
