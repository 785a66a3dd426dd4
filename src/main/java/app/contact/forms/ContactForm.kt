/*
 * Builds one editable state per requested contact field and a derived flag for whether the form is
 * valid. Email, name and phone start from the profile, and the subject starts from a prefix.
 */
package app.contact.forms

import androidx.compose.runtime.derivedStateOf
import app.meep.domain.models.Phone
import app.meep.domain.models.contactForm.ContactFormField
import app.meep.domain.models.contactForm.NewTicketType
import app.meep.domain.models.profile.ProfileInfo
import ui.formfields.EmailState
import ui.formfields.LengthLimitedTextState
import ui.formfields.OptionsState
import ui.formfields.PhoneFieldState
import ui.formfields.TextInputState

class ContactForm(
    contactFormFields: Set<ContactFormField>,
    ticketTypes: Collection<NewTicketType>,
    subjectPrefix: String?,
    profileData: ProfileInfo?
) {
    /**
     * Each field in the set maps to exactly one state object. A null profile or prefix leaves
     * those fields empty, or sets Phone.Empty for the phone.
     */
    val fieldStates =
        contactFormFields.associateWith {
            when (it) {
                is ContactFormField.Email -> EmailState(profileData?.email ?: "")
                is ContactFormField.Message -> LengthLimitedTextState("", it.minLength, it.maxLength)
                is ContactFormField.Name -> TextInputState(profileData?.name ?: "")
                is ContactFormField.PhoneNumber -> PhoneFieldState(
                    profileData?.phone ?: Phone.Empty
                )

                is ContactFormField.Subject ->
                    LengthLimitedTextState(
                        subjectPrefix ?: "",
                        it.minLength,
                        it.maxLength
                    )

                is ContactFormField.TicketTypeSelector -> OptionsState(
                    NewTicketType.Empty,
                    ticketTypes
                )
            }
        }

    // The form is valid when every required field holds a valid value
    val isValid = derivedStateOf {
        // Optional fields never block validity, so a form with no required fields is always valid,
        // and so is an empty field set.
        fieldStates.all { (k, v) ->
            !k.required || v.isValid()
        }
    }
}
