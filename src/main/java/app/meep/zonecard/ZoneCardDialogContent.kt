/*
 * Draws the zone card screen from the current screen state and lays a confirmation dialog over it
 * while the shared dialog flag is true. The dismiss callback and the close callback both write
 * false to that flag, so either one hides the dialog. The confirm callback is supplied by the
 * caller.
 */
package app.meep.zonecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import chargecard.ChargeCardViewModel
import chargecard.ZoneCardScreenState
import dialogs.ConfirmationDialog
import kotlin.Unit
import kotlin.jvm.functions.Function3
import snackbar.SnackbarController

internal class ZoneCardDialogContent(
    private val viewModel: ChargeCardViewModel,
    private val onConfirm: () -> Unit,
    private val cardState: MutableState<ZoneCardScreenState>,
    private val showDialog: MutableState<Boolean>
) : Function3<SnackbarController, Composer, Int, Unit> {
    override fun invoke(snackbarController: SnackbarController, composer: Composer, changed: Int) {
        // The screen is drawn unless changed masked with 0x51 equals 0x10 and composer.t() returns
        // true, in which case composer.y() runs instead. For example, changed 0x10 masks to 0x10
        // and leaves the choice to t(), while 0x11 masks to 0x11 and always draws.
        if ((changed and 0x51) != 0x10 || !composer.t()) {
            ZoneCardScreen(cardState.getValue(), viewModel, composer, 72)
            // The dialog is built only while showDialog holds true, and it disappears once either
            // callback clears the flag.
            if (showDialog.getValue()) {
                val title = R0.d_2.b(composer, 2131952777)
                val text = R0.d_2.b(composer, 2131952776)
                val positiveButtonText = R0.d_2.b(composer, 2131953507)
                val negativeButtonText = R0.d_2.b(composer, 2131952712)
                composer.L(2015792889)
                var rememberedDismiss = composer.g()
                val empty = Composer.a_2.a
                // A new SetFlagFalse is built and passed to composer.E only when composer.g()
                // returns the Composer.a_2.a value; otherwise the returned object is used as it
                // is.
                if (rememberedDismiss == empty) {
                    rememberedDismiss = SetFlagFalse(showDialog)
                    composer.E(rememberedDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = rememberedDismiss as () -> Unit
                var rememberedClose = w3.w_2.a(composer, 2015796729)
                if (rememberedClose == empty) {
                    rememberedClose = ResetFlag(showDialog)
                    composer.E(rememberedClose)
                }
                @Suppress("UNCHECKED_CAST")
                val onClose = rememberedClose as () -> Unit
                composer.D()
                ConfirmationDialog(
                    null,
                    title,
                    text,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    positiveButtonText,
                    negativeButtonText,
                    onDismiss,
                    onConfirm,
                    onClose,
                    composer,
                    0,
                    199680,
                    2041
                )
            }
        } else {
            composer.y()
        }
    }
}
