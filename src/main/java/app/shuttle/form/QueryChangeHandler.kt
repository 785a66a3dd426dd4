/*
 * Text-change callback that writes each new search text straight into the shared query state.
 */
package app.shuttle.form

import androidx.compose.runtime.MutableState

internal class QueryChangeHandler(
    private val query: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        query.value = text // Update query
    }
}
