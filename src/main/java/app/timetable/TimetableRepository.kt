package app.timetable

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.products.GenericProduct

/** Remote products of a company zone, one by id. */
interface TimetableRepository {
    suspend fun fetchProduct(query: String, filter: String): Resource<Error, GenericProduct>
}
