/*
 * Maps a ticket type to the domain type, dropping its description.
 */
package app.meep.data.sourcesImpl.remote.models.notifications

import app.meep.domain.models.contactForm.NewTicketType

internal fun NetworkTicketType.toTicketType() =
    NewTicketType(
        id = id,
        name = name,
    )
