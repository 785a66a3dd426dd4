/*
 * Draws the text of an AppCard as a single AutoSizeText, using the title when present and the
 * fallback text otherwise. The colour follows the same choice: the theme's primary text colour for
 * a title, and its secondary text colour for the fallback.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import app.ui.AutoSizeText
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing

/**
 * Lambda for AppCard text content.
 * Displays the title or fallback text with appropriate styling.
 */
class AppCardTextContent(
    val title: String?,
    val fallbackText: String,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the masked flags equal exactly 16 and the composer is
        // skipping. For example, changed 16 on a skipping composer skips, while changed 17 or 0
        // runs the body.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            val modifier = Modifier.padding(composer.consume(LocalAppSpacing).lg, composer.consume(LocalAppSpacing).lg)
            val text = title ?: fallbackText
            val contentColor =
                if (title != null) {
                    // Each colour branch opens its own replace group with a distinct key, so
                    // switching between title and fallback does not reuse the other branch's
                    // slots; the shared endReplaceGroup below closes whichever group was opened.
                    composer.startReplaceGroup(-1131119344)
                    composer.consume(LocalAppColors).textPrimary
                } else {
                    composer.startReplaceGroup(-1131118424)
                    composer.consume(LocalAppColors).textSecondary
                }
            composer.endReplaceGroup()

            AutoSizeText(
                text,
                modifier,
                contentColor,
                null,
                null,
                1,
                composer,
                196608,
                24,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
