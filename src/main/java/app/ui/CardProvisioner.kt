package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.about.AboutContent

/**
 * The about screen's notices card: [action]'s heading, at most [count] of its entries in [color], and its footer line.
 * Written from its one caller, app.ui.about.AboutScreen.
 */
@Composable
fun CardProvisioner(count: Int, color: Color, action: AboutContent) {
    if (action.entries.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(app.theme.AppTheme.spacing.s)) {
        OverlineText(text = stringResource(action.titleRes))
        action.entries.take(count).forEach { StringText(text = it, color = color) }
        if (action.footerRes != 0) TertiaryText(text = stringResource(action.footerRes))
    }
}
