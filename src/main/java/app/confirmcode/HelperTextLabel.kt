/*
 * A composable label that draws its text with AppText, in the primary text colour when
 * useLargeText is true and the secondary colour otherwise.
 */
package app.confirmcode

import androidx.compose.runtime.Composable
import kotlin.Unit
import app.theme.LocalAppColors
import app.ui.AppText

internal class HelperTextLabel(
    val text: String,
    val useLargeText: Boolean
): @Composable () -> Unit{
    @Composable
    override fun invoke(){
        AppText(
            text = text,
            color = if (useLargeText) LocalAppColors.current.primaryText
            else LocalAppColors.current.secondaryText
        )
    }
}
