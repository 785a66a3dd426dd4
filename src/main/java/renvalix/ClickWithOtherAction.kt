/*
 * Each call forwards UiAction.OpenTapAndRide to the captured reserve action handler.
 */
package renvalix

import actions.UiAction
import map.ReserveActionHandler

private class ClickWithOtherAction(private val callback: ReserveActionHandler) : () -> Unit {
    override operator fun invoke() {
        callback(UiAction.OpenTapAndRide)
    }
}
