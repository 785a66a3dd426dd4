/*
 * Packs ErrorDialog with its content and state into a plain composable lambda, so each invoke
 * draws the dialog from those stored values.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.Composable
import app.campaign.viewmodel.ShowPrisaDexDialogOnClick as ErrorDialogContent

class ContentLambda(
    val content: ErrorDialogContent,
    // Compose change flags of the original call
    val state: PlaceSelectorReset, val flags: Int
) :  @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ErrorDialog(content, state)
    }
}
