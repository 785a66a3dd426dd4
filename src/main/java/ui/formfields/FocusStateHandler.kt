/*
 * Copies each focus change into the field state. isFocusedDirty latches true the first time the
 * field gains focus, and errorMessage requires it before showing any error.
 */
package ui.formfields

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

fun <T> Modifier.trackFocus(inputFieldState: InputFieldState<T>) = onFocusChanged { focusState ->
    with(inputFieldState){
        val focused = focusState.isFocused
        isFocused = focused
        if (focused) isFocusedDirty = true
    }}
