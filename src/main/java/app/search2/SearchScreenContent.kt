/*
 * Composable lambda that forwards all thirteen constructor values, from query through onDismiss,
 * to SearchContent in declaration order. Nothing is transformed or checked here. Because the
 * values are fixed when the instance is built, changed state reaches SearchContent only through a
 * new instance.
 */
package app.search2

import androidx.compose.runtime.Composable

internal class SearchScreenContent(
    private val query: String,
    private val items: List<Any>,
    private val headerLambda: @Composable (Any) -> Unit,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val isSelected: (Any, Any?) -> Boolean,
    private val leadingIcon: () -> Unit,
    private val onBack: () -> Unit,
    private val onClear: () -> Unit,
    private val onFocus: () -> Unit,
    private val onQueryChange: (Any) -> Unit,
    private val onSearch: (String) -> Unit,
    private val onDismiss: () -> Unit
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchContent(
            query,
            items,
            headerLambda,
            enabled,
            visible,
            isSelected,
            leadingIcon,
            onBack,
            onClear,
            onFocus,
            onQueryChange,
            onSearch,
            onDismiss
        )
    }
}
