/*
 * Draws the footer of a dynamically sized bottom sheet: a background box and a full-width confirm
 * button. The button's enabled flag is read from the booking sheet state, and a click runs the
 * supplied onConfirm callback.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.AppTheme
import app.ui.buttons.button
import app.ui.layout.BackgroundBox
import kotlin.jvm.functions.Function3

@Suppress("LambdaClass")
internal class BottomSheetFooterLambda(
    private val sheetState: SearchRouteAction.BookingSheetState,
    private val onConfirm: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        `$this$DynamicallySizedBottomSheetFooter`: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the masked changed bits equal 16 and the composer reports
        // that it is skipping. In that case skipToGroupEnd reuses the last output. Any other bit
        // pattern redraws both the background and the button.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            BackgroundBox()

            button(
                modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.l),
                text = stringResource(R.string.booking_confirm_button),
                onClick = onConfirm,
                enabled = sheetState.isEnabled
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
