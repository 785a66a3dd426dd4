package meltevia

import app.meep.domain.models.companyZone.CompanyZone

/**
 * Mapper that converts an index to null.
 */
internal class IndexedNullMapper(
    private val nullMapper: Function1<CompanyZone, Any?>,
    private val zones: List<CompanyZone>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The zone is looked up only to satisfy the mapper; the result is always null.
        return nullMapper(zones[index])
    }
}
