package app.meep.domain.models.companyZone

/**
 * Urban is the fallback for any unlisted route code.
 */
enum class RouteType {
    Urban,
    InterUrban;
}
