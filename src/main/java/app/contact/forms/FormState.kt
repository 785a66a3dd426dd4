/*
 * Models the screen's three outcomes and saves them as a small map, so the current outcome
 * survives state restoration.
 */
package app.contact.forms

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

sealed interface FormState {
    data object Form : FormState
    data class Success(val ticketId: String?) : FormState
    data object Failure : FormState

    companion object {
        /**
         * Only Success carries a ticket id, and the other states store null under ticketId. On
         * restore, any unknown type string becomes Failure, and a missing type fails the String
         * cast.
         */
        val Saver: Saver<FormState, Any> =
            mapSaver(
                { fs ->
                    mapOf(
                        "type" to when (fs) {
                            is Form -> "form"
                            is Success -> "success"
                            is Failure -> "failure"
                        },
                        "ticketId" to (fs as? Success)?.ticketId,
                    )
                },
                { fs ->
                    when (fs["type"] as String) {
                        "form" -> Form
                        "success" -> Success(fs["ticketId"] as String?)
                        else -> Failure
                    }
                }
            )
    }
}
