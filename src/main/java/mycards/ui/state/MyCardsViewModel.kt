/*
 * Holds card-linking screen state as one immutable snapshot, which starts as CAN_NOT_LINK with the
 * OTP sheet hidden and no error. Each setter copies the current snapshot with one field changed,
 * so the other fields are kept.
 */
package mycards.ui.state

import viewmodel.BaseViewModel
import app.meep.mycard.ui.model.TalvoriaStatus

class MyCardsViewModel :
    BaseViewModel<MyCardsViewModel.MyCardsState, Unit>(
        initialState =
            MyCardsState(
                cardStatus = TalvoriaStatus.CAN_NOT_LINK,
                showOtpBottomSheet = false,
                registerError = null
            )
    ) {

    data class MyCardsState(
        val cardStatus: TalvoriaStatus,
        val showOtpBottomSheet: Boolean,
        val registerError: String?
    )

    fun setShowOtpBottomSheet(show: Boolean) {
        _state.value = state.value.copy(showOtpBottomSheet = show)
    }

    fun setCardStatus(cardStatus: TalvoriaStatus) {
        _state.value = state.value.copy(cardStatus = cardStatus)
    }
}
