/*
 * Builds a full-screen search view: a top bar with a back button and a text field, a divider, then
 * either a lazy list of results or a no-results block. SearchContent owns the FocusRequester and
 * hands it to SearchField, so the field gets focus on first composition. Focus is released before
 * the back callback or an item callback runs. Rows are drawn by the caller's rowContent, and a
 * divider between two adjacent rows depends on the caller's showDivider. The keyboard is hidden
 * whenever the lifecycle pauses.
 */
package app.search2

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import components.SectionDivider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.dialog4.ContentBlock
import app.fading.fadingEdges
import modifiers.screenPadding
import app.confirmcode.DecoratedTextField
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.theme.AppTheme

@Composable
fun <T> SearchContent(
    query: String,
    items: List<T>,
    rowContent: @Composable (T) -> Unit,
    isActive: Boolean = false,
    isIdle: Boolean = false,
    showDivider: (T, T?) -> Boolean = { _, _ -> false },
    onBackClick: () -> Unit,
    onClearQuery: () -> Unit = {},
    onSearchAction: () -> Unit = {},
    onFocusClear: () -> Unit = {},
    onItemSelected: (T) -> Unit,
    onQueryChange: (String) -> Unit,
    content: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Each item paired with its successor; the last one is paired with null
    val rows: List<Pair<T, T?>> = remember(items) {
        // For items [a, b, c] this yields (a, b), (b, c), (c, null); the pairing is recomputed
        // only when the items list changes.
        if (items.isEmpty()) emptyList()
        else items.zipWithNext() + Pair(items.last(), null)
    }

    // Keyed on Unit, so focus is requested once when SearchContent enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // The callback is remembered per keyboard controller so the same instance is reused; when the
    // controller is null, the hide call does nothing.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = remember(keyboardController) { { keyboardController?.hide() } })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.colorScheme.surface)
            .screenPadding()
    ) {
        Row(
            modifier = Modifier.padding(
                top = LocalAppSpacing.current.verticalPadding,
                end = LocalAppSpacing.current.contentPadding,
                bottom = LocalAppSpacing.current.verticalPadding
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = remember(onBackClick) {
                    {
                        // Focus is freed before onBackClick runs, so the field drops focus before
                        // the caller acts on the back press.
                        focusRequester.freeFocus()
                        onBackClick()
                    }
                }
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // The content parameter is passed as SearchField's recheckFocus, which becomes the
            // text field's onFocus callback.
            SearchField(
                Modifier.fillMaxWidth(),
                focusRequester,
                query,
                onClearQuery,
                onSearchAction,
                content,
                onQueryChange,
            )
        }
        SectionDivider()

        // There are three outcomes. A non-empty list shows the results. An empty list with
        // isActive false and a non-empty query shows the no-results block. Any other empty case
        // leaves the area below the divider blank.
        if (items.isNotEmpty()) {
            // weight(1f) makes the list take the height left in the Column below the bar and the
            // divider.
            val listModifier = Modifier.fillMaxWidth().weight(1f)
            LazyColumn(
                modifier = if (isIdle) listModifier.fadingEdges() else listModifier.imePadding(),
                contentPadding = PaddingValues(vertical = LocalAppSpacing.current.contentPadding)
            ) {
                items(rows) { (item, next) ->
                    Box(
                        Modifier.clickable {
                            focusRequester.freeFocus()
                            onItemSelected(item)
                        }
                    ) {
                        rowContent(item)
                    }
                    // The last row's next is null, so no divider follows it whatever showDivider
                    // returns.
                    if (next != null && showDivider(item, next)) {
                        SectionDivider()
                    }
                }
            }
        } else if (!isActive && query.isNotEmpty()) {
            // Nothing matched the current query
            LaunchedEffect(Unit) { onFocusClear() }
            // The onFocusClear effect above runs once each time this branch enters composition,
            // not on every recomposition.
            ContentBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppSpacing.current.contentPadding,
                        vertical = LocalAppSpacing.current.sectionPadding
                    ),
                illustration = AppTheme.illustrations.noResults,
                title = stringResource(2131953102),
                message = stringResource(2131953101),
            )
        }
    }
}

/**
 * Wraps DecoratedTextField: each edit goes straight to onQueryChange, the keyboard Done action
 * calls onSearchAction, and recheckFocus becomes the field's onFocus callback.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    focusRequester: FocusRequester,
    value: String,
    clearQuery: () -> Unit,
    onSearchAction: () -> Unit,
    recheckFocus: () -> Unit,
    onQueryChange: (String) -> Unit,
) {
    // Clear button is only shown while there is text
    val clearQueryLambda: (@Composable () -> Unit)? =
        if (value.isNotEmpty()) {
            {
                // The clear button first calls clearQuery and then reports an empty string through
                // onQueryChange, so the caller receives both signals.
                IconButton(
                    onClick = {
                        clearQuery()
                        onQueryChange("")
                    }
                ) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        } else null

    // Remembered per onSearchAction, so the Done action lambda stays the same object across
    // recompositions until the callback changes.
    val onDone: KeyboardActionScope.() -> Unit = remember(onSearchAction) { { onSearchAction() } }

    DecoratedTextField(
        value = value,
        onValueChange = onQueryChange,
        modifier = modifier,
        keyboardActions = KeyboardActions(onDone = onDone),
        focusRequester = focusRequester,
        trailingIcon = clearQueryLambda,
        onFocus = recheckFocus,
    )
}
