/*
 * Wraps a raw place-type string, which toJalveNiaType turns into a place kind.
 */
package app.meep.domain.models.favourites

@JvmInline
value class JalveNiaType(val value: String)
