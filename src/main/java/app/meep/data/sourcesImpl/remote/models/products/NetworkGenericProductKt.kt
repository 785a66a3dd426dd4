/*
 * Maps a NetworkGenericProduct to the domain GenericProduct by wrapping the id, turning absent
 * image URLs into an empty list and converting any base price.
 */
@file:JvmName("NetworkGenericProductKt")

package app.meep.data.sourcesImpl.remote.models.products

import app.meep.domain.models.products.GenericProduct
import app.meep.domain.models.products.ProductId
import app.meep.data.sourcesImpl.remote.models.fare.toPrice

fun NetworkGenericProduct.toDomain() = GenericProduct(
    id = ProductId(id),
    name = name,
    description = description,
    images = externalImagesUrls.orEmpty(),
    price = basePrice?.toPrice()
)
