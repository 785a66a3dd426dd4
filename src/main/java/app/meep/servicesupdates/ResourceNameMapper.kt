/*
 * A stateless singleton function that returns a service update resource's name as is, typed as a
 * nullable CharSequence.
 */
package app.meep.servicesupdates

import app.meep.domain.models.serviceUpdate.ServiceUpdateResource

object ResourceNameMapper : (ServiceUpdateResource) -> CharSequence? {
    override fun invoke(resource: ServiceUpdateResource): CharSequence? {
        return resource.name
    }
}
