/*
 * Text-change callback that stores each typed value unchanged in the given searchText state.
 */
package app.shuttle.form

import androidx.compose.runtime.MutableState

private class SearchTextHandler(
    private val searchText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        searchText.value = text// Update query
    }
}
