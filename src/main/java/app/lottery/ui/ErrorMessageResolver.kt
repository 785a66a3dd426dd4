/*
 * Resolves a ListState message to display text and hands it to errorCallback when invoked as a
 * function of the view model.
 */
package app.lottery.ui

import android.content.Context
import state.ListState
import app.ui.CancelTicketViewModel

class ErrorMessageResolver(val message: ListState, val context: Context, val errorCallback: (String) -> Unit) :
    (CancelTicketViewModel) -> Unit {

    override fun invoke(it: CancelTicketViewModel) {

        // The string resource wins; the plain text is the fallback
        val res = message.messageRes
        val msg = (if (res != null) {
            context.getString(res)
        } else {
            null
        })
            ?: message.text
        // When messageRes and text are both null, errorCallback is not called at all.
        if (msg != null) {
            errorCallback.invoke(msg)
        }
    }
}
