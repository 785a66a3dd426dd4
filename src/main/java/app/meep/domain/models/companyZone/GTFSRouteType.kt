/*
 * Inline wrapper around a route type number that may be null.
 */
package app.meep.domain.models.companyZone

@JvmInline
value class GTFSRouteType(val value: Int?)
