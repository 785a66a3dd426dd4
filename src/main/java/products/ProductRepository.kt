/*
 * Fetches a generic product from FaresApi and converts the remote model into the domain
 * GenericProduct. Loading passes through unchanged, and Failure passes through with the same
 * error.
 */
package products

import app.meep.data.sourcesImpl.remote.models.products.toDomain
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.products.GenericProduct
import app.timetable.TimetableRepository
import remote.api.FaresApi

class ProductRepository(
    private val api: FaresApi,
) : TimetableRepository
{
    override suspend fun fetchProduct(query: String, filter: String): Resource<Error, GenericProduct>
    {
        val resource = api.getGenericProduct(query, filter)
        return when (resource) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                val product = resource.data.toDomain()
                if (product == null) {
                    Resource.Failure(Error.NotFound)
                } else {
                    Resource.Success(product)
                }
            }
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }
}
