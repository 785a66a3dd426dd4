/*
 * Signs in, then builds the contact form view model through Koin and waits for its state to stop
 * loading. The test fills the name, ticket type, subject and message field states and submits. It
 * drives the main looper by hand until the view model's first command arrives, which must be a
 * success carrying a ticket id.
 */
package app.contact.forms

import android.os.Looper
import app.meep.domain.models.contactForm.ContactFormField
import app.meep.domain.models.contactForm.NewTicketType
import app.settings.AppConfiguration
import app.start.signUpAndSignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.formfields.LengthLimitedTextState
import ui.formfields.OptionsState
import ui.formfields.TextInputState

@RunWith(RobolectricTestRunner::class)
class ContactFormViewModelTest {
    @Test
    fun aFilledContactFormBecomesASupportTicket() = runBlocking {
        signUpAndSignIn("contact@example.org")
        val koin = GlobalContext.get()
        // parametersOf hands the two constructor arguments to Koin in order: an empty string and
        // the configured field list.
        val viewModel = koin.get<ContactFormViewModel> { parametersOf("", koin.get<AppConfiguration>().contactFormFields) }
        val form = withTimeout(5000) { viewModel.state.first { !it.isLoading } }.contactFormState
        // The signed-in user's email comes from the profile; the ticket types from the back end.
        val fields = form.fieldStates
        assertEquals("contact@example.org", fields[ContactFormField.Email]!!.value.value)
        (fields[ContactFormField.Name] as TextInputState).value.value = "Ana"
        // The cast to OptionsState<NewTicketType> can't be checked at run time because of erasure,
        // hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val types = fields[ContactFormField.TicketTypeSelector] as OptionsState<NewTicketType>
        types.value.value = types.options.first { it.name == "My account" }
        (fields[ContactFormField.Subject()] as LengthLimitedTextState).value.value = "Sign-in"
        (fields[ContactFormField.Message()] as LengthLimitedTextState).value.value = "I can't change my phone number."

        // The collector starts on IO before the submit, and the 100 ms delay lets it subscribe so
        // that it doesn't miss the command.
        val sent = async(Dispatchers.IO) { viewModel.command.first() }
        delay(100)
        viewModel.submitContactForm()
        val result = withTimeout(10000) {
            // runBlocking holds the main thread, so queued main-looper work runs only when idle()
            // is called here, every 50 ms for up to 10 s.
            while (!sent.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); delay(50) }
            sent.await()
        }
        assertTrue(result.toString(), (result as EmailSendResult.EmailSendSuccess).ticketId!!.startsWith("T-"))
    }
}
