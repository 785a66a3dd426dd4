/*
 * Each call sends UiAction.OpenCardStatus to the reserve action handler and does nothing more.
 */
package renvalix

import actions.UiAction
import map.ReserveActionHandler

private class DismissCallback(private val callback: ReserveActionHandler) : () -> Unit {
    override fun invoke() {
        callback(UiAction.OpenCardStatus)
    }
}
