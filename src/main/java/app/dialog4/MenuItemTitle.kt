/*
 * Draws a menu entry's label by resolving item.title as a string resource and passing it to
 * StringText.
 */
package app.dialog4

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.common.models.menu.MenuItem
import app.ui.StringText

class MenuItemTitle(
    private val item: MenuItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = StringText(stringResource(item.title))
}
