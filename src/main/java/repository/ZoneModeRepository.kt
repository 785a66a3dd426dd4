package repository

/** Stores the route templates of a company's zones per company id. */
interface ZoneModeRepository {
    suspend fun loadZonesForCompany(companyId: String): Set<*>

    suspend fun saveRouteTemplates(companyId: String, routeTemplates: Set<*>)
}
