package app.meep.servicesupdates

import app.meep.domain.models.serviceUpdate.ServiceUpdateResource

/**
 * Identical to ResourceNameSelector; both return the nullable resource name.
 */
object ResourceNameMapper : (ServiceUpdateResource) -> CharSequence? {
    override fun invoke(p1: ServiceUpdateResource): CharSequence? {
        return p1.name
    }
}
