/*
 * Renders the contact-support screen. ContactFormHost builds the view model from the request kind
 * and the configured fields, keeps a saveable FormState that chooses between the form, a success
 * notice and an error alert, and routes view-model events into that state. ContactFormContent
 * draws one input per entry of the form's field-state map, picks the widget by the state's type,
 * and wires focus so each field moves to the next and the last one submits. fieldTitle and
 * fieldHint map each field kind to its label and placeholder strings.
 */
package app.contact.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.confirmcode.DropdownFromState
import app.confirmcode.EmailTextField
import app.confirmcode.StatefulTextField
import app.confirmcode.phoneNumberField
import app.dialog4.bindCommands
import app.dialog4.AlertContent
import app.dialog4.menuSheetContent
import app.meep.R
import app.meep.domain.models.contactForm.ContactFormField
import app.nav.screens.FinishActionRef
import app.settings.AppConfiguration
import app.snackbar.SnackbarsHostState
import app.theme.LocalIllustrations
import app.theme.LocalSpacing
import app.ui.buttons.button
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ui.formfields.EmailState
import ui.formfields.OptionsState
import ui.formfields.LengthLimitedTextState
import ui.formfields.PhoneFieldState
import ui.formfields.TextInputState

/**
 * Field values are read from the state objects in form.fieldStates, and this function keeps no
 * form data of its own; isLoading only disables or locks the inputs and drives the button's
 * loading look.
 */
@Composable
fun ContactFormContent(
    snackbarHostState: SnackbarsHostState,
    form: ContactForm,
    isLoading: Boolean,
    onBack: () -> Unit,
    onSubmit: () -> Unit
) {
    // The same SnackbarsHostState that handleSupportEvent shows send errors on is passed to the
    // sheet as its menuState.
    menuSheetContent(
        title = stringResource(R.string.contact_form_title),
        onFirstAction = onBack,
        menuState = snackbarHostState
    ) {
        // Captured here so the dropdown's onSelected and the submit button can move or clear focus
        // from inside their callbacks.
        val focusManager = LocalFocusManager.current

        // imePadding pads this column by the keyboard's height, so the fields and the button are
        // laid out above an open keyboard.
        Column(
            modifier = Modifier.fillMaxSize().imePadding()
        ) {
            // Only this inner column scrolls; the button is placed after it rather than inside it,
            // so it does not scroll with the fields.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = LocalSpacing.current.medium,
                        end = LocalSpacing.current.medium,
                        top = LocalSpacing.current.small
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
            ) {
                // An explicit iterator lets each step call hasNext() after taking its entry, which
                // tells whether that entry is the last one.
                val iterator = form.fieldStates.entries.iterator()
                // Shared by every text field: pressing Done submits only while form.isValid is
                // true and does nothing on an invalid form.
                val keyboardActions = KeyboardActions(onDone = { if (form.isValid.value) onSubmit() })

                while (iterator.hasNext()) {
                    val (field, uiState) = iterator.next()
                    // Evaluated after next(), so it is false only for the final entry; with three
                    // fields in the map's iteration order, the first two get ImeAction.Next and
                    // the third gets Done.
                    val hasNext = iterator.hasNext()
                    // The last field closes the keyboard, every other one moves on to the next field
                    val imeAction = if (hasNext) ImeAction.Next else ImeAction.Done

                    // Branches are tested top to bottom, so a state that matches more than one of
                    // these types is drawn by the first match; states of any other type fall to
                    // else and draw nothing.
                    when (uiState) {
                        is PhoneFieldState -> {
                            phoneNumberField(
                                modifier = Modifier.fillMaxWidth(),
                                phoneState = uiState,
                                enabled = !isLoading,
                                imeAction = imeAction,
                                textStyle = keyboardActions,
                                label = uiState.errorMessage(),
                                supportingText = fieldTitle(field),
                                placeholder = fieldHint(field)
                            )
                        }

                        is LengthLimitedTextState -> {
                            // The message field is a fixed 160 dp tall and multi-line; every other
                            // length-limited field is single-line with unspecified height.
                            val isMessage = field is ContactFormField.Message
                            // The hint shows the current length against the limit, e.g. 42 typed
                            // characters with maxLength 500 give "42 / 500", and it is recomputed
                            // as the value changes.
                            StatefulTextField(
                                state = uiState,
                                height = if (isMessage) 160.dp else Dp.Unspecified,
                                placeholder = fieldHint(field),
                                imeAction = imeAction,
                                keyboardActions = keyboardActions,
                                singleLine = !isMessage,
                                readOnly = isLoading,
                                maxLength = uiState.maxLength,
                                label = fieldTitle(field),
                                hint = "${uiState.value.value.length} / ${uiState.maxLength}"
                            )
                        }

                        is TextInputState -> {
                            StatefulTextField(
                                state = uiState,
                                placeholder = fieldHint(field),
                                imeAction = imeAction,
                                keyboardActions = keyboardActions,
                                readOnly = isLoading,
                                label = fieldTitle(field)
                            )
                        }

                        is EmailState -> {
                            EmailTextField(
                                modifier = Modifier.fillMaxWidth(),
                                emailState = uiState,
                                imeAction = imeAction,
                                keyboardActions = keyboardActions,
                                readOnly = isLoading,
                                tag = "email",
                                placeholder = fieldHint(field)
                            )
                        }

                        is OptionsState<*> -> {
                            // A dropdown has no IME action, so choosing an item moves focus by
                            // hand: to the next field if one follows, otherwise focus is cleared.
                            DropdownFromState(
                                modifier = Modifier.fillMaxWidth(),
                                state = uiState,
                                itemToText = { TicketTypeNameLambda.instance(it ?: "") },
                                onSelected = {
                                    if (hasNext) {
                                        focusManager.moveFocus(FocusDirection.Next)
                                    } else {
                                        focusManager.clearFocus()
                                    }
                                },
                                itemContent = {},
                                enabled = !isLoading,
                                hint = fieldHint(field),
                                label = null,
                                leadingIcon = null,
                                menuWidth = Dp.Unspecified
                            )
                        }

                        else -> {}
                    }
                }
            }

            // Clears focus before calling onSubmit so the keyboard closes as the request starts;
            // the button is enabled only while the form is valid.
            button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalSpacing.current.medium,
                        vertical = LocalSpacing.current.small
                    ),
                text = stringResource(R.string.contact_form_submit),
                onClick = {
                    focusManager.clearFocus()
                    onSubmit()
                },
                loading = isLoading,
                enabled = form.isValid.value
            )
        }
    }
}

