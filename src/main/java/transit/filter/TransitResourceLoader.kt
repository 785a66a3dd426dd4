/*
 * Fetches map resources for an area from RouteRepository using the stored locale. When enabled, it
 * merges transit stops that lie within a small coordinate distance into groups. It then keeps only
 * the resources whose transport category appears in the requested filters. Failure and Loading
 * results pass through with no grouping or filtering. Grouping compares each transit item against
 * every entry built so far, so its cost grows with the square of the transit count.
 */
package transit.filter

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.coordinate.Coordinate
import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository
import repository.RouteRepository
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Loads map resources, groups transit items at the same position and filters them by category.
 */
class TransitResourceLoader(
    private val repository: RouteRepository,
    private val prefs: UserProfileStore,
    private val appFavouritesRepository: FavouritesRepository,
    private val groupTransitStopsByPosition: Boolean,
) {

    suspend fun loadResources(
        realTimeRequestedCompanies: List<CompanyZoneId>?,
        filters: Set<TransportFilterCategory>,
        position: Coordinate,
        positionThis: Coordinate,
        distanceMeters: Float?,
    ): Resource<Error, Set<MeepResource>> {
        // A radius of exactly zero returns an empty success without reading prefs or calling the
        // repository. A null radius is forwarded to the repository as is.
        if (distanceMeters == 0f) return Resource.Success(emptySet())

        val locale = prefs.fetchLocale()

        // The repository receives the locale, the requested companies, both coordinates and the
        // radius, in this order.
        val result = repository.findRoutes(
            locale,
            realTimeRequestedCompanies,
            position,
            positionThis,
            distanceMeters
        )

        // Failure and Loading are rebuilt rather than returned, so the result type matches
        // Resource<Error, Set<MeepResource>>.
        return when(result){
            is Resource.Failure -> Resource.Failure(result.error)
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // This is replaced by the grouped set only when grouping is on. Otherwise the
                // repository data goes straight to category filtering.
                var resources = result.data

                if(groupTransitStopsByPosition){

                    // Only Transit singles take part in grouping. Every other resource, including
                    // other singles, groups and clusters, is carried over unchanged.
                    val singleTransits = result.data.filterIsInstance<MeepResource.Item.Single.Transit>()
                    val otherResources = result.data.filter { it !is MeepResource.Item.Single.Transit }

                    val finalResources = otherResources.toMutableSet()

                    // Grouping Logic for Single Transits
                    val groupedList = mutableListOf<MeepResource.Item>()
                    // Each transit joins the first entry that has any member within epsilon.
                    // Because a group matches through any child, it can chain stops farther apart
                    // than epsilon. For example, A at 0, B at 0.000015 and C at 0.00003 latitude
                    // all end up in one group.
                    singleTransits.forEach { newItem ->
                        // Try to find an existing entry (Group or Single) to merge with
                        val existing = groupedList.find { entry ->
                            when (entry) {
                                // Group: Check all children
                                is MeepResource.Item.Group -> entry.resources.any {
                                    isSamePosition(newItem.position, it.position)
                                }
                                // Single: Check the single item
                                is MeepResource.Item.Single -> isSamePosition(newItem.position, entry.position)
                            }
                        }

                        if (existing == null) {
                            groupedList.add(newItem)
                        } else {
                            // Merge logic
                            val index = groupedList.indexOf(existing)
                            // The group takes the latest merged item's position, so it moves as
                            // stops are added. Only Transit singles and Groups are ever put in
                            // groupedList, so one of the first two branches always applies.
                            val mergedList = when (existing) {
                                is MeepResource.Item.Single.Transit -> MeepResource.Item.Group(
                                    position = newItem.position, // Use new position
                                    resources = listOf(existing, newItem)
                                )
                                is MeepResource.Item.Group -> MeepResource.Item.Group(
                                    position = newItem.position,
                                    resources = existing.resources + newItem
                                )
                                else -> null
                            }
                            mergedList?.let { groupedList[index] = it }
                        }
                    }

                    // Add grouped/single transit items to the final set
                    finalResources.addAll(groupedList.toSet())
                    // finalResources is a set, so a grouped entry equal to an existing resource
                    // collapses into one.
                    resources = finalResources
                }

                // Final filtering
                Resource.Success(resources.filter { m ->
                    when(m) {
                        is MeepResource.Cluster -> filters.contains(
                            m.companyZone.transportFilterCategory
                        )

                        is MeepResource.Item.Group -> {
                            // Groups are always treated as transit
                            filters.contains(TransportFilterCategory.Transit)
                        }
                        is MeepResource.Item.Single -> filters.contains(
                            m.companyZone.transportFilterCategory
                        )
                    }
                }.toSet())
            }
        }
    }

    /**
     * Measures planar distance on raw latitude and longitude degrees. Epsilon 0.00002 degrees is
     * about 2.2 m of latitude at 111 km per degree. The east-west distance it covers shrinks away
     * from the equator. The comparison is strict.
     */
    private fun isSamePosition(c1: Coordinate, c2: Coordinate): Boolean {
        // Approx 2 meters threshold
        val epsilon = 0.00002f
        // Example: differences of 0.000009 latitude and 0.000012 longitude give sqrt(0.81e-10 +
        // 1.44e-10) = 0.000015, which is below epsilon, so the two count as the same position.
        return sqrt((c1.lat - c2.lat).pow(2) + (c1.lon - c2.lon).pow(2)) < epsilon
    }
}
