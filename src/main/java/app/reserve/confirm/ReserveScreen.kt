/*
 * Renders the vehicle-code entry step of a reservation: a heading, a body text, a code input and a
 * reserve button pinned to the bottom. ReserveScreenContent keeps a CodeState built from
 * vehicleCode and replaces it with withCode on every edit. The keyboard's done action and the
 * button both hand the current code to onKeyboardVisibility. While resource is Loading, the input
 * is disabled and the button shows loading. The f value is shown as the input's error text.
 */
package app.reserve.confirm

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.Reserve
import app.ui.buttons.button
import app.ui.layout.FixedSpacer
import modifiers.screenPadding
import app.ui.OverlineText
import app.ui.StringText
import app.confirmcode.CodeState
import app.confirmcode.ConfirmCodeInput
import app.confirmcode.DecoratedTextField

/**
 * Picks the input by state.digits. For example, 4 digits gives the per-digit ConfirmCodeInput,
 * while 8 gives a DecoratedTextField capped at 8 characters. Both paths hide the soft keyboard
 * before calling onSubmit. The enabled flag receives inProgress directly, so callers pass true
 * when input should be editable.
 */
@Composable
fun ReserveInputField(
    modifier: Modifier,
    state: CodeState,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
    errorState: String?,
    inProgress: Boolean,
    tabPage: String? = null
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Short codes use the per-digit input, longer ones a plain text field
    if (state.digits <= 6) {
        ConfirmCodeInput(
            rowModifier = modifier,
            confirmCodeState = state,
            onValueChange = onTextChange,
            onDoneClick = {
                keyboardController?.hide()
                onSubmit()
            },
            enabled = inProgress,
            visibleLinesCount = 1,
            errorText = errorState,
        )
    } else {
        // The field displays the trimmed code, but onTextChange receives the raw typed text, so
        // surrounding spaces still reach CodeState.
        DecoratedTextField(
            value = state.code.trim(),
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onSubmit()
            }),
            enabled = inProgress,
            maxLength = state.digits.toLong(),
            error = errorState,
        )
    }
}

@Composable
fun ReserveScreenContent(
    resource: Resource<Error, Reserve>?,
    vehicleCode: Int,
    f: String?,
    onKeyboardVisibility: (String) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The remember block has no key, so the same CodeState survives recompositions even if a
        // later vehicleCode differs from the first one.
        val state = remember { mutableStateOf(CodeState(vehicleCode)) }
        val onTextChange = {
            code: String -> state.value = state.value.withCode(code)
        }
        // The keyboard action and the button share this lambda, so both submit whatever code the
        // state holds at that moment.
        val onSubmit = { onKeyboardVisibility(state.value.code) }
        // A null or non-Loading resource counts as idle and leaves the input enabled.
        val isLoading = resource is Resource.Loading
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopStart).screenPadding()
                .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp)
        ) {
            OverlineText(
                text = stringResource(R.string.enter_vehicle_code)
            )
            FixedSpacer(16.dp)
            StringText(
                text = stringResource(R.string.enter_vehicle_code_body)
            )
            FixedSpacer(24.dp)
            ReserveInputField(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                state = state.value,
                onTextChange = onTextChange,
                onSubmit = onSubmit,
                errorState = f,
                inProgress = !isLoading,
                tabPage = null
            )
            FixedSpacer(40.dp)
        }
        // The button stays disabled until CodeState reports the code complete. It spins while the
        // request is loading.
        button(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 44.dp),
            onClick = onSubmit,
            text = stringResource(id = R.string.reserve_button),
            loading = isLoading,
            enabled = state.value.isComplete
        )
    }
}
