package app.meep.mycard.ui.compose.detail.screen.overview

/**
 * Private, so only code in this file can refer to these modal states.
 */
private sealed class CardDetailModalState {
    data object Idle : CardDetailModalState()
    data object DeleteCard : CardDetailModalState()
    data object ResendCVV : CardDetailModalState()
}
