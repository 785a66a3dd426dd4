/*
 * Draws a centred column with an illustration, a title and body text, and serves as a
 * column-scoped content lambda for a card. The ColumnScope argument is not used; the layout comes
 * from the inner Column.
 */
package app.lottery.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.illustration.Illustration
import app.theme.AppTheme
import app.ui.OverlineText
import app.ui.ResourceText
import androidx.compose.foundation.Image
import app.ui.layout.FixedSpacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/**
 * Renders the no-lottery info card content.
 */
class AppCardContent(
    val illustration: Illustration,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The padding and both spacers use the theme's small spacing step, so changing that
        // AppTheme value moves all three gaps together.
        Column(
            modifier = Modifier.padding(AppTheme.LocalAppSpacing.current.s),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is a fixed 200dp square, and painter() is called on the captured
            // Illustration each time this composes.
            Image(
                painter = illustration.painter(),
                contentDescription = "",
                modifier = Modifier.size(200.dp),
            )
            FixedSpacer(AppTheme.LocalAppSpacing.current.s)
            OverlineText(stringResource(R.string.no_lottery_title))
            FixedSpacer(AppTheme.LocalAppSpacing.current.s)
            // The body text is centred so that wrapped lines line up under the centred title.
            ResourceText(R.string.no_lottery_content, textAlign = TextAlign.Center)
        }
    }
}
