/*
 * Copies name and url into the domain Icon by position, name first.
 */
package app.meep.data.sourcesImpl.remote.models.companyzone

import app.meep.domain.models.image.Icon

internal fun NetworkIcon.toIcon() = Icon(name, url)
