/*
 * Shows LoadingIndicatorIf only while the query holds non-whitespace text, with a clear action
 * that empties the query. For example, "bus" shows it and "  " hides it.
 */
package routelines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SearchFieldContent(
    private val query: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isVisible = query.value.isNotBlank()
        // Remembered per query state, so recompositions reuse one instance.
        val onClear = remember(query) { ClearQueryLambda(query) }
        LoadingIndicatorIf(isVisible, onClear)
    }
}
