/*
 * A singleton selector that passes a resource's name through unchanged; the declared result allows
 * null, so callers must handle it.
 */
package app.meep.servicesupdates

import app.meep.domain.models.serviceUpdate.ServiceUpdateResource

object ResourceNameSelector : (ServiceUpdateResource) -> CharSequence? {
    override fun invoke(resource: ServiceUpdateResource): CharSequence? {
        return resource.name
    }
}
