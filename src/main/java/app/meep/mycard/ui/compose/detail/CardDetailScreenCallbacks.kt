/*
 * Groups the handlers a card detail screen calls back into, so they travel as one value; noOp
 * supplies an instance whose handlers all do nothing.
 */
package app.meep.mycard.ui.compose.detail

/**
 * onClickAddGPay receives a token string and onAddCardClick a card type string; every other
 * handler takes no argument.
 */
data class CardDetailScreenCallbacks(
    val onBackClick: () -> Unit,
    val onClickAddGPay: (token: String) -> Unit,
    val onTopUpWithVoucherClick: () -> Unit,
    val onTopUpWithCreditCardClick: () -> Unit,
    val onCardDeletedSuccess: () -> Unit,
    val onAddCardClick: (cardType: String) -> Unit,
    val dismissOTPBottomSheet: () -> Unit,
) {
    companion object {
        /**
         * Each lambda ignores any argument and returns Unit.
         */
        val noOp =
            CardDetailScreenCallbacks(
                onBackClick = {},
                onClickAddGPay = {},
                onTopUpWithVoucherClick = {},
                onTopUpWithCreditCardClick = {},
                onCardDeletedSuccess = {},
                onAddCardClick = {},
                dismissOTPBottomSheet = {},
            )
    }
}
