/*
 * Maps the network model to the domain InnerResource and fills defaults for some optional fields.
 * Missing price intervals become an empty list, a missing realtimeData becomes false, and a
 * missing image id becomes "vehicle_gen". The same image id, default included, is passed to the
 * given resolver to produce resourceIcons.
 */
@file:JvmName("NetworkInnerResourceKt")

package app.meep.data.sourcesImpl.remote.models.parking

import app.meep.data.sourcesImpl.remote.models.fare.toPriceByIntervals
import app.meep.domain.models.companyZone.toResourceType
import app.meep.domain.models.parking.InnerResource
import mapper.parseLockType
import tokens.TokenResolver

/**
 * Função de extensão para converter NetworkInnerResource em InnerResource
 */
fun NetworkInnerResource.toInnerResource(imageUrlBuilder: TokenResolver): InnerResource {
    // Each lock type string is parsed on its own, and a null lockTypes stays null rather than
    // empty. The image id fallback appears twice, so both uses must keep the same default.
    return InnerResource(
        id = this.id,
        batteryLevel = this.batteryLevel,
        helmets = this.helmets,
        licencePlate = this.licencePlate,
        lockTypes = this.lockTypes?.map { parseLockType(it) },
        model = this.model,
        priceByIntervals = this.priceByInterval?.toPriceByIntervals() ?: emptyList(),
        pricePerMinuteDriving = this.pricePerMinuteDriving,

        realtimeData = this.realtimeData ?: false,

        resourceImageId = (this.resourceImageId ?: "vehicle_gen"),

        spacesTotal = this.spacesTotal,
        range = this.range,
        resourceType = this.resourceType.toResourceType(),
        resourceIcons = imageUrlBuilder.resolve((this.resourceImageId ?: "vehicle_gen")),
        spacesAvailable = this.spacesAvailable,
    )
}
