/*
 * Runs the phone number entry step. A phone field and a send button share one PhoneFieldState, and
 * either the keyboard done action or the button hands the entered Phone to onPhoneSubmit, but only
 * while state.isValid() is true. isEnabled acts as a loading flag: it disables the field and puts
 * the button into its loading state. A caller's error is shown as the field label only while not
 * loading and while focused is false, and both submit paths set focused back to false.
 */
package app.phone.ui

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.confirmcode.phoneNumberField
import app.meep.R
import app.meep.domain.models.Phone
import app.placeholder.clickablePlaceholder
import app.ui.OverlineText
import app.ui.StringText
import app.ui.buttons.button
import app.ui.layout.FixedSpacer
import ui.formfields.PhoneFieldState

/**
 * When no state is passed, the default is a remembered PhoneFieldState, so the entered number
 * lasts only while this composable stays in composition.
 */
@Composable
fun showRequestPhoneNumber(
    state: PhoneFieldState = remember { PhoneFieldState() },
    isEnabled: Boolean,
    onCountryCodeSelected: () -> Unit,
    onPhoneSubmit: (Phone) -> Unit,
    onPhoneEdit: () -> Unit,
    onBack: () -> Unit,
    error: String? = null
) {
    val focused = remember { mutableStateOf(false) }

    // imePadding shrinks the column above the on-screen keyboard, so the weighted inner column and
    // its bottom button stay visible while typing.
    Column(
        modifier = Modifier.fillMaxSize().imePadding().clickablePlaceholder().padding(top = 40.dp, bottom = 16.dp).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OverlineText(
            text = stringResource(R.string.enter_sms_code)
        )

        FixedSpacer(8.dp)

        StringText(
            text = stringResource(R.string.confirm_code_msg)
        )

        FixedSpacer(12.dp)

        // weight(1f) gives this column the height left after the header, and SpaceBetween keeps
        // the field at the top and pushes the send button to the bottom edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
            // The onDone check repeats the button's isValid gate, so the keyboard cannot submit an
            // invalid number either.
            phoneNumberField(
                modifier = Modifier.fillMaxWidth(),
                phoneState = state,
                placeholder = null,
                imeAction = ImeAction.Done,
                textStyle = KeyboardActions(onDone = {
                    if (state.isValid()) {
                        onPhoneSubmit(state.value.value)
                        // Clearing focus after submit lets a returned error show again once loading
                        // ends.
                        focused.value = false
                    }
                }),
                enabled = !isEnabled,
                label = if(isEnabled || focused.value) null else error,
                supportingText = stringResource(R.string.phone_number),
                onCountryClick = onCountryCodeSelected,
                onDismiss = onPhoneEdit
            )

            // Its click does the same as the keyboard done action: it submits the Phone and clears
            // focused.
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.send),
                enabled = state.isValid(),
                onClick = {
                    onPhoneSubmit(state.value.value)
                    focused.value = false
                },
                loading = isEnabled
            )
        }
    }
}
