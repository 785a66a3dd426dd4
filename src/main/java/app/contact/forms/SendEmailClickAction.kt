/*
 * Builds the failure alert's retry action: show the form again, then resubmit on the view model's
 * ioCoroutineScope.
 */
package app.contact.forms

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

fun onBindSendEmailClickAction(viewModel: ContactFormViewModel, formState: MutableState<FormState>): () -> Unit {
    return {
        formState.value = FormState.Form
        viewModel.ioCoroutineScope.launch { viewModel.submitContactForm() }
        Unit
    }
}
