/*
 * The outcomes of sending an email are success with a nullable ticket id, failure carrying an
 * Error, or LoadingFailure.
 */
package app.contact.forms

import app.meep.domain.common.state.Error

sealed interface EmailSendResult {
    data class EmailSendSuccess(val ticketId: String?) : EmailSendResult
    data class EmailSendFailed(val error: Error) : EmailSendResult
    data object LoadingFailure : EmailSendResult
}
