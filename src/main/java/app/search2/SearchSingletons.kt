package app.search2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.ui.listitem.HorizontalPadding
import androidx.compose.ui.res.stringResource

object SearchSingletons {
    /**
     * Draws the theme's search icon with a string resource as its content description, horizontal
     * list padding, and the prominent content color as its tint.
     */
    val headerLambda = @Composable {
        Icon(
            LocalAppIcons.current.Search.painter(),
            stringResource(2131951719),
            Modifier.padding(horizontal = HorizontalPadding),
            LocalAppColors.current.contentProminent,
        )
    }
    /**
     * Renders nothing, whatever text it receives.
     */
    val emptyTextContent: @Composable (String) -> Unit = {}
}
