/*
 * Supplies the initial value of the host's saveable screen state: the editable form.
 */
package app.contact.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun onBindInitialStateProvider(): () -> MutableState<FormState> {
    return { mutableStateOf(FormState.Form) }
}
