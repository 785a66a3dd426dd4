/*
 * Holds a product's id, name, description, images and an optional price.
 */
package app.meep.domain.models.products

import app.meep.domain.models.Price

data class GenericProduct(
    val id: ProductId,
    val name: String,
    val description: String,
    val images: List<String>,
    val price: Price?,
)
