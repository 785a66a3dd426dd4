package app.meep.torbera

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.favourites.actions.CodeScannerWithPattern
import app.meep.R
import app.tracking.events.CardEntryStore
import org.koin.compose.koinInject
import app.snackbar.SnackbarsHostState
import app.snackbar.rememberSnackbarHostState

internal object TorbeRaScreen {

    /** Extracts the numeric `uid` from a Zaldevex QR code URI. */
    val uidUrlRegex = Regex("https://zaldevex-app.publictransport.com.mt\\?uid=(\\d*)")

    @Composable
    fun CardScreenContent(
        snackbarHostState: SnackbarsHostState?,
        onBack: () -> Unit,
        onContinue: (String) -> Unit,
        keyboard: CardEntryStore = koinInject(),
    ) {
        // The scanner reports a match to the entry store before the number goes on.
        CodeScannerWithPattern(
            snackbarHostState ?: rememberSnackbarHostState(),
            uidUrlRegex,
            stringResource(R.string.scans_zaldevex_card_qr_code),
            null,
            onBack,
            { keyboard.onCodeScanned(); onContinue(it) },
            null,
        ) {}
    }

}
