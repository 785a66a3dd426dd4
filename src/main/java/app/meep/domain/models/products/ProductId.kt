/*
 * Gives product string ids their own type, distinct from plain strings.
 */
package app.meep.domain.models.products

@JvmInline
value class ProductId(val value: String)
