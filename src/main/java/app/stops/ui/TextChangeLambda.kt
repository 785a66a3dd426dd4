/*
 * A string callback that stores each new value in textState and then forwards it.
 */
package app.stops.ui

import androidx.compose.runtime.MutableState

class TextChangeLambda(
    private val onTextChanged: (String) -> Unit,
    private val textState: MutableState<String>
) : (String) -> Unit {

    /**
     * The state is written before onTextChanged runs, so the callback receives the new text.
     */
    override fun invoke(value: String) {                                                            textState.value = value
                                                                onTextChanged(textState.value)
                                                            }
}
