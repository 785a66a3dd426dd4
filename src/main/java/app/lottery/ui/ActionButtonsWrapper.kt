/*
 * Callable that, when invoked, calls LotteryScreens.LotteryActionButton with the register-card
 * action first and the add-card action second.
 */
package app.lottery.ui

/**
 * Re-invokes [LotteryScreens.LotteryActionButton] with the captured actions.
 */
class ActionButtonsWrapper(
    val onPrimary: DispatchRegisterCardThenInvoke,
    val onSecondary: DispatchAddCardThenInvoke,
) : () -> Unit {
    override fun invoke() {
        LotteryScreens.LotteryActionButton(onPrimary, onSecondary)
    }
}
