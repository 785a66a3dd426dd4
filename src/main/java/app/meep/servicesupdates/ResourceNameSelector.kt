package app.meep.servicesupdates

import app.meep.domain.models.serviceUpdate.ServiceUpdateResource

/**
 * Picks the resource name, which may be null, for text joining.
 */
object ResourceNameSelector : (ServiceUpdateResource) -> CharSequence? {
    override fun invoke(p1: ServiceUpdateResource): CharSequence? {
        return p1.name
    }
}
