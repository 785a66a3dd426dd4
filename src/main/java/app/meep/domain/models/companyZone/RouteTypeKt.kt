/*
 * Maps the codes 201, 202 and 204 to InterUrban, and every other code, null included, to Urban.
 */
@file:JvmName("RouteTypeKt")

package app.meep.domain.models.companyZone

fun Int?.toDomain() =
    when(this) {
        201,
        202,
        204 -> RouteType.InterUrban
        else -> RouteType.Urban
    }
