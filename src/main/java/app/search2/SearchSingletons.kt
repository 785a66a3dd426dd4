package app.search2

import androidx.compose.foundation.layout.m
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.ui.listitem.HorizontalPadding
import R0.StringResources
import W.Icon2

object SearchSingletons {
    /**
     * Search icon with its description string, padded horizontally and tinted with the prominent
     * content colour.
     */
    val headerLambda = @Composable {
        Icon2(
            LocalAppIcons.current.Search.painter(),
            StringResources.b(2131951719),
            Modifier.m(HorizontalPadding),
            LocalAppColors.current.contentProminent,
        )
    }
    /**
     * Default for empty-state text; it draws nothing for any string.
     */
    val emptyTextContent: @Composable (String) -> Unit = {}
}
