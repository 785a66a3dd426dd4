package app.meep.torbera

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.favourites.actions.CodeScannerWithPattern
import app.meep.R
import app.tracking.events.CardEntryStore
import org.koin.compose.koinInject
import torbera.CardNumberSubmitHandler
import torbera.RetryAction

internal object TorbeRaScreen {

    /** Extracts the numeric `uid` from a Zaldevex QR code URI. */
    val uidUrlRegex = Regex("https://zaldevex-app.publictransport.com.mt\\?uid=(\\d*)")

    @Composable
    fun CardScreenContent(
        keyboard: CardEntryStore = koinInject(),
        cardState: RetryAction,
        navigator: CardNumberSubmitHandler,
    ) {
        // The scanner reports matches through TokenSubmitLambda kind 0, which notifies the entry
        // store before the number reaches navigator.
        CodeScannerWithPattern(
            null,
            uidUrlRegex,
            stringResource(R.string.scans_zaldevex_card_qr_code),
            null,
            cardState,
            TokenSubmitLambda(0, keyboard, navigator),
            null,
        )
    }

}
