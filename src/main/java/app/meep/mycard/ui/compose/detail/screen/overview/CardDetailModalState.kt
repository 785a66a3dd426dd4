package app.meep.mycard.ui.compose.detail.screen.overview

/**
 * Internal: the overview and its delete action read these modal states.
 */
internal sealed class CardDetailModalState {
    data object Idle : CardDetailModalState()
    data object DeleteCard : CardDetailModalState()
    data object ResendCVV : CardDetailModalState()
}
