/*
 * Composable lambda that renders SearchField with the modifier, focus requester, query and four
 * callbacks captured at construction, passed unchanged and in the same order; a new query or
 * callback therefore needs a new instance.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

internal class SearchBarLambda(
    private val modifier: Modifier,
    private val state: FocusRequester,
    private val query: String,
    private val onClearQuery: () -> Unit,
    private val onSearchAction: () -> Unit,
    private val onFocus: () -> Unit,
    private val onQueryChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchField(
            modifier,
            state,
            query,
            onClearQuery,
            onSearchAction,
            onFocus,
            onQueryChange
        )
    }
}
