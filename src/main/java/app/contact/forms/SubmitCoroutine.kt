/*
 * Submits the current form. It marks the state as loading, reads each field's value from the
 * form's state map, packs the values into a ContactFormInfo and sends it. On success or failure it
 * clears loading and emits a result command.
 */
package app.contact.forms

import app.meep.domain.common.state.Resource
import app.meep.domain.models.contactForm.ContactFormField
import app.meep.domain.models.contactForm.ContactFormInfo
import app.meep.domain.models.contactForm.NewTicketType
import ui.formfields.EmailState
import ui.formfields.LengthLimitedTextState
import ui.formfields.OptionsState
import ui.formfields.PhoneFieldState
import ui.formfields.TextInputState
import kotlinx.coroutines.launch

fun ContactFormViewModel.submitContactForm() {
    ioCoroutineScope.launch {
        updateState {
            it.copy(isLoading = true)
        }

        // The field map is read once, after the loading flag has been set.
        val contactFormFieldState = currentState.contactFormState.fieldStates

        // A missing field, or a state of an unexpected type, gives an empty string for name and
        // email but null for the phone.
        val nameValue =
            contactFormFieldState[ContactFormField.Name]?.let {
                if (it is TextInputState) it.value.value else ""
            }
                ?: ""

        val emailValue =
            contactFormFieldState[ContactFormField.Email]?.let {
                if (it is EmailState) it.value.value else ""
            }
                ?: ""

        val phoneValue =
            contactFormFieldState[ContactFormField.PhoneNumber]?.let {
                if (it is PhoneFieldState) it.value.value else null
            }

        // Ticket type, subject and message are matched by key type rather than by key equality,
        // and the first match is taken. With none present, the ticket type is null and the subject
        // and message are empty.
        val ticketTypeValue =
            contactFormFieldState.filter {
                it.key is ContactFormField.TicketTypeSelector &&
                    it.value is OptionsState<*>
            }
                .values
                .firstOrNull()
                .let {
                    if (it is OptionsState<*>) it.value.value as NewTicketType? else null
                }

        val subjectValue =
            contactFormFieldState.filter {
                it.key is ContactFormField.Subject &&
                    it.value is LengthLimitedTextState
            }
                .values
                .firstOrNull()
                .let {
                    if (it is LengthLimitedTextState) it.value.value else ""
                }

        val messageValue =
            contactFormFieldState.filter {
                it.key is ContactFormField.Message &&
                    it.value is LengthLimitedTextState
            }
                .values
                .firstOrNull()
                .let {
                    if (it is LengthLimitedTextState) it.value.value else ""
                }

        val submitValues =
            ContactFormInfo(
                userName = nameValue,
                userEmail = emailValue,
                userPhoneNumber = phoneValue,
                ticketType = ticketTypeValue,
                subject = subjectValue,
                message = messageValue
            )

        // A Loading result does nothing, so isLoading stays true.
        when (val res = contactFormSubmitter.content.submitForm(submitValues)) {
            is Resource.Loading -> {
            }

            is Resource.Success<*> -> {
                updateState {
                    it.copy(isLoading = false)
                }
                // The success payload is read as the new ticket id, which may be null, and is
                // passed on in EmailSendSuccess.
                @Suppress("UNCHECKED_CAST")
                val ticketId = (res as Resource.Success<String?>).data
                emitCommand(EmailSendResult.EmailSendSuccess(ticketId))
            }

            is Resource.Failure -> {
                // The failure's error travels with the EmailSendFailed command.
                updateState {
                    it.copy(isLoading = false)
                }
                emitCommand(EmailSendResult.EmailSendFailed(res.error))
            }
        }
    }
}
