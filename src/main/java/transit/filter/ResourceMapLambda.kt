/*
 * Maps an incoming resource state to a transit load. Loading passes through. Any other state,
 * whatever it contains, calls loadResources with null zone ids, the default filter categories and
 * the stored origin, destination and radius.
 */
package transit.filter

import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate

class ResourceMapLambda(
    private val useCase: TransitResourceLoader,
    private val origin: Coordinate,
    private val destination: Coordinate,
    private val radius: Float,
) : suspend (Resource<*, *>) -> Resource<*, *> {

    override suspend operator fun invoke(
        station: Resource<*, *>,
    ): Resource<*, *> {
        return if (station is Resource.Loading) {
            Resource.Loading
        } else {
            val categories = TransportFilterSets.defaultFilterCategories
            useCase.loadResources(null, categories, origin, destination, radius)
        }
    }
}
