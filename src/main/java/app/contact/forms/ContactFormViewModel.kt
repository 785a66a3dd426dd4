/*
 * Loads what the contact form needs in the background and replaces the initial loading, empty form
 * with a filled one. The init coroutine fetches ticket types only when a selector field was
 * requested. It reads the profile only for a logged-in session, then emits a state that is no
 * longer loading. A ticket-type load failure is sent as a one-shot command rather than as state.
 */
package app.contact.forms

import app.meep.domain.common.state.Resource
import app.meep.domain.models.contactForm.ContactFormField
import app.meep.domain.models.contactForm.NewTicketType
import app.meep.domain.models.profile.ProfileInfo
import viewmodel.BaseViewModel
import app.holders.ContentHolder
import app.holders.ContactFormSubmitterHolder
import kotlinx.coroutines.launch
import app.meep.login.SessionApiHolder
import app.session.PreferencesHolder

class ContactFormViewModel(
    val contactFormFields: Set<ContactFormField>,
    val sourceScreenName: String,
    val ticketTypeLoader: ContentHolder,
    val profileLoader: PreferencesHolder,
    val sessionChecker: SessionApiHolder,
    val contactFormSubmitter: ContactFormSubmitterHolder
) :
    BaseViewModel<ContactFormViewState, EmailSendResult>(
        ContactFormViewState(
            true,
            ContactForm(contactFormFields, emptyList(), null, null)
        )
    ) {

    init {
        ioCoroutineScope.launch {
            val ticketTypes =
                if (contactFormFields.any { it is ContactFormField.TicketTypeSelector }) {
                    // A Failure emits LoadingFailure and stops. Any other non-success result stops
                    // silently, which leaves isLoading true.
                    when (val tm = ticketTypeLoader.content.fetchInfo()) {
                        is Resource.Success<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            (tm.data as List<NewTicketType>)
                        }

                        is Resource.Failure<*> -> {
                            emitCommand(EmailSendResult.LoadingFailure)
                            return@launch
                        }

                        else -> return@launch
                    }
                } else {
                    emptyList()
                }

            val profileData =
                if (sessionChecker.api.isLoggedIn()) {
                    (profileLoader.preferences.getProfile() as? Resource.Success<ProfileInfo>)?.data
                } else {
                    null
                }

            // The source screen name becomes the subject prefix.
            emitState(
                ContactFormViewState(
                    false,
                    ContactForm(
                        contactFormFields,
                        ticketTypes,
                        sourceScreenName,
                        profileData
                    )
                )
            )
        }
    }
}
