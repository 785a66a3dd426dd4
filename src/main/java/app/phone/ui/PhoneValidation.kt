/*
 * Runs the SMS code confirmation step: showPhoneValidation owns a CodeState created with 6, and
 * renderPhoneFields draws the heading, code field, continue button and resend countdown from it.
 * Typing only replaces that state, and the code reaches onCodeChanged only when the user presses
 * done or continue, or as soon as SmsCodeScreen hands over a code. isEnabled is treated as a
 * loading flag here, locking the field and putting the button into its loading state. Resend
 * empties the code and calls onEdit.
 */
package app.phone.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.confirmcode.CodeState
import app.meep.R
import app.meep.domain.models.Phone
import app.placeholder.clickablePlaceholder
import app.ui.OverlineText
import app.ui.StringText
import app.ui.buttons.button
import app.ui.buttons.CountdownButton
import app.ui.layout.FixedSpacer

@Composable
fun showPhoneValidation(
    phone: Phone,
    onCodeChanged: (String) -> Unit,
    onEdit: () -> Unit,
    onCodeInput: () -> Unit,
    isEnabled: Boolean,
    canContinue: Boolean,
    showError: Boolean
) {
    val codeState = remember { mutableStateOf(CodeState(6)) }

    // Path for a code delivered by SmsCodeScreen: it stores the code, calls onCodeInput, then
    // submits straight away through onCodeChanged, with no button press needed.
    fun changeCode(newCode: CodeState) {
        codeState.value = newCode
        onCodeInput()
        onCodeChanged(newCode.code)
    }

    SmsCodeScreen(onCodeReady = { newCode -> changeCode(newCode) })

    // onContinue reads codeState.value when it is invoked, so it submits the latest typed code
    // rather than the one captured at composition.
    renderPhoneFields(
        phone = phone,
        code = codeState.value,
        onCodeStateChanged = { newCode -> codeState.value = newCode },
        onContinue = {
            onCodeChanged(codeState.value.code)
        },
        onEdit = onEdit,
        isEnabled = isEnabled,
        canContinue = canContinue,
        showError = showError
    )
}

@Composable
fun renderPhoneFields(
    phone: Phone,
    code: CodeState,
    onCodeStateChanged: (CodeState) -> Unit,
    onContinue: () -> Unit,
    onEdit: () -> Unit,
    isEnabled: Boolean,
    canContinue: Boolean,
    showError: Boolean
) {
    val localContext = LocalContext.current

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).clickablePlaceholder().padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OverlineText(
            text = stringResource(R.string.confirm_sms_code)
        )

        FixedSpacer(8.dp)

        StringText(
            text = if (phone.phoneNumber.isBlank()) {
                stringResource(R.string.confirm_sms_msg)
            } else {
                stringResource(R.string.sms_notification, phone.fullPhone)
            }
        )

        FixedSpacer(16.dp)

        // Tells whether the user has edited the code since the last submit, so that a stale error
        // hides while they type.
        val userTyped = remember { mutableStateOf(false) }
        PhoneCodeField(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            confirmPhoneCodeState = code,
            onValueChange = { value ->
                onCodeStateChanged(code.withCode(value))
                userTyped.value = true
            },
            onDoneClick = {
                onContinue()
                userTyped.value = false
            },
            // isEnabled is the callers' loading flag (as the button's below): the code field takes input while not loading.
            isEnabled = !isEnabled,
            errorMessage = if (showError) {
                // Example with showError true: right after a submit, userTyped is false and the
                // error text shows; one keystroke sets it true and the message becomes null until
                // the next done or continue.
                if (userTyped.value) {
                    null
                } else {
                    stringResource(id = R.string.validation_code_error)
                }
            } else {
                null
            }
        )

        FixedSpacer(40.dp)

        // Enabled only once code.isComplete holds; its click resets userTyped just like the
        // keyboard done action, so both submit paths treat the error the same way.
        button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.continuation_button),
            enabled = code.isComplete,
            onClick = {
                onContinue()
                userTyped.value = false
            },
            loading = isEnabled
        )

        FixedSpacer(40.dp)

        // The bare true and false arguments bind to CountdownButton parameters by position. Resend
        // swaps in a fresh CodeState(6) before calling onEdit, and the countdown starts by itself
        // only when canContinue is true.
        CountdownButton(
            modifier = Modifier.fillMaxWidth(),
            true,
            buttonText = stringResource(R.string.resend_code),
            onClick = {
                onCodeStateChanged(CodeState(6))
                onEdit()
            },
            autoStart = canContinue,
            false,
            countdownProvider = { time ->
                localContext.getString(
                    R.string.countdown_label,
                    time.toString()
                )
            }
        )
    }
}
