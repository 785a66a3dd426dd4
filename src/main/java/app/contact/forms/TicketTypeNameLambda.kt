/*
 * A composable lambda that gives a NewTicketType's name, or an empty string for any other value.
 */
package app.contact.forms

import androidx.compose.runtime.Composable
import app.meep.domain.models.contactForm.NewTicketType

object TicketTypeNameLambda {
    val instance: @Composable (Any) -> String = {
        if (it is NewTicketType) it.name else ""
    }
}
