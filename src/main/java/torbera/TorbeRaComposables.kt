/*
 * Provides a composable flex button that tells the injected CardEntryStore it was clicked and
 * opens a dialog. The dialog stays open through remembered state until it requests dismissal.
 */
package torbera

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.buttons.labeledButton
import app.meep.torbera.ShowDialog
import org.koin.compose.koinInject
import app.theme.LocalAppSpacing
import app.tracking.events.CardEntryStore

internal object TorbeRaComposables {

    /**
     * The spinner flag lives in remember, so it survives recomposition but starts false each time
     * this lambda enters composition. The click sets it only after notifying the store.
     */
    val cardScreenLambda: @Composable () -> Unit = {
        val tallinjasWebStore: CardEntryStore = koinInject()
        val showSpinner = remember { mutableStateOf(false) }
        labeledButton(
            modifier = Modifier.padding(
                start = LocalAppSpacing.current.screenPadding,
                top = LocalAppSpacing.current.screenPadding
            ),
            text = stringResource(R.string.zaldevex_flex_title),
            onClick = {
                tallinjasWebStore.onFlexButtonClicked()
                showSpinner.value = true
            }
        )
        ShowDialog(
            visible = showSpinner.value,
            onDismissRequest = { showSpinner.value = false }
        )
    }
}
