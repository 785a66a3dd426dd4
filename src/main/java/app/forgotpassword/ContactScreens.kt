/*
 * Renders the password-reset email form and connects it to the view model. showContactScreen
 * builds a tracker, reads the app configuration, and starts a collector that runs a callback on a
 * finished event. It then passes showEmailScreen a handler that clears focus and sends the
 * request. showEmailScreen keeps the email text and the notification channel in remembered state.
 * Both the keyboard Done action and the submit button send these two values to onSubmit.
 */
package app.forgotpassword

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.confirmcode.StatefulTextField
import androidx.compose.ui.text.input.KeyboardType
import app.confirmcode.autofill
import app.meep.R
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.signin.SupportLinkAction
import app.theme.LocalAppSpacing
import app.tracking.events.ResetPassEmail
import app.tracking.events.Tracker
import app.meep.format.rememberTracker
import app.ui.buttons.button
import app.ui.layout.FixedSpacer
import app.ui.OverlineText
import app.ui.StringText
import app.settings.AppConfiguration
import org.koin.compose.koinInject
import ui.formfields.EmailState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun showEmailScreen(
    navigator: Tracker,
    enabled: Boolean,
    onSubmit: (String, Phone.NotificationsChannelType) -> Unit,
) {
    // Fills the screen, keeps clear of the system bars, and then adds the app's spacing on top,
    // bottom and both sides.
    val modifier: Modifier = Modifier.fillMaxSize().systemBarsPadding()
        .padding(top = LocalAppSpacing.current.medium, bottom = LocalAppSpacing.current.large)
        .padding(horizontal = LocalAppSpacing.current.large)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts as SMS. The Done action and the button only read this value, so every submission
        // from this screen carries SMS.
        val channelState = remember {
            mutableStateOf(Phone.NotificationsChannelType.SMS)
        }
        // Remembered so the typed email survives recomposition. The autofill listener and the text
        // field both write into this same object.
        val emailState = remember { EmailState("") }
        OverlineText(text = stringResource(R.string.password_reset_title))
        FixedSpacer(height = LocalAppSpacing.current.extraLarge)
        StringText(text = stringResource(R.string.password_reset_message))
        FixedSpacer(height = LocalAppSpacing.current.large)
        Column(
            modifier = Modifier.imePadding(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
            // Autofill results go through EmailFieldListener into emailState, the same state the
            // text field edits.
            val focusModifier: Modifier = fillMaxWidth.autofill(arrayOf(AutofillType.NewUsername), EmailFieldListener(emailState = emailState))
            // Done submits like the button does, but it skips the isValid check and logs no
            // continue event. On focus, the field runs DismissAction, which only logs the
            // email-field event.
            StatefulTextField(
                state = emailState,
                modifier = focusModifier,
                enabled = enabled,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = NotificationChannelSubmit(onSubmit, emailState, channelState)),
                label = stringResource(R.string.field_email),
                onFocus = DismissAction(navigator),
            )
            val fillMaxWidth2: Modifier = Modifier.fillMaxWidth()
            // The button is enabled only when the screen is enabled and the current email passes
            // validation.
            val isValid: Boolean = emailState.isValid()
            button(
                modifier = fillMaxWidth2,
                text = stringResource(R.string.abstract_string_password_reset_submit),
                onClick = SaveAction(navigator, onSubmit, emailState, channelState),
                enabled = enabled && isValid,
            )
        }
    }
}

@Composable
fun showContactScreen(
    viewModel: ForgotPasswordViewModel,
    navigator: () -> Unit,
    state: SupportLinkAction,
    callbacks: () -> Unit,
) {
    // The tracker is created for the reset-email screen. showEmailScreen passes it on to
    // DismissAction and SaveAction.
    val tracker = rememberTracker(ResetPassEmail.instance)
    val appConfiguration = koinInject<AppConfiguration>()
    BackHandler(onBack = { callbacks.invoke() })
    // Keyed on viewModel, the collector starts once for each view model and stops when this
    // composable leaves composition.
    LaunchedEffect(viewModel) {
        // The argument order matters. state fills the collector's navigator slot, and navigator
        // becomes onDone, so navigator is the callback that runs when UserEmailFinished arrives.
        ContactStateCollector(viewModel, appConfiguration, state, navigator).start(this)
    }
    // While the request is Loading, the field and the button are disabled. Any other resource
    // state enables them.
    val uiState = viewModel.channelFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    showEmailScreen(
        tracker,
        uiState.value !is Resource.Loading,
        EmailSubmitHandler(focusManager, viewModel, appConfiguration),
    )
}