/**
 * Keeps two separate pieces of state: viewState from the view model, which holds field states and
 * loading, and formState, which picks the screen and in the code shown is changed only by
 * handleSupportEvent and the retry action.
 */
@Composable
fun ContactFormHost(host: SnackbarsHostState, request: FormType, onBack: () -> Unit, onSubmit: FinishActionRef) {
    // Its contactFormFields set is passed to the view model as the form's fields.
    val contactFormSettings: AppConfiguration = koinInject()

    // The subject is pre-filled depending on the kind of request
    val subject = when (request.ordinal) {
        // Request kinds are told apart by enum position: ordinal 0 starts with an empty subject, 1
        // and 2 with their default subject strings, and any other ordinal throws.
        0 -> ""
        1 -> stringResource(R.string.default_subject_type_1)
        2 -> stringResource(R.string.default_subject_type_2)
        else -> throw NoWhenBranchMatchedException()
    }

    // Koin creates the view model with subject and the field set as injection parameters, in that
    // order, through onBindFormStateSupplier.
    val viewModel: ContactFormViewModel = koinViewModel(
        parameters = onBindFormStateSupplier(subject, contactFormSettings.contactFormFields)
    )

    val viewState by viewModel.state.collectAsState()

    // rememberSaveable with FormState.Saver keeps the chosen screen across configuration changes;
    // it starts as FormState.Form.
    val formState = rememberSaveable(
        stateSaver = FormState.Saver,
        init = onBindInitialStateProvider()
    )

    val context = LocalContext.current

    // Every event the view model emits goes to handleSupportEvent, which can switch formState to
    // Success or Failure or show a snackbar on host.
    bindCommands(viewModel) { event ->
        host.handleSupportEvent(event, context, formState)
    }

    when (val state = formState.value) {
        is FormState.Form -> {
            ContactFormContent(
                snackbarHostState = host,
                form = viewState.contactFormState,
                isLoading = viewState.isLoading,
                onBack = onBack,
                onSubmit = onBindSendSupportEmailReference(viewModel)
            )
        }

        is FormState.Success -> {
            // onSubmit here is the caller's FinishActionRef, not the form submit, and is handed to
            // the notice together with the ticket id.
            NoticeCard.showNotice(state.ticketId, onSubmit)
        }

        is FormState.Failure -> {
            // Retry resets formState to Form before resending, so the form is shown again while
            // the new attempt runs; cancel leaves through onBack.
            AlertContent(
                modifier = Modifier.fillMaxSize(),
                illustration = LocalIllustrations.current.genericError,
                title = stringResource(R.string.generic_error_title),
                summary = stringResource(R.string.contact_form_error_message),
                primaryButtonText = stringResource(R.string.contact_form_retry),
                onPrimaryButtonClick = onBindSendEmailClickAction(viewModel, formState),
                cancelButtonText = stringResource(R.string.contact_form_cancel),
                onCancelClick = onBack
            )
        }
    }
}

// -- Helper Composables for Fields --------------------------------------------

@Composable
fun fieldTitle(field: ContactFormField): String? {
    // There is no else branch, so the when must cover every ContactFormField subtype and a new
    // field kind will not compile until it is added here and in fieldHint; phone number and ticket
    // type get no title.
    return when (field) {
        is ContactFormField.Email -> stringResource(R.string.field_email)
        is ContactFormField.Message -> stringResource(R.string.field_message)
        is ContactFormField.Name -> stringResource(R.string.field_name)
        is ContactFormField.PhoneNumber -> null
        is ContactFormField.Subject -> stringResource(R.string.field_subject)
        is ContactFormField.TicketTypeSelector -> null
    }
}


@Composable
fun fieldHint(field: ContactFormField): String {
    // Unlike fieldTitle, every field kind gets a non-null hint, so the phone and dropdown fields
    // still show a placeholder.
    return when (field) {
        is ContactFormField.Email -> stringResource(R.string.hint_email)
        is ContactFormField.Message -> stringResource(R.string.hint_message)
        is ContactFormField.Name -> stringResource(R.string.hint_name)
        is ContactFormField.PhoneNumber -> stringResource(R.string.hint_phone)
        is ContactFormField.Subject -> stringResource(R.string.hint_subject)
        is ContactFormField.TicketTypeSelector -> stringResource(R.string.hint_ticket_type)
    }
}
