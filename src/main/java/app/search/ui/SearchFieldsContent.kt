/*
 * Packages a button's modifier, title, subtitle and click action as a composable function object
 * that renders SearchActionButton with the composer supplied at call time.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SearchFieldsContent(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : @Composable (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(
        p01: Composer?,
        p02: Int,
    ) {
        // The captured change flags get their lowest bit set and then pass through
        // updateChangedFlags.
        SearchActionButton(modifier, title, subtitle, onClick, p01, updateChangedFlags(changed or 1))
    }
}
