package forms

import androidx.compose.ui.Modifier
import ui.formfields.InputFieldState
import ui.formfields.trackFocus

/** Binds a field's focus to its form state, so its error shows once the field has been touched. */
fun <T> Modifier.fieldState(state: InputFieldState<T>): Modifier = trackFocus(state)
