/*
 * Shows a dropdown for the document type above a text field for its number, both feeding one
 * shared InputFieldState. The chosen type is kept in remembered local state and copied into that
 * state each time the form composes. The number field writes into the same state after passing
 * edits through sanitizeInput. The default callbacks are the no-op objects in this package.
 */
package app.confirmcode

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.IdentityDocument
import ui.formfields.InputFieldState
import ui.formfields.trackFocus
import app.theme.LocalAppDimens
import util.sanitizeInput

/**
 * Form for an identity document: a type picked from typeList plus a free-text number, both written
 * into one InputFieldState.
 */
@Composable
fun IdentityDocumentForm(
    modifier: Modifier,
    state: InputFieldState<IdentityDocument>,
    title: String?,
    maxLines: Int = 1,
    textStyle: KeyboardActions = KeyboardActions.Default,
    isError: Boolean = false,
    typeList: List<String>,
    maxLength: Long,
    placeholder: String? = null,
    typeLabel: String = stringResource(R.string.id_document_type_passport),
    numberLabel: String = stringResource(R.string.profile_text_id_document_number),
    onDismiss: () -> Unit = NoOpDismissAction,
    onTypeSelected: () -> Unit = NoOpTypeSelectedAction,
    onTrailingIconClick: () -> Unit = NoOpTrailingIconClickAction
) {
    // Whether the type menu is open. A click toggles it, picking a type closes it, and
    // onExpandedChange sets it directly.
    val expanded = remember { mutableStateOf(false) }
    // Starts at the first offered type, so typeList must not be empty or first() throws. It is
    // remembered once, so a later change to typeList does not reset it.
    val selectedType = remember { mutableStateOf(typeList.first()) }

    // Runs on every composition, before the fields draw, so state's typeDocument matches the
    // selected type. copy keeps the number that is already stored.
    state.updateValue(state.value.value.copy(typeDocument = selectedType.value))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing)
    ) {
        // Each type is its own option label. Closing through onExpandedChange also calls
        // onDismiss, while picking a type calls onTypeSelected.
        ExposedDropdownMenuBox(
            value = selectedType.value,
            onValueChange = { type: String ->
                // Throws when the selected type is not one of the offered types
                selectedType.value = typeList.first {
                    it == type
                }
                expanded.value = false
                onTypeSelected()
            },
            options = typeList.associateWith { it },
            modifier = Modifier.width(120.dp),
            enabled = true,
            label = typeLabel,
            expanded = expanded.value,
            hint = typeLabel,
            itemContent = {},
            onExpandedChange = {
                expanded.value = it
                if (!it) onDismiss()
            },
            onClick = { expanded.value = !expanded.value },
        )

        // Focus tracking on the number field is bound to the same state that holds the whole
        // document.
        val phoneModifier = Modifier.trackFocus(state)
        // Each edit replaces only the number part of the document. The typed text goes through
        // sanitizeInput first. textStyle is passed on as keyboardActions, and onTrailingIconClick
        // as onClick.
        InputField(
            value = state.value.value.number,
            onValueChange = {
                state.updateValue(state.value.value.copy(number = sanitizeInput(it)))
            },
            onClick = onTrailingIconClick,
            modifier = phoneModifier,
            placeholder = placeholder,
            keyboardActions = textStyle,
            label = numberLabel,
            isError = isError,
            singleLine = true,
            maxLength = maxLength,
            hint = title,
        )
    }
}
